/*
 * Process-wide singleton, built when the class loads, that holds the two local Ocr engines and
 * hands out the server OCR. Its status codes are the ones OcrContent stores.
 */
package com.cyvolio.files.ocr;

public class OcrManager {

    public static int statusNone = 0;
    public static int statusDone = 1;
    public static int statusPending = 2;
    public static int statusFailed = 3;

    private static OcrManager mInstance = new OcrManager();

    private Ocr wholeTessOcr;
    private Ocr abbyyOcr;

    private OcrManager() {
        wholeTessOcr = new WholeTessOcr();
        abbyyOcr = new AbbyyOcr();
    }

    public static OcrManager getInstance() {
        return mInstance;
    }

    /**
     * Every type, ABBYY included, resolves to the one ServerOcrImpl instance.
     */
    public ServerOcr getServerOcr(ServerOcr.SERVER_OCR_TYPE serverOcrType) {
        switch (serverOcrType) {
            case ABBYY: {
                return ServerOcrImpl.getInstance();
            }
        }
        return ServerOcrImpl.getInstance();
    }

    public Ocr getAbbyyOcr() {
        return abbyyOcr;
    }

}
