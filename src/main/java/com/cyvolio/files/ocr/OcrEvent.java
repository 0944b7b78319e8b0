package com.cyvolio.files.ocr;

/**
 * The outcome of one local OCR run: its tag, the image, the result (null when none) and how long
 * recognition took.
 */
public class OcrEvent {

    private String tag;
    private String path;
    private OcrResult result;
    private long duration;

    public OcrEvent(String tag, String path, OcrResult result, long duration) {
        this.tag = tag;
        this.path = path;
        this.result = result;
        this.duration = duration;
    }

    /**
     * Callers must handle null, since the constructor stores whatever result it is given.
     */
    public OcrResult getResult() {
        return result;
    }
}
