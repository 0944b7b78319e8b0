/*
 * Per-upload state for server OCR. The constructor crops the requested region of the image file to
 * JPEG bytes, and the object then keeps the ids, the status and the three scheduled tasks that
 * ServerOcrImpl uses to upload, poll and time out. All contexts share one static pool of ten
 * scheduler threads. The start task runs at once, the poll repeats every three seconds, and the
 * timeout fires after sixty seconds; cancelAll stops whichever of these have been scheduled.
 */
package com.cyvolio.files.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.michael.corelib.log.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ServerOcrContext {

    static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(10);

    ScheduledFuture startTask;

    ScheduledFuture pollTask;

    ScheduledFuture timeoutTask;

    long contextId;

    long resultId = 0;

    /**
     * Stays -1 until complete stamps the latest recorded code.
     */
    int status = -1;


    /**
     * Gets the server image id after upload; when polling reports done, ServerOcrImpl overwrites
     * it with the recognized text.
     */
    String imageId = "";

    boolean finished = false;

    String path;

    Rect region;

    byte[] imageData;

    ServerOcrContext(){

    }

    public ServerOcrContext(long contextId, String path, Rect region) {
        this();
        this.contextId = contextId;
        this.path = path;
        this.region = region;
        // Null here means the crop produced no bitmap, and upload then reports -2.
        imageData = cropToJpeg(path, region);
    }
    
    private byte[] cropToJpeg(String path, Rect region) {
        Bitmap bm = decodeRegion(path, region);
        if (null == bm) {
            return null;
        } else {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Quality 80 of 100; ServerOcrImpl refuses results over 1,048,576 bytes.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, os);
            DebugLog.d("OcrContext", "croped area size:" + bm.getByteCount()/1024 + " KB "
            		+ "bin size:" + bm.getByteCount()/1024 + " KB "
            		+ "compressed JPG size:" + os.size()/1024 + " KB");
            return os.toByteArray();
        }
    }
    
    private Bitmap decodeRegion(String path, Rect region) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        /* now load the region interested */
        Bitmap bitmap = null;
        try {
            File imageFile = new File(path);
            final boolean isShareable = false;
            FileInputStream input = new FileInputStream(imageFile);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(input, isShareable);
            input.close();
            bitmap = decoder.decodeRegion(region, opts);
            decoder.recycle();
        } catch (FileNotFoundException e) {
            DebugLog.d("OcrContext", "image file not found");
        } catch (IOException e) {
            DebugLog.d("OcrContext", "region decoder io exception");
        }
        // Null after a missing file or read error, which cropToJpeg passes on as null bytes.
        return bitmap;
    }

    public long getContextId() {
        return contextId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public void scheduleStart(Runnable startRunnable){
        startTask = scheduler.schedule(startRunnable, 0, TimeUnit.SECONDS);
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public long getResultId() {
        return resultId;
    }

    public void schedulePoll(Runnable pollRunnable){
        // The first poll runs at once and then every three seconds until cancelled; under the
        // executor's rules, a run that throws stops all later runs.
        pollTask = scheduler.scheduleAtFixedRate(pollRunnable, 0, 3, TimeUnit.SECONDS);
    }

    public int getStatus() {
        return status;
    }


    public void scheduleTimeout(Runnable timeoutRunnable) {
        // Counts sixty seconds from scheduling, however polling goes.
        timeoutTask = scheduler.schedule(timeoutRunnable, 60, TimeUnit.SECONDS);
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isFinished() {
        return finished;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void cancelAll(){
        cancelStart();
        cancelPoll();
        cancelTimeout();
    }

    public void cancelStart(){
        if(startTask != null){
            // cancel(true) interrupts a task that is running, so when complete is called from
            // inside the start or poll task, that task's own thread is interrupted.
            startTask.cancel(true);
        }
    }

    public void cancelPoll(){
        if(pollTask != null) {
            pollTask.cancel(true);
        }
    }
    public void cancelTimeout(){
        if(timeoutTask != null) {
            timeoutTask.cancel(true);
        }
    }

}
