/*
 * Exercises Menu, the list screen MenuActivity, Biografia, the row adapter and the FileProvider
 * under Robolectric. Each screen is reached as a user reaches it: the intent the previous screen
 * started is built into an activity with abrir. The tests check that each Menu button starts its
 * screen and finishes Menu, and that Back leads to the cover. They also check that resuming Menu
 * deletes the temporary PDFs and that the list has twelve rows, each with its title, image and PDF
 * name. Finally, the provider must serve an external file through a content URI.
 */
package com.melravo.antolgialiterarianilka;

import static com.melravo.antolgialiterarianilka.MainActivityTest.abrir;
import static com.melravo.antolgialiterarianilka.MainActivityTest.iniciar;
import static com.melravo.antolgialiterarianilka.MainActivityTest.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Menu, as a tap on the cover opens it. */
    static Activity menu() throws Exception {
        Activity portada = iniciar().get();
        portada.findViewById(R.id.portada).performClick();
        // The intent the cover actually started is built into the activity, so Menu gets the same
        // extras the cover sends.
        return abrir(shadowOf(portada).getNextStartedActivity()).get();
    }

    @Test
    public void elMenuAbreLaListaOLaBiografiaSeCierraYAtrasVuelveALaPortada() throws Exception {
        Activity menu = menu();
        menu.findViewById(R.id.electricity).performClick();
        assertEquals(MenuActivity.class.getName(), siguiente(menu));
        // Starting the list is not enough: Menu must also be finishing after the click.
        assertTrue(menu.isFinishing());

        // A fresh menu() is needed for each case because the previous one finished after its
        // click.
        menu = menu();
        menu.findViewById(R.id.electricidad).performClick();
        assertEquals(Biografia.class.getName(), siguiente(menu));
        assertTrue(menu.isFinishing());

        menu = menu();
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), siguiente(menu));
    }

    @Test
    public void elMenuBorraLosPdfTemporalesAlVolver() throws Exception {
        // Menu is only created and started, so the files exist before resume runs, and any
        // deletion seen afterwards comes from resuming.
        ActivityController<Menu> menu = Robolectric.buildActivity(Menu.class).create().start();
        File[] archivos = MainActivityTest.crearTemporales();
        menu.resume();
        MainActivityTest.comprobarBorrado(archivos);
    }

    /** The picture imagen(k+1). */
    static int imagen(int k) {
        Context app = RuntimeEnvironment.getApplication();
        // The drawable is looked up by name, so k = 0 gives imagen1 and k = 11 gives imagen12.
        // getIdentifier returns 0 when no such drawable exists, which would fail the image
        // comparison.
        return app.getResources().getIdentifier("imagen" + (k + 1), "drawable", app.getPackageName());
    }

    /** Row k shows the k-th title of selecciones and the picture imagen(k+1). */
    static void comprobarFila(Adapter adaptador, ViewGroup padre, int k) {
        // A null convertView makes the adapter inflate a new row instead of reusing one.
        View fila = adaptador.getView(k, null, padre);
        assertEquals(padre.getResources().getStringArray(R.array.selecciones)[k],
                ((TextView) fila.findViewById(R.id.poster_tittle)).getText().toString());
        ImageView imagen = fila.findViewById(R.id.poster_image);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the row must set
        // its picture from exactly that resource id.
        assertEquals(imagen(k), shadowOf(imagen.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void laListaMuestraDoceSeleccionesYCadaFilaAbreSuPdf() throws Exception {
        Activity menu = menu();
        menu.findViewById(R.id.electricity).performClick();
        Activity lista = abrir(shadowOf(menu).getNextStartedActivity()).get();
        ListView listView = lista.findViewById(R.id.listView);
        assertEquals(12, listView.getAdapter().getCount());
        for (int k = 0; k < 12; k++) {
            comprobarFila(listView.getAdapter(), listView, k);
            // The row view is passed as null, so the item listener must work from position k
            // alone.
            listView.performItemClick(null, k, k);
            Intent intent = shadowOf(lista).getNextStartedActivity();
            assertEquals(pdfView2.class.getName(), intent.getComponent().getClassName());
            // Row k must ask for elec(k+1).pdf under the extra key MenuActivity.pdfView, e.g. row
            // 0 for elec1.pdf and row 11 for elec12.pdf.
            assertEquals("elec" + (k + 1) + ".pdf", intent.getStringExtra(MenuActivity.pdfView));
        }
        lista.onBackPressed();
        assertEquals(Menu.class.getName(), siguiente(lista));
    }

    @Test
    public void adapterMuestraElTituloYLaImagenDeCadaFila() {
        Context app = RuntimeEnvironment.getApplication();
        int[] imagenes = new int[12];
        for (int k = 0; k < 12; k++) {
            imagenes[k] = imagen(k);
        }
        adapter adaptador = new adapter(app, app.getResources().getStringArray(R.array.selecciones), imagenes);
        // A bare ListView serves as parent, so rows are inflated and their resources read without
        // any activity.
        ListView padre = new ListView(app);
        for (int k = 0; k < 12; k++) {
            comprobarFila(adaptador, padre, k);
        }
    }

    @Test
    public void laBiografiaSeMuestraYAtrasVuelveAlMenu() throws Exception {
        Activity menu = menu();
        menu.findViewById(R.id.electricidad).performClick();
        Activity biografia = abrir(shadowOf(menu).getNextStartedActivity()).get();
        ViewGroup contenido = biografia.findViewById(android.R.id.content);
        // The first view under android.R.id.content must be a TextView holding the biografia
        // string.
        assertEquals(biografia.getString(R.string.biografia), ((TextView) contenido.getChildAt(0)).getText().toString());

        biografia.onBackPressed();
        assertEquals(Menu.class.getName(), siguiente(biografia));
    }

    @Test
    public void genericFileProviderCompartePdfDelAlmacenamientoExterno() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File archivo = new File(Environment.getExternalStorageDirectory(), "elec1.pdf");
        archivo.getParentFile().mkdirs();
        // Only the PDF header bytes are written. The check is that the content URI returns the
        // same bytes, not that the file is a valid document.
        Files.write(archivo.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));

        // The authority must match a provider declared in the manifest whose paths cover external
        // storage, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(app, "com.melravo.antolgialiterarianilka.provider", archivo);
        assertEquals("content", uri.getScheme());
        try (InputStream entrada = app.getContentResolver().openInputStream(uri)) {
            assertEquals("%PDF-1.4", new String(entrada.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }
}
