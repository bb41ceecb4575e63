/*
 * Shows the biography layout, and on Back returns to Menu by starting it and finishing this
 * screen.
 */
package com.melravo.antolgialiterarianilka;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Biografia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biografia);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Menu is started explicitly, so Back leads there whatever the back stack holds.
        Intent siguiente = new Intent(this,Menu.class );
        startActivity(siguiente);
        finish();
    }
}
