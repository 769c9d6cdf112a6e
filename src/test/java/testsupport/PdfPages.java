package testsupport;

import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no native PDF writer behind android.graphics.pdf.PdfDocument (every document
 * reads as closed), so receipt screens could not save their PDF. This shadow stands in for the
 * device's writer: it counts the pages the app finishes and writes a small PDF naming them.
 */
@Implements(PdfDocument.class)
public class PdfPages {
    private int pages;

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        return 1;
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        pages++;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        out.write(("%PDF-1.4\n% pages: " + pages + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
