/*
 * Singleton server OCR client that turns each upload call into a chain of scheduled tasks and
 * reports the end through the inherited listeners. upload crops the image through a new context
 * and registers it under a millisecond timestamp id. It then schedules a start task that sends the
 * JPEG and records status 11 or 12, a poll that begins only after a successful send and asks for
 * the result every three seconds, and a timeout after sixty seconds. The first path to call
 * complete removes the context, cancels its tasks, stamps the latest recorded status on it and
 * notifies listeners; later calls for that id only log.
 */
package com.cyvolio.files.ocr;

import android.content.Context;
import android.graphics.Rect;

import com.michael.corelib.internet.core.NetWorkException;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.api.base.InternetUtil;
import com.cyvolio.files.api.ocr.OcrImageUploadRequest;
import com.cyvolio.files.api.ocr.OcrImageUploadResponse;
import com.cyvolio.files.api.ocr.OcrPollRequest;
import com.cyvolio.files.api.ocr.OcrPollResponse;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.log.FilesLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerOcrImpl extends ServerOcr {

    public static class ServerOcrImplHolder {

        /**
         * The holder class loads, and builds the instance, on the first getInstance call.
         */
        static ServerOcrImpl instance = new ServerOcrImpl();
    }

    /**
     * A context stays here from upload until the first complete call for its id.
     */
    private Map<Long, ServerOcrContext> contexts = new ConcurrentHashMap<>();

    /**
     * Holds the latest status code of each upload, keyed by its context id; complete reports and
     * drops it. The scheduler threads and the caller share both maps.
     */
    Map<Long, Integer> statusByContext = new ConcurrentHashMap<>();

    ServerOcrImpl() {

    }

    private void notifyListeners(ServerOcrContext ocrContext) {
        for (OcrResultListener listener : listeners) {
            listener.onResult(ocrContext);
        }
    }

    public static ServerOcrImpl getInstance() {
        return ServerOcrImplHolder.instance;
    }

    /**
     * No entry gives 12, the code for a failed upload.
     */
    private int latestStatus(long contextId) {
        Integer status = statusByContext.remove(contextId);
        return status == null ? 12 : status;
    }


    @Override
    public boolean init() {
        return false;
    }

    @Override
    public OcrResult recognize(String path, Rect rect) {
        return null;
    }


    @Override
    public long upload(String imagePath, Rect rect) {
        long contextId = System.currentTimeMillis();
        final ServerOcrContext ocrContext = new ServerOcrContext(contextId, imagePath, rect);
        final Context context = ShotsApplication.getInstance().getApplicationContext();
        final byte[] imageBytes = ocrContext.getImageData();
        // Added before the size checks so the early complete calls below find it and notify
        // listeners.
        contexts.put(contextId, ocrContext);


        // -2 means the crop failed, and -1 means the JPEG is over 1,048,576 bytes. In both cases
        // listeners get status 12 before the negative value is returned, as nothing was recorded
        // for this context.
        if(imageBytes == null){
            complete(contextId);
            return -2;
        }
        final int imageSize = imageBytes.length;
        if(imageSize > 1024 * 1024){
            complete(contextId);
            return -1;
        }

        ocrContext.scheduleStart(new Runnable() {

            @Override
            public void run() {
                // Stays 12 unless a non-null upload response arrives; a NetWorkException leaves it
                // at 12.
                int status = 12; //网络错误
                try {
                    FilesLog.d("ServerOcrImpl", "image size is:" + imageSize);
                    OcrImageUploadRequest request = new OcrImageUploadRequest(imageSize, imageBytes);
                    OcrImageUploadResponse response = InternetUtil.sendRequest(context, request);
                    if (response != null) {
                        ocrContext.setImageId(response.imageId);
                        status = 11; //uploaded
                    }
                } catch (NetWorkException e) {
                    FilesLog.d("ServerOcrImpl", "ocr polling " + e.getMessage());
                }  finally {
                    // Recorded in finally so a status exists even if the request throws. If some
                    // other exception escapes run, no complete follows here, and only the
                    // sixty-second timeout ends the context.
                    statusByContext.put(ocrContext.getContextId(), status);
                }
                if(status == 12){ //network error
                    complete(ocrContext.getContextId());
                } else {
                    // Polling starts only after a successful upload.
                    ocrContext.schedulePoll(new Runnable() {

                        @Override
                        public void run() {
                            // The poll asks for the image id that the upload returned.
                            String imageId = ocrContext.getImageId();
                            try {
                                OcrPollRequest request = new OcrPollRequest(imageId);
                                OcrPollResponse response = InternetUtil.sendRequest(context, request);
                                // A null response records nothing, and the next poll simply asks
                                // again.
                                if (response != null) {
                                    switch (response.status) {
                                        case 2://done
                                            String text = MiscUtils.toText(response.result);
                                            ocrContext.setImageId(text);
                                            // Recorded before complete so the listener's context
                                            // carries status 2, with the text available through
                                            // getImageId.
                                            statusByContext.put(ocrContext.getContextId(), 2);
                                            complete(ocrContext.getContextId());
                                            break;
                                        case 3://timeout
                                        case 4://picture too large.
                                        case 5://network error
                                        case 6://text overload
                                        case 7://internal server error
                                            statusByContext.put(ocrContext.getContextId(), response.status);
                                            complete(ocrContext.getContextId());
                                            break;
                                        default:
                                            // Any other code is recorded, and polling goes on
                                            // until a final code arrives or the timeout fires.
                                            statusByContext.put(ocrContext.getContextId(), response.status);
                                            break;
                                    }
                                }
                            } catch (NetWorkException e) {
                                // A failed poll is only logged, and the fixed-rate task keeps
                                // running.
                                FilesLog.d("ServerOcrImpl", "ocr polling "+ e.getMessage());
                            }
                        }
                    });
                }
            }
        });

        ocrContext.scheduleTimeout(new Runnable() {

            @Override
            public void run() {
                // The context ends with whatever status was last recorded: for example, 11 if the
                // upload went through but no final code came back, or 12 if the upload request had
                // not returned yet.
                ocrContext.setFinished(true);
                complete(ocrContext.getContextId());
            }
        });

        return contextId;
    }

    @Override
    public synchronized void complete(long contextId) {
        ServerOcrContext ctx = contexts.get(contextId);
        if(ctx == null){
            //already removed.
            FilesLog.d("ServerOcrImpl", "context already removed, it must be timeout! stat is:" + latestStatus(contextId));
            return;
        }
        // Cancels the tasks first so none of them runs again for this id.
        ctx.cancelAll();
        contexts.remove(contextId);
        // Example: the upload is answered and the poll reports 2, so listeners see status 2; if
        // the timeout fires later, it lands in the branch above.
        ctx.setStatus(latestStatus(contextId));
        notifyListeners(ctx);
    }

    @Override
    public void destroy() {

    }

}
