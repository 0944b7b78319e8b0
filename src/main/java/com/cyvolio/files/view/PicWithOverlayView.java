/*
 * Shows a large image in a SubsamplingScaleImageView under a crop overlay, with a hint popup and a
 * one-time usage guide placed around the crop box. setImage loads the image; once it is ready, the
 * stored source rectangle is converted to view coordinates, or a centred default box is used. That
 * box goes to the overlay, the hint and guide are placed, and OCR listeners are notified. Later
 * changes to the box hide both and mark the guide as seen. getCropRectArea does the reverse
 * mapping, turning the overlay's current box into source-image pixels clipped to the image.
 */
package com.cyvolio.files.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.michael.corelib.log.DebugLog;
import com.cyvolio.files.R;
import com.cyvolio.files.ocr.ImageAttr;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.cropwindow.CropOverlayView;
import com.cyvolio.files.view.cropwindow.CropOverlayView.OnRectChangedListener;

import java.util.ArrayList;
import java.util.List;

public class PicWithOverlayView extends FrameLayout {

    public interface OnOcrInitializedListener {
        public abstract void onOcrReady(Bitmap bitmap, int retry);
    }

    /**
     * Package-private so PicWithOverlayView$$ViewInjector can assign these fields during
     * initViews.
     */
    SubsamplingScaleImageView imageView;

    CropOverlayView cropOverlay;

    ImageView popUpHint;

    ImageView guideView;

    /**
     * Last box the hint was placed for, in view pixels; onRectChanged compares overlay boxes
     * against it.
     */
    Rect cropRect;
    private List<OnOcrInitializedListener> ocrListeners = new ArrayList<OnOcrInitializedListener>();
    /**
     * Source rectangle given to setImage, possibly null; while it is null, showPopUp keeps the
     * hint hidden.
     */
    private Rect imageRect;

    /**
     * Centred 300-pixel square, or the full width or height where the view is smaller; e.g. a
     * 1080x800 view gives (390, 250, 690, 550). It reads getWidth and getHeight, so its result is
     * meaningful only after layout.
     */
    private Rect defaultCropRect() {
        final int maxDim = 300;

        final int w = getWidth();
        final int h = getHeight();
        final int hCenter = w / 2, vCenter = h / 2;

        final int left = w >= maxDim ? hCenter - maxDim / 2 : 0;
        final int right = w >= maxDim ? hCenter + maxDim / 2 : w;

        int top, bottom;

        if (h >= maxDim) {
            top = vCenter - maxDim / 2;
            bottom = vCenter + maxDim / 2;
        } else {
            top = 0;
            bottom = h;
        }

        return new Rect(left, top, right, bottom);
    }

    /**
     * Right-aligns the hint with the box and sets its top half its height minus 5 above the box
     * top. E.g. a 100x60 hint, box top 200 and right 500 give x 400 and y 175, both clamped at 0.
     * Storing cropRect resets the baseline, so the next differing box hides the hint again.
     */
    private void placePopUp(Rect cropRect) {

        int l = cropRect.right;
        int t = cropRect.top;

        int offset = popUpHint.getHeight() / 2 + 5;

        l = l - popUpHint.getWidth();
        t = t - popUpHint.getHeight() + offset;

        l = l < 0 ? 0 : l;
        t = t < 0 ? 0 : t;

        popUpHint.setX(l);
        popUpHint.setY(t);

        popUpHint.setVisibility(View.VISIBLE);

        this.cropRect = cropRect;
    }

    private void notifyOcrInitialized(Bitmap bitmap, int retry) {

        // Listeners run in registration order; a listener added twice is called twice.
        for (OnOcrInitializedListener listener : ocrListeners) {

            listener.onOcrReady(bitmap, retry);
        }
    }

    private void updatePopUpFromCrop() {

        int left = (int) cropOverlay.getCropLeft();
        int top = (int) cropOverlay.getCropTop();
        int height = (int) cropOverlay.getCropHeight();
        int width = (int) cropOverlay.getCropWidth();

        Rect cropRect = new Rect(left, top, left + width, top + height);
        placePopUp(cropRect);
    }

    /**
     * Hidden for a null box or once SettingManager reports the guide as shown. Otherwise it is
     * centred horizontally on the box, with its top 5 pixels above the box bottom; both values are
     * clamped at 0.
     */
    final void placeGuide(Rect cropRect) {
        if (cropRect == null || SettingManager.isOcrUsageGuideShown()) {
            guideView.setVisibility(View.GONE);
            return;
        }

        int bottom = cropRect.bottom;
        int left = cropRect.left + (cropRect.right - cropRect.left) / 2 - guideView.getWidth() / 2;

        left = left < 0 ? 0 : left;
        bottom = bottom - 5;
        bottom = bottom < 0 ? 0 : bottom;

        guideView.setX(left);
        guideView.setY(bottom);

        guideView.setVisibility(View.VISIBLE);
    }

    private void initViews() {

        // Inflating with attachToRoot true returns this view, so the injection binds this
        // instance's fields.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.pic_with_trim_overlay, this, true);
        ButterKnife.inject(root);
    }

    public void removeOcrInitializedListener(OnOcrInitializedListener listener) {
        ocrListeners.remove(listener);
    }

