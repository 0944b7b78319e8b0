/*
 * Looks up the OCR request button and the overlay view through the finder and stores them in the
 * activity's package-visible fields. It also wires the button's debounced click to requestOcr, and
 * reset clears both fields again.
 */
package com.cyvolio.files.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.files.R;
import com.cyvolio.files.view.PicWithOverlayView;

// Binds the views and the OCR request click handler of ImageCropActivity.
public class ImageCropActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ImageCropActivity target, Object source) {
        View view;
        // The description string names the field and method being bound, so a missing view can be
        // reported in terms of the activity.
        view = finder.findRequiredView(source, R.id.btn_ocr_request, "field 'mBtnOcrReq' and method 'OcrRequest'");
        target.requestButton = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.requestOcr();
            }
        });
        view = finder.findRequiredView(source, R.id.pic_overlay_view, "field 'mPicOverlayView'");
        target.overlayView = (PicWithOverlayView) view;
    }

    /**
     * Only nulls the references, so the click listener stays attached to the view.
     */
    public static void reset(ImageCropActivity target) {
        target.requestButton = null;
        target.overlayView = null;
    }
}
