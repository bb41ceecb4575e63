/*
 * Shows a PDF from the app's assets named by the extra MenuActivity sends under
 * MenuActivity.pdfView, keeping that name in the static articulo. The back key opens a new
 * MenuActivity and closes this viewer.
 */
package com.melravo.antolgialiterarianilka;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class pdfView2 extends AppCompatActivity {

    public static String articulo ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view2);

        Intent siguiente = getIntent();

        articulo = siguiente.getStringExtra(MenuActivity.pdfView);
        PDFView pdfView = findViewById(R.id.pdfView);
        pdfView.fromAsset(articulo).load();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent siguiente = new Intent(this,MenuActivity.class );

        startActivity(siguiente);
        finish();
    }
}
