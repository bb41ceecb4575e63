/*
 * Checks that the viewer opened from the list's third row shows a one-page document, and that Back
 * returns to the list. Reusing the row's own intent gives the viewer the same extras the list
 * sends. NATIVE graphics mode yields real bitmaps whose pixels can be read. Because rendering
 * finishes asynchronously, the test keeps idling the main looper and redrawing until the sampled
 * pixel turns white.
 */
package com.melravo.antolgialiterarianilka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class pdfView2Test {

    @Test
    public void muestraElArticuloDeLaFilaYAtrasVuelveALaLista() throws Exception {
        MenuActivity lista = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ListView listView = lista.findViewById(R.id.listView);
        // Position 2 is the third row, which asks for elec3.pdf.
        listView.performItemClick(null, 2, 2);
        Intent fila = shadowOf(lista).getNextStartedActivity();

        pdfView2 actividad = Robolectric.buildActivity(pdfView2.class, fila).setup().get();
        PDFView pdfView = actividad.findViewById(R.id.pdfView);
        // Against a red background, a white pixel can only come from a drawn page, not from the
        // empty view.
        pdfView.setBackgroundColor(Color.RED);
        Bitmap pantalla = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        int centro = Color.RED;
        // At most 300 rounds of 20 ms each, about six seconds, before giving up.
        for (int i = 0; i < 300 && centro != Color.WHITE; i++) {
            Thread.sleep(20);
            // Idling runs work posted to the main thread, such as delivering finished renders, so
            // the next draw can show them.
            shadowOf(Looper.getMainLooper()).idle();
            pdfView.draw(new Canvas(pantalla));
            // Samples the horizontal centre a quarter of the way down, where the first page is
            // expected to cover the view.
            centro = pantalla.getPixel(pantalla.getWidth() / 2, pantalla.getHeight() / 4);
        }
        assertEquals(1, pdfView.getPageCount());
        assertEquals(Color.WHITE, centro);

        actividad.onBackPressed();
        assertEquals(MenuActivity.class.getName(), MainActivityTest.siguiente(actividad));
    }
}
