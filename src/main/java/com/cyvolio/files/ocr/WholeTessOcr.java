/*
 * TessOcr engine that OcrManager creates; recognize returns null, init returns false, and destroy
 * does nothing.
 */
package com.cyvolio.files.ocr;

import android.graphics.Rect;

public class WholeTessOcr extends TessOcr {

    @Override
    public OcrResult recognize(String path, Rect rect) {
    	return null;
    }

    @Override
    public boolean init() {
    	return false;
    }

    @Override
    public void destroy() {
    }
}