    /**
     * Each call replaces the image listener; the crop setup runs only in onReady, after the image
     * reports ready.
     */
    public void setImage(String imgPath, final Rect imageRect) {
        this.imageRect = imageRect;
        imageView.setImage(ImageSource.uri(imgPath));
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override public void onReady() {

                setCropEnable(true);
                cropRect = toViewRect(imageRect);
                cropOverlay.setOnRectChangedListener(new OnRectChangedListener() {
                    @Override public void onRectChanged(int left, int top, int right, int bottom) {

                        // Any box that differs from cropRect counts as a user change: the hint
                        // hides, and a guide that was visible is recorded as shown, so placeGuide
                        // keeps it hidden afterwards.
                        if (cropRect != null && (cropRect.left != left || cropRect.top != top || cropRect.right != right || cropRect.bottom != bottom)) {
                            if (popUpHint != null) {
                                popUpHint.setVisibility(View.GONE);
                            }

                            if (guideView != null) {
                                if (guideView.getVisibility() == View.VISIBLE) {
                                    SettingManager.setOcrUsageGuide(true);
                                }

                                guideView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                cropOverlay.setExternalRect(cropRect);

                showPopUp(cropRect);
                placeGuide(cropRect);

                if (cropOverlay != null) {
                    cropOverlay.refresh();
                }

                // Listeners receive a null bitmap and a retry value of 1 on every ready event.
                notifyOcrInitialized(null, 1);
            }

            @Override public void onPreviewLoadError(Exception e) {

            }

            @Override public void onImageLoaded() {

            }

            @Override public void onImageLoadError(Exception e) {

            }

            @Override public void onPreviewReleased() {

                if (popUpHint != null) {
                    popUpHint.setVisibility(View.GONE);
                }

                if (guideView != null) {
                    guideView.setVisibility(View.GONE);
                }
            }

            @Override public void onTileLoadError(Exception e) {

            }
        });
    }

    public PicWithOverlayView(Context context) {

        this(context, null);
    }

    public PicWithOverlayView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initViews();
    }

    /**
     * @return null if selection is out of visble image region
     */
    public ImageAttr getCropRectArea() {

        int height = imageView.getSHeight();
        int width = imageView.getSWidth();

        float left = cropOverlay.getCropLeft();
        float top = cropOverlay.getCropTop();
        float cropWidth = cropOverlay.getCropWidth();
        float cropHeight = cropOverlay.getCropHeight();

        PointF start = imageView.viewToSourceCoord(left, top);
        PointF end = imageView.viewToSourceCoord(left + cropWidth, top + cropHeight);

        ImageAttr attr;

        if (start.x >= width || start.y >= height || (end.x <= 0) || (end.y <= 0)) {
            attr = null;
        } else {

            // A partly visible box is clipped to the image; e.g. a 2000x1500 image with start
            // (-50, 100) and end (2100, 600) yields (0, 100, 2000, 600), rounded to whole pixels.
            if (start.x < 0) {
                start.x = 0;
            }

            if (start.y < 0) {
                start.y = 0;
            }

            if (end.x > width) {
                end.x = width;
            }

            if (end.y > height) {
                end.y =  height;
            }

            DebugLog.d(getClass().getSimpleName(), "getCropRectArea l:" + start.x + " t:" + start.y + " r:" + end.x + " b:" + end.y + " w:" + imageView.getSWidth() + " h:" + imageView.getSHeight());
            attr = new ImageAttr(new Rect( Math.round(start.x ),Math.round( start.y ), Math.round( end.x ), Math.round(end.y )), imageView.getSWidth(), imageView.getSHeight() );
        }

        return attr;
    }

    public ImageView getPopUpHint() {
        return popUpHint;
    }

    public void setCropEnable(boolean cropEnable) {
        cropOverlay.setVisibility(cropEnable ? VISIBLE : GONE);
    }

    public void setOnOcrInitilizedListener(OnOcrInitializedListener listener) {

        ocrListeners.add(listener);
    }

    /**
     * Null gives the default box; otherwise both corners go through sourceToViewCoord and are
     * rounded, so the result follows the current zoom and pan.
     */
    private Rect toViewRect(Rect imageRect) {
        Rect rect;

        if (imageRect == null) {
            rect = defaultCropRect();
        } else {
            DebugLog.d(getClass().getSimpleName(), "Source " + imageRect.left + " " + imageRect.top);
            PointF start = imageView.sourceToViewCoord(imageRect.left, imageRect.top);
            PointF end = imageView.sourceToViewCoord(imageRect.right, imageRect.bottom);

            DebugLog.d(getClass().getSimpleName(), "View " + start.x + " " + start.y);

            rect = new Rect(Math.round(start.x), Math.round(start.y), Math.round(end.x), Math.round(end.y));
        }
        return rect;
    }

    final void showPopUp(Rect rect) {
        // The hint shows here only when setImage received a source rectangle, so a default box
        // gets none.
        if (rect == null || imageRect == null) {
            popUpHint.setVisibility(View.GONE);
        } else {
            placePopUp(rect);
        }
    }

    /**
     * Rebuilds the box from the overlay's current values and shows the hint there even when
     * imageRect is null; that box also becomes the new cropRect baseline.
     */
    public void refreshPopUp() {
        if (popUpHint != null) {
            updatePopUpFromCrop();
        }
    }
}
