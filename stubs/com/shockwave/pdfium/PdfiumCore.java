// Stand-in for PdfiumAndroid's engine (com.github.mhiew:pdfium-android): native PDFium built for
// Android can't run on the JVM, so this hands the work to Apache PDFBox. It has only the members
// that android-pdf-viewer calls to open, draw and tap a document.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int densidad;

    public PdfiumCore(Context ctx) {
        densidad = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Closes the descriptor once it is read, whereas PdfiumAndroid keeps it open until
        // closeDocument.
        try (ParcelFileDescriptor archivo = fd) {
            return newDocument(new FileInputStream(archivo.getFileDescriptor()).readAllBytes(), password);
        }
    }

    public synchronized PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(Loader.loadPDF(data, password));
    }

    public synchronized int getPageCount(PdfDocument doc) {
        return doc.pdf.getNumberOfPages();
    }

    /** PDFBox reads pages as it needs them: the page's index stands for the opened page. */
    public long openPage(PdfDocument doc, int pageIndex) {
        // Loads nothing and returns the index, where PdfiumAndroid returns a native page handle.
        return pageIndex;
    }

    /** The page's box, turned as the page is shown, in points. */
    private static PDRectangle caja(PdfDocument doc, int pageIndex) {
        PDPage pagina = doc.pdf.getPage(pageIndex);
        PDRectangle caja = pagina.getCropBox();
        return pagina.getRotation() % 180 == 0 ? caja : new PDRectangle(caja.getHeight(), caja.getWidth());
    }

    public synchronized Size getPageSize(PdfDocument doc, int index) {
        PDRectangle caja = caja(doc, index);
        return new Size((int) (caja.getWidth() * densidad / 72), (int) (caja.getHeight() * densidad / 72));
    }

    /** Draws the page, scaled to drawSizeX by drawSizeY and placed at startX, startY, on white into the bitmap. */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                              int drawSizeX, int drawSizeY, boolean renderAnnot) throws IOException {
        int ancho = bitmap.getWidth(), alto = bitmap.getHeight();
        BufferedImage imagen = new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = imagen.createGraphics();
        g.setBackground(Color.WHITE); // PDFBox clears the page with the background before it draws
        g.translate(startX, startY);
        PDRectangle caja = caja(doc, pageIndex);
        doc.renderer.setAnnotationsFilter(anotacion -> renderAnnot);
        doc.renderer.renderPageToGraphics(pageIndex, g, drawSizeX / caja.getWidth(), drawSizeY / caja.getHeight());
        g.dispose();
        bitmap.setPixels(imagen.getRGB(0, 0, ancho, alto, null, 0, ancho), 0, ancho, 0, 0, ancho, alto);
    }

    /** The page's link annotations: rectangles in page coordinates, with the page or URI each leads to. */
    public synchronized List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) throws IOException {
        List<PdfDocument.Link> enlaces = new ArrayList<>();
        for (PDAnnotation anotacion : doc.pdf.getPage(pageIndex).getAnnotations()) {
            if (!(anotacion instanceof PDAnnotationLink)) {
                continue;
            }
            PDAnnotationLink enlace = (PDAnnotationLink) anotacion;
            PDAction accion = enlace.getAction();
            PDDestination destino = accion instanceof PDActionGoTo
                    ? ((PDActionGoTo) accion).getDestination() : enlace.getDestination();
            if (destino instanceof PDNamedDestination) {
                destino = doc.pdf.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) destino);
            }
            Integer pagina = destino instanceof PDPageDestination
                    ? ((PDPageDestination) destino).retrievePageNumber() : null;
            String uri = accion instanceof PDActionURI ? ((PDActionURI) accion).getURI() : null;
            PDRectangle r = enlace.getRectangle();
            enlaces.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(),
                    r.getUpperRightX(), r.getLowerLeftY()), pagina, uri));
        }
        return enlaces;
    }

    /** Maps a rectangle in page coordinates into the page drawn at startX, startY, sizeX by sizeY. */
    public synchronized RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                              int sizeY, int rotate, RectF coords) {
        PDRectangle caja = doc.pdf.getPage(pageIndex).getCropBox();
        float x = sizeX / caja.getWidth(), y = sizeY / caja.getHeight();
        return new RectF(startX + (coords.left - caja.getLowerLeftX()) * x, startY + (caja.getUpperRightY() - coords.top) * y,
                startX + (coords.right - caja.getLowerLeftX()) * x, startY + (caja.getUpperRightY() - coords.bottom) * y);
    }

    public synchronized void closeDocument(PdfDocument doc) throws IOException {
        doc.pdf.close();
    }
}
