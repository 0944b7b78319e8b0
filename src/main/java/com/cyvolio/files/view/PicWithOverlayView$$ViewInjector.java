/*
 * Binds the four required child views of a PicWithOverlayView by id into its package-private
 * fields through ButterKnife's Finder; reset sets them back to null.
 */
package com.cyvolio.files.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyvolio.files.R;
import com.cyvolio.files.view.cropwindow.CropOverlayView;

public class PicWithOverlayView$$ViewInjector {
  public static void inject(Finder finder, final PicWithOverlayView target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes injection fail; the quoted text only labels
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.picture, "field 'mImageView'");
    target.imageView = (SubsamplingScaleImageView) view;
    view = finder.findRequiredView(source, R.id.crop_overlay, "field 'mCropOverlayView'");
    target.cropOverlay = (CropOverlayView) view;
    view = finder.findRequiredView(source, R.id.ocr_hint, "field 'mPop'");
    target.popUpHint = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ocr_guide, "field 'mGuide'");
    target.guideView = (ImageView) view;
  }

  public static void reset(PicWithOverlayView target) {
    target.imageView = null;
    target.cropOverlay = null;
    target.popUpHint = null;
    target.guideView = null;
  }
}
