/*
 * Base for server-side OCR: upload sends an image region and returns an id, and complete finishes
 * that id, which is where listeners learn the outcome. getStatusText maps a server status code to
 * a localized message.
 */
package com.cyvolio.files.ocr;

import android.content.Context;
import android.graphics.Rect;

import com.cyvolio.files.R;
import com.cyvolio.files.app.ShotsApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ServerOcr implements Ocr {

    protected int defaultTimeout = 5;

    /**
     * ABBYY is the only type, and OcrManager maps it to ServerOcrImpl.
     */
    public static enum SERVER_OCR_TYPE {ABBYY}

    /**
     * Listeners are called from complete, which runs on scheduler threads as well as the caller's,
     * so the list is copied on each change.
     */
    protected List<OcrResultListener> listeners = new CopyOnWriteArrayList<OcrResultListener>();

    public interface OcrResultListener {

        void onResult(ServerOcrContext ctx);
    }

    public void addListener(OcrResultListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OcrResultListener listener) {
        listeners.remove(listener);
    }

    public abstract long upload(String imagePath, Rect rect);

    public abstract void complete(long contextId);

    public static String getStatusText(int errCode) {
        // Needs the application instance to exist, since the strings come from its context.
        Context c = ShotsApplication.getInstance().getApplicationContext();
        switch (errCode) {
            case 4: //图片过大.
                return c.getString(R.string.ocr_status_too_large_image);
            case 3: //超时.
                return c.getString(R.string.ocr_status_timeout);
            case 7: //服务器错误.
                return c.getString(R.string.ocr_status_server_error);
            case 5: //网络访问错误
                return c.getString(R.string.ocr_status_network_error);
            case 6: //图片文字太多
                return c.getString(R.string.ocr_status_overfilled_image);
            // Every other code, including the 2 and 12 that ServerOcrImpl records, falls here and
            // gives the unknown-error text.
            default:
                return c.getString(R.string.ocr_status_unknown_error);
        }
    }
}
