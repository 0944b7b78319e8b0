/*
 * Shows an image with a movable crop area, sends the cropped region to a server OCR service and
 * shows or stores the recognized text. The start method passes extras that onCreate reads;
 * onCreate then binds views, registers on EventBus, attaches a result listener to the server OCR
 * and creates a one-thread scheduler. A click calls requestOcr, which either shows the stored
 * result or uploads on a worker thread, saves the returned id in submitId and starts a 15-second
 * timer. The server result is reposted through EventBus and checked on the main thread against
 * submitId and the cancel flag. When the timer fires, a cancel dialog offers to abort or keep
 * waiting.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.michael.corelib.log.DebugLog;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dialog.CommonDialog;
import com.cyvolio.files.dialog.LoadingDialog;
import com.cyvolio.files.dialog.OcrResultDialog;
import com.cyvolio.files.event.OcrCancelEvent;
import com.cyvolio.files.event.UserModifiedOcrEvent;
import com.cyvolio.files.imgproc.RectResult;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.ocr.ImageAttr;
import com.cyvolio.files.ocr.OcrContent;
import com.cyvolio.files.ocr.OcrEvent;
import com.cyvolio.files.ocr.OcrManager;
import com.cyvolio.files.ocr.ServerOcr;
import com.cyvolio.files.ocr.ServerOcrContext;
import com.cyvolio.files.statistics.StatisticsUtil;
import com.cyvolio.files.view.PicWithOverlayView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageCropActivity extends BaseActivity {
    private final static String TAG = "imagecrop";
    /**
     * The lock is static, so it is shared by all instances. The worker thread holds it while
     * uploading and assigning submitId, and the main-thread result handler holds it while reading
     * submitId. A result that arrives mid-upload is therefore checked only after the id is set.
     */
    static final Object LOCK = new Object();
    Button requestButton;
    PicWithOverlayView overlayView;
    String imagePath, groupName;
    private String packageName; // save source package name
    private String itemTag;
    private String appName;
    private int from; // source type
    LoadingDialog loadingDialog;
    private CommonDialog confirmDialog;
    ServerOcr serverOcr;
    private OcrContent ocrContent;

    /**
     * Written by the worker thread from the upload call and read on the main thread. The values -1
     * and -2 are failure codes that the result handler tests before comparing ids.
     */
    long submitId;
    /**
     * Reset to false at each new upload in requestOcr and set only by the OcrCancelEvent handler.
     * It stops results from being saved and stops "keep waiting" from restarting the timer.
     */
    AtomicBoolean cancelled = new AtomicBoolean(false); // 用户接管OCR识别过程后点取消为true

    private ScheduledExecutorService scheduler;
    /**
     * At most one timer is tracked, because scheduleTimeout cancels the previous one before
     * storing a new one.
     */
    private ScheduledFuture timeoutFuture; // 15秒计时用，超过15秒会提示用户取消等待

    /**
     * Refreshes the popup only for the done status, so a pending status leaves the overlay as it
     * was.
     */
    private void resetOverlay(int status) {
        if (status == OcrManager.statusDone) {
            overlayView.refreshPopUp();
        }
    }

    /**
     * The extra keys must match the ones onCreate reads. An empty path or a null group makes the
     * activity finish at once.
     */
    public static void start(Activity context, String imagePath, String groupName, String appName, String packageName, int from, String itemTag) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("group_name", groupName);
        intent.putExtra("app_name", appName);
        intent.putExtra("package_name", packageName);
        intent.putExtra("from", from);
        intent.putExtra("item_tag", itemTag);
        context.startActivity(intent);
    }

    /**
     * Dismisses any visible loading dialog before replacing it, so the field never loses track of
     * a dialog that is still showing.
     */
    private void showLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.showState(R.string.waiting, 0);
        loadingDialog.show();
    }

    /**
     * Creates ocrContent if needed, then turns the stored coordinate string into a rectangle. It
     * returns true when RectResult.isSimilar says the stored and user rectangles differ, so small
     * changes that still count as similar do not trigger a new upload.
     */
    private boolean isCropChanged(Rect crop) {
        if (ocrContent == null)
            ocrContent = new OcrContent(imagePath, groupName, appName, packageName, itemTag);
        String coordinate = ocrContent.getOcrCoordinate();
        ImageAttr attr = ImageAttr.parse(coordinate);
        Rect storedRect = attr.getRect();
        RectResult stored = new RectResult(storedRect);
        RectResult user = new RectResult(crop);
        return !stored.isSimilar(user);
    }

    /**
     * Reuses a visible loading dialog by switching it to the completed state, or else opens a new
     * one. After 1000 ms it closes the dialog and opens the result dialog. The Handler binds to
     * the calling thread's looper, and the callers here are main-thread event handlers.
     */
    private void showOcrProgress(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.showState(R.string.ocr_complete, 1);
        } else {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.showState(R.string.ocr_complete, 1);
            loadingDialog.show();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                showResultDialog();
            }
        }, 1000);
    }

    /**
     * Reloads ocrContent, then starts the overlay on the stored crop when the image was already
     * recognized, or with no rectangle otherwise. Tapping the popup hint reports statistics and
     * reopens the result dialog.
     */
    private void setupOverlay() {
        ocrContent = new OcrContent(imagePath, groupName, appName, packageName, itemTag);
        if (ocrContent.isRecognized()) {
            overlayView.setImage(imagePath, ImageAttr.parse(ocrContent.getOcrCoordinate()).getRect());
        } else {
            overlayView.setImage(imagePath, null);
        }
        overlayView.getPopUpHint().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.reportShowOcrResult(imagePath, groupName, MiscUtils.getFileSize(imagePath),
                        MiscUtils.getSourceName(from));
                showResultDialog();
            }
        });

        overlayView.setOnOcrInitilizedListener(ocrInitListener);
    }

    /**
     * Runs on the worker thread after an upload and on the main thread from "keep waiting". After
     * 15 seconds the scheduler thread posts to the main looper, because the dialogs must be
     * touched from the UI thread.
     */
    final void scheduleTimeout() {
        cancelTimeout();
        timeoutFuture = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showCancelDialog();
                    }
                });
            }
        }, 15, TimeUnit.SECONDS);
    }

    /**
     * Does nothing when no timer was ever scheduled. cancel(true) also interrupts a run that is in
     * progress.
     */
    private void cancelTimeout() {
        if (timeoutFuture != null)
            timeoutFuture.cancel(true);
    }

    /**
     * Both the acknowledge button and a back-key cancel post OcrCancelEvent and complete the
     * current submission. "Keep waiting" restarts the timer and the loading dialog only while the
     * request has not been cancelled.
     */
    final synchronized void showCancelDialog() {
        FilesLog.log(TAG, "show hit : " + confirmDialog);
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();
        confirmDialog = new CommonDialog.Builder(this)
                .setTitle(R.string.cancel_ocr_popup_title)
                .setMessage(R.string.cancel_ocr_popup_content)
                .setPositiveButton(R.string.acknowledge, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        EventBus.getDefault().post(new OcrCancelEvent());
                        serverOcr.complete(submitId);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.keep_waiting, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        dialog.dismiss();
                        if (!cancelled.get()) {
                            scheduleTimeout();
                            showLoading(ImageCropActivity.this);
                        }
                    }
                }).create();
        // Touching outside the dialog will not close it, so the user must choose a button or
        // cancel it, which runs the cancel listener.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                EventBus.getDefault().post(new OcrCancelEvent());
                serverOcr.complete(submitId);
            }
        });
        confirmDialog.show();
    }

    /**
     * Stops the timer as well, so the cancel dialog cannot come back for a request whose result
     * has already arrived.
     */
    private void dismissCancelDialog() {
        cancelTimeout();
        if (confirmDialog != null)
            confirmDialog.dismiss();
    }

    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Relies on ocrContent being set, which setupOverlay does during onCreate.
     */
    final void showResultDialog() {
        OcrResultDialog imageDialog = new OcrResultDialog(this);
        imageDialog.setResultData(ocrContent.getFileSummary(), imagePath, groupName, from);
        imageDialog.show();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.image_ocr);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    }

    /**
     * A null crop area means the overlay is not ready yet, so the method shows a toast and stops.
     * Statistics are reported even when the stored result is shown instead of uploading.
     */
    protected synchronized void requestOcr() {
        ImageAttr attr = overlayView.getCropRectArea();
        if (attr == null) {
            ToastManager.show(this, getString(R.string.initial_ocr_view_error));
            return;
        }
        final Rect rect = attr.getRect();
        boolean isCropChanged = isCropChanged(rect);
        // Uploads only when the image has never been recognized or the crop moved; otherwise it
        // shows the saved text without a server call.
        if (!(ocrContent.isRecognized()) || isCropChanged) {
            cancelled.set(false);
            showLoading(ImageCropActivity.this);
            CustomThreadPool.asyncWork(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK) {
                        submitId = serverOcr.upload(imagePath, rect);
                        // The ids -1 and -2 mean nothing was sent, so no timer is started. The
                        // result handler reports those cases itself.
                        if (submitId != -1 && submitId != -2)
                            scheduleTimeout();
                    }
                }
            });
        } else {
            showResultDialog();
        }
        if (isCropChanged) {
            StatisticsUtil.reportOcrChangeArea(MiscUtils.getFileName(imagePath), groupName, MiscUtils.getFileSize(imagePath));
        }
        StatisticsUtil.reportDoOcr(MiscUtils.getFileName(imagePath), groupName, MiscUtils.getFileSize(imagePath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("image_path");
            appName = getIntent().getStringExtra("app_name");
            groupName = getIntent().getStringExtra("group_name");
            packageName = getIntent().getStringExtra("package_name");
            from = getIntent().getIntExtra("from", 0);
            itemTag = getIntent().getStringExtra("item_tag");
        }
        // Finishes before the layout is set, which leaves the views, serverOcr and scheduler null.
        if (TextUtils.isEmpty(imagePath) || groupName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_image_crop);
        ButterKnife.inject(this);
        setupToolbar();
        setupOverlay();
        EventBus.getDefault().register(this);
        StatisticsUtil.reportOcrShow(MiscUtils.getFileName(imagePath), groupName,
                MiscUtils.getFileSize(imagePath), MiscUtils.getSourceName(from));
        // The result listener is attached after the views are bound, and the request button only
        // appears once the overlay reports it is ready.
        serverOcr = OcrManager.getInstance().getServerOcr(ServerOcr.SERVER_OCR_TYPE.ABBYY);
        serverOcr.addListener(resultListener);
        scheduler = Executors.newScheduledThreadPool(1);
    }

    /**
     * Reposts each server result to EventBus so that onEventMainThread(ServerOcrContext) runs on
     * the main thread, whatever thread calls this listener.
     */
    private ServerOcr.OcrResultListener resultListener = new ServerOcr.OcrResultListener() {
        @Override
        public void onResult(ServerOcrContext context) {
            EventBus.getDefault().post(context);
        }
    };
    /**
     * Shows the request button once the overlay is ready; the bitmap and status are not used.
     */
    private PicWithOverlayView.OnOcrInitializedListener ocrInitListener = new PicWithOverlayView.OnOcrInitializedListener() {
        @Override
        public void onOcrReady(Bitmap bitmap, int status) {
            requestButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before closing dialogs, so no event handler runs on a destroyed activity.
        EventBus.getDefault().unregister(this);
        hideLoading();
        dismissCancelDialog();
        // these stay null when onCreate finished early
        if (serverOcr != null)
            serverOcr.removeListener(resultListener);
        if (overlayView != null)
            overlayView.removeOcrInitializedListener(ocrInitListener);
        if (scheduler != null)
            scheduler.shutdownNow();
    }

    /**
     * Also completes the submission and stops the timer, so no further timeout dialog appears.
     */
    public void onEventMainThread(OcrCancelEvent event) { // 接管识别过程后点击取消
        cancelled.set(true);
        serverOcr.complete(submitId);
        cancelTimeout();
        StatisticsUtil.reportCancelOcr();
    }

    /**
     * Empty text marks the content pending, and any other text marks it done. The text is saved
     * right away, and only the done status refreshes the popup.
     */
    public void onEventMainThread(UserModifiedOcrEvent event) { // 人工改正
        String text = event.getText();
        ocrContent.setFileSummary(text);
        ocrContent.setOcrStatus(TextUtils.isEmpty(text) ? OcrManager.statusPending : OcrManager.statusDone);
        ocrContent.save();
        resetOverlay(ocrContent.getOcrStatus());
    }

    /**
     * Always shows progress and then the result dialog, but saves the current crop and text only
     * when the request was not cancelled.
     */
    public void onEventMainThread(OcrEvent event) {
        showOcrProgress(ImageCropActivity.this);
        if (!cancelled.get()) {
            String text = event.getResult().getText();
            ocrContent.setOcrCoordinate(ImageAttr.serialize(overlayView.getCropRectArea()));
            ocrContent.setOcrStatus(TextUtils.isEmpty(text) ? OcrManager.statusPending : OcrManager.statusDone);
            ocrContent.setFileSummary(text);
            ocrContent.save();
        }
    }

    /**
     * Failure checks go in priority order: image too large, crop failed, stale id, user cancelled,
     * finished without data, then the server status.
     */
    public void onEventMainThread(ServerOcrContext context) {
        // Holding the shared lock keeps submitId from changing while it is compared with the
        // result's id.
        synchronized (LOCK) {
            Context appContext = ShotsApplication.getInstance().getApplicationContext();
            long contextId = context.getContextId();
            dismissCancelDialog(); // 到这个证明服务器已经处理完成，不再可以cancel
            if (submitId == -1) { // the cropped image is over 1 MiB
                hideLoading();
                ToastManager.show(appContext, ServerOcr.getStatusText(4));
                StatisticsUtil.reportOcrFail(MiscUtils.getFileName(imagePath), groupName,
                        MiscUtils.getFileSize(imagePath), ServerOcr.getStatusText(4));
            } else if (submitId == -2) { // the crop failed, nothing was uploaded
                hideLoading();
                ToastManager.show(appContext, R.string.upload_failed);
                StatisticsUtil.reportOcrFail(MiscUtils.getFileName(imagePath), groupName,
                        MiscUtils.getFileSize(imagePath), appContext.getString(R.string.upload_failed_reason));
            } else if (contextId != submitId) { // 回调和上传时的id对不上
                // A result for an older upload only closes the loading dialog and is logged.
                hideLoading();
                DebugLog.log(TAG, "submit id is:" + submitId + " handled id is:" + contextId);
            } else if (cancelled.get()) { // 识别过程已经被用户打断
                DebugLog.log(TAG, "Ocr already cancelled!!");
                StatisticsUtil.reportOcrFail(MiscUtils.getFileName(imagePath), groupName,
                        MiscUtils.getFileSize(imagePath), appContext.getString(R.string.server_ocr_cancelled_already));
            } else if (context.isFinished()) { // 其他异常数据，视为上传失败
                hideLoading();
                ToastManager.show(appContext, R.string.ocr_upload_image_fail);
                StatisticsUtil.reportOcrFail(MiscUtils.getFileName(imagePath), groupName,
                        MiscUtils.getFileSize(imagePath), appContext.getString(R.string.received_finishied_status));
            } else {
                switch (context.getStatus()) {
                    // Status 2 is the only success path. It saves the current crop area, a pending
                    // or done status and the text, unless the request was cancelled.
                    case 2:
                        showOcrProgress(ImageCropActivity.this);
                        if (!cancelled.get()) {
                            String text = context.getImageId();
                            ocrContent.setOcrCoordinate(ImageAttr.serialize(overlayView.getCropRectArea()));
                            ocrContent.setOcrStatus(TextUtils.isEmpty(text) ? OcrManager.statusPending : OcrManager.statusDone);
                            ocrContent.setFileSummary(text);
                            ocrContent.save();
                            StatisticsUtil.reportOcrSuccess(MiscUtils.getFileName(imagePath), groupName,
                                    MiscUtils.getFileSize(imagePath), text);
                        }
                        break;
                    // Every other status closes the loading dialog, shows a toast and reports the
                    // status text as a failure.
                    default:
                        hideLoading();
                        // 12: the upload found no network
                        ToastManager.show(appContext, context.getStatus() == 12 ? R.string.no_network : R.string.ocr_server_error);
                        StatisticsUtil.reportOcrFail(MiscUtils.getFileName(imagePath), groupName,
                                MiscUtils.getFileSize(imagePath), ServerOcr.getStatusText(context.getStatus()));
                        break;
                }
            }
        }
    }
}
