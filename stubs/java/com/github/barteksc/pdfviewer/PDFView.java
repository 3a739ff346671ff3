// Stand-in for the PDF view of the android-pdf-viewer library (com.github.barteksc.pdfviewer.PDFView).
// The served library renders through a native PDF engine that cannot load here. This is a plain view
// whose configurator's load() reads the whole stream it was given and counts the document's pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    // A page object is "/Type /Page"; "/Type /Pages" is the page tree and does not count.
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Pages of the loaded document; 0 while nothing is loaded. */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Unlike the library, which decodes and renders the document in the background, this stub
     * reads the stream synchronously, only counts page objects and draws nothing.
     */
    private void load(InputStream stream) {
        pageCount = 0;
        if (stream == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Matcher m = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        while (m.find()) {
            pageCount++;
        }
        invalidate();
    }

    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            PDFView.this.load(stream);
        }
    }
}
