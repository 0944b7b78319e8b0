/*
 * Ocr engine that OcrService drives through OcrManager; recognize returns null, init returns
 * false, and destroy does nothing.
 */
package com.cyvolio.files.ocr;

import android.graphics.Rect;

public class AbbyyOcr implements Ocr {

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
