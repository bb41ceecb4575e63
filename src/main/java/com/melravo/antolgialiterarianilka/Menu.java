/*
 * Second screen with two tappable panels: one opens MenuActivity, the other Biografia, and each
 * closes this screen so it is not left on the back stack. The back key reopens MainActivity. On
 * pause, resume and destroy it deletes elec1.pdf to elec41.pdf from the external storage root,
 * with the same loop MainActivity uses.
 */
package com.melravo.antolgialiterarianilka;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Menu extends AppCompatActivity {
    private boolean gameIsInProgress;
    private long timerMilliseconds;
    private CountDownTimer countDownTimer;
    private Button retryButton;
    private AdView adView;
    private MediaPlayer mediaMenu;
    private static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final long GAME_LENGTH_MILLISECONDS = 20000;
    InterstitialAd interstitialAd;

    public static String pdfView = "pdfView";
    int opcion=0;
    private Intent i;

    LinearLayout elecIng;
    LinearLayout elecSpa;
    LinearLayout simEng;
    LinearLayout simSpa;
    String articulo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Released in onDestroy after a null check, since create returns null when the sound
        // cannot be prepared.
        mediaMenu = MediaPlayer.create(this, R.raw.snd_tecla);

        elecIng=findViewById(R.id.electricity);
        elecSpa=findViewById(R.id.electricidad);
        elecIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent actividad = new Intent(Menu.this, MenuActivity.class);
                startActivity(actividad);
                // finish removes this Menu; MenuActivity's back handler starts a new Menu rather
                // than returning to this one.
                finish();
            }
        });
        elecSpa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent actividad = new Intent(Menu.this, Biografia.class);
                    startActivity(actividad);
                    finish();
            }
        });

    }

    protected void onPause() {
        super.onPause();
        // Deletes /elec1.pdf to /elec41.pdf; absent files make delete return false and are skipped
        // without error.
        for (int i = 1; i < 42; i++) {
            String file = "/elec" + i + ".pdf";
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
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }
    }
    protected void onResume() {
        super.onResume();
        // Clearing again on resume means the files are also gone whenever the user comes back to
        // this screen.
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }
    }
    /**
     * arc is appended to the storage path with no separator, so it must start with a slash, for
     * example "/elec2.pdf".
     */
    private void borrar(String arc){

        String ruta = Environment.getExternalStorageDirectory()+arc;
        File archivo = new File(ruta);
        archivo.delete();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling finishes this activity; MainActivity is then started as a new
        // screen.
        Intent siguiente = new Intent(this,MainActivity.class );
        startActivity(siguiente);
        finish();
    }


}
