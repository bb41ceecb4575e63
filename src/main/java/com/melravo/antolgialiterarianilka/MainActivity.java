/*
 * Shows the opening screen, loads a key-press sound, and moves on to Menu either directly through
 * inicio or after the storage write permission is granted. Whenever it stops, is destroyed or the
 * back key is pressed, it deletes elec1.pdf through elec41.pdf from the external storage root, and
 * the back key then ends the whole process.
 */
package com.melravo.antolgialiterarianilka;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    ImageButton imgBtnMenu;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private AdView adView;
    private RelativeLayout portada;
    private MediaPlayer mediaMenu;

    int sw=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        portada = findViewById(R.id.portada);
        // The player is released in onDestroy behind a null check, since create returns null when
        // the sound cannot be prepared.
        mediaMenu = MediaPlayer.create(this, R.raw.snd_tecla);

    }
    /**
     * Takes a View so it can act as a click handler declared in a layout; it opens Menu without
     * checking any permission.
     */
    public void inicio(View view){
        Intent siguiente = new Intent(this, Menu.class);
        startActivity(siguiente);
    }
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is read because requestPermission asks for one permission;
                // an empty array, as when the request is interrupted, falls to the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission accepted", Toast.LENGTH_LONG).show();
                    Intent siguiente = new Intent(this, Menu.class);
                    startActivity(siguiente);
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    protected void onStop() {
        super.onStop();
        // i runs from 1 to 41, so for i = 3 the path is the storage root followed by /elec3.pdf;
        // File.delete returns false instead of throwing when a file is absent, so missing files
        // are skipped.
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
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (int i = 1 ; i <  42 ; i++ ) {
            String file = "/elec"+i+".pdf";
            String ruta = Environment.getExternalStorageDirectory() + file;
            File archivo = new File(ruta);
            archivo.delete();
        }
        // The process is ended only after the deletion loop, so those deletions finish first.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

}
