/*
 * Checks the launch screen under Robolectric. A tap on the cover opens Menu. The permission result
 * shows a toast and opens Menu only when access is granted. Stopping the screen deletes elec1.pdf
 * and elec41.pdf but keeps elec42.pdf and otro.pdf. MenuTest and pdfView2Test also use its static
 * helpers, so changes to them affect those tests too.
 */
package com.melravo.antolgialiterarianilka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its launcher does: the manifest's LAUNCHER intent, set up through resume. */
    static ActivityController<Activity> iniciar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the activity the manifest marks as LAUNCHER, so the
        // test follows the manifest instead of naming MainActivity. It returns null if none is
        // declared, and abrir would then fail on getComponent.
        return abrir(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the intent names, set up through resume. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> abrir(Intent intent) throws Exception {
        // The unchecked cast holds only when the intent's component names an Activity subclass.
        // Class.forName throws if no such class exists.
        Class<Activity> clase = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(clase, intent).setup();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call after a single launch
     * yields null. The result is the started class name, or null when nothing was started.
     */
    static String siguiente(Activity actividad) {
        Intent intent = shadowOf(actividad).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void laPortadaSeMuestraYSuToqueAbreElMenu() throws Exception {
        Activity actividad = iniciar().get();
        assertTrue(actividad instanceof MainActivity);
        assertTrue(actividad.findViewById(R.id.portada).isShown());

        actividad.findViewById(R.id.portada).performClick();
        assertEquals(Menu.class.getName(), siguiente(actividad));
    }

    @Test
    public void laRespuestaAlPermisoAvisaYSoloSiSeConcedeAbreElMenu() throws Exception {
        MainActivity actividad = (MainActivity) iniciar().get();
        String[] permisos = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        actividad.onRequestPermissionsResult(1, permisos, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission accepted", ShadowToast.getTextOfLatestToast());
        assertEquals(Menu.class.getName(), siguiente(actividad));

        // The launch from the granted result was already consumed by the earlier siguiente call,
        // so null here means the denial started nothing.
        actividad.onRequestPermissionsResult(1, permisos, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(siguiente(actividad));
    }

    /** Makes elec1.pdf, elec41.pdf, elec42.pdf and otro.pdf in external storage. */
    static File[] crearTemporales() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        // mkdirs makes sure the directory exists, so createNewFile below cannot fail for a missing
        // parent.
        dir.mkdirs();
        File[] archivos = {new File(dir, "elec1.pdf"), new File(dir, "elec41.pdf"),
                new File(dir, "elec42.pdf"), new File(dir, "otro.pdf")};
        for (File archivo : archivos) {
            // createNewFile returns false when the file already exists, so leftover files fail the
            // test here instead of skewing the deletion check.
            assertTrue(archivo.createNewFile());
        }
        return archivos;
    }

    /** elec1.pdf to elec41.pdf are gone, the others stay. */
    static void comprobarBorrado(File[] archivos) {
        // Indices 0 and 1 are elec1.pdf and elec41.pdf, which must be deleted. Indices 2 and 3 are
        // elec42.pdf and otro.pdf, which must remain.
        assertFalse(archivos[0].exists());
        assertFalse(archivos[1].exists());
        assertTrue(archivos[2].exists());
        assertTrue(archivos[3].exists());
    }

    @Test
    public void alSalirBorraLosPdfTemporalesYNadaMas() throws Exception {
        ActivityController<Activity> controlador = iniciar();
        // The files are made after setup has resumed the screen, so only the later pause and stop
        // can account for their deletion.
        File[] archivos = crearTemporales();
        controlador.pause().stop();
        comprobarBorrado(archivos);
    }
}
