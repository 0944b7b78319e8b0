/*
 * IntentService that handles one intent at a time on its worker thread and drives the engine from
 * OcrManager.getAbbyyOcr according to the action string: init, destroy or start. A start intent
 * supplies tag, path and a region rect. Recognition runs synchronously and is timed, and the
 * result goes to the default EventBus as an OcrEvent.
 */
package com.cyvolio.files.ocr;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Rect;

import de.greenrobot.event.EventBus;

public class OcrService extends IntentService {

    public OcrService() {
        super("OCR");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and unknown actions do nothing.
        if (intent != null) {
            if ("com.cyvolio.screenshots.ocr.init".equals(intent.getAction())) {
                OcrManager.getInstance().getAbbyyOcr().init();
            } else if ("com.cyvolio.screenshots.ocr.destroy".equals(intent.getAction())) {
            	OcrManager.getInstance().getAbbyyOcr().destroy();
            } else if ("com.cyvolio.screenshots.ocr.start".equals(intent.getAction())) {
                String tag = intent.getStringExtra("tag");
                String path = intent.getStringExtra("path");
                Rect rect = intent.getParcelableExtra("rect");

                long tInit = System.currentTimeMillis();
                OcrResult ocrResult = OcrManager.getInstance().getAbbyyOcr().recognize(path, rect);
                // Milliseconds spent in recognize alone; a null result is still posted.
                long duration = System.currentTimeMillis() - tInit;
                OcrEvent event = new OcrEvent(tag,path, ocrResult, duration);
                EventBus.getDefault().post(event);
            }
        }
    }
}
