/*
 * Lists titles from the string array selecciones, each paired by position with a drawable from
 * image_poster, through adapter2 in a ListView. Tapping row n opens pdfView2 with the file name
 * elec(n+1).pdf under the extra key held in pdfView, and pdfView2 reads it with that same key. The
 * back key returns to Menu. Like the other screens, it deletes elec1.pdf to elec41.pdf from the
 * external storage root on pause, resume and destroy.
 */
package com.melravo.antolgialiterarianilka;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MenuActivity extends AppCompatActivity {

    private boolean gameIsInProgress;
    private long timerMilliseconds;
    private CountDownTimer countDownTimer;
    private Button retryButton;
    private static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final long GAME_LENGTH_MILLISECONDS = 20000;
    Intent intent;
    private InterstitialAd interstitialAd;
    private MediaPlayer mediaMenu;
    ListView listView;

    /**
     * Extra key shared with pdfView2, which looks the file name up through MenuActivity.pdfView;
     * its value "pdfView2" differs from Menu.pdfView.
     */
    public static String pdfView = "pdfView2";
    String pos;

    public static String PasarDatos = "Pasa datos";
    int opcion=0;
    Intent i;
    String articulo;

    String poster_tittle[];
    /**
     * Twelve drawables matched to titles by index; adapter2 reads image_poster[position] for every
     * row, so selecciones must not hold more than twelve entries or the thirteenth row throws
     * ArrayIndexOutOfBoundsException.
     */
    int image_poster[] = { R.drawable.imagen1, R.drawable.imagen2,R.drawable.imagen3,
            R.drawable.imagen4,R.drawable.imagen5,R.drawable.imagen6,R.drawable.imagen7,R.drawable.imagen8,R.drawable.imagen9,
            R.drawable.imagen10,R.drawable.imagen11,R.drawable.imagen12};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu2);

        // Released in onDestroy once non-null.
        mediaMenu = MediaPlayer.create(this, R.raw.snd_tecla);

        poster_tittle = getResources().getStringArray(R.array.selecciones);
        listView = findViewById(R.id.listView);
        // adapter2 keeps both arrays and draws each row with activity_menu_main_custom2.
        adapter2 adapterNew = new adapter2(this, poster_tittle, image_poster);
        listView.setAdapter(adapterNew);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position maps to the file number plus one: position 0 gives elec1.pdf,
                // position 11 gives elec12.pdf. Positions above 11 match no case and nothing
                // opens. Each tap overwrites the shared field articulo and builds a new Intent in
                // i.
                switch(position){
                    case 0:
                         articulo="elec1.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        // pdfView2 loads this name from the app's assets, not from external
                        // storage.
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 1:
                        articulo="elec2.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 2:
                        articulo="elec3.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 3:
                        articulo="elec4.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 4:
                        articulo="elec5.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 5:
                        articulo="elec6.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 6:
                        articulo="elec7.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 7:
                        articulo="elec8.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 8:
                        articulo="elec9.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 9:
                        articulo="elec10.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 10:
                        articulo="elec11.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                    case 11:
                        articulo="elec12.pdf";
                        i = new Intent(MenuActivity.this, pdfView2.class);
                        i.putExtra(pdfView, articulo);
                        startActivity(i);
                        break;
                }
            }
        });
    }
    protected void onPause() {
        super.onPause();
        // Removes /elec1.pdf to /elec41.pdf from the external storage root; File.delete returns
        // false for missing files, so no error is raised.
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaMenu != null) {
            mediaMenu.release();
        }
        // Same cleanup, run after the player is released.
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }
    }
    protected void onResume() {
        super.onResume();
        // Repeated on resume, so the files are cleared again each time this screen returns to the
        // foreground.
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }
    }
    /**
     * arc is joined to the storage path as is, so it needs a leading slash such as "/elec5.pdf".
     */
    private void borrar(String arc){

        String ruta = Environment.getExternalStorageDirectory()+arc;
        File archivo = new File(ruta);
        archivo.delete();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens Menu as a new screen after the default handling, then finish makes sure this list
        // is closed.
        Intent siguiente = new Intent(this,Menu.class );
        startActivity(siguiente);
        finish();
    }

}
