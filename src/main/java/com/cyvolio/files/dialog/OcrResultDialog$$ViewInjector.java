/*
 * Binds OcrResultDialog's views. inject finds the content field and three buttons in source and
 * sends their clicks to the dialog's copy, share and finish methods. reset clears the field
 * reference. findRequiredView fails when an id is absent, and the quoted description names the
 * field or method bound to it.
 */
package com.cyvolio.files.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.files.R;

// Generated code from Butter Knife. Do not modify!
public class OcrResultDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.dialog.OcrResultDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = (EditText) view;
    finder.findRequiredView(source, R.id.copy_btn, "method 'BtnCopy'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.BtnCopy();
        }
      });
    finder.findRequiredView(source, R.id.btn_share, "method 'BtnShare'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.BtnShare();
        }
      });
    finder.findRequiredView(source, R.id.finish_btn, "method 'Finish'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Finish();
        }
      });
  }

  public static void reset(com.cyvolio.files.dialog.OcrResultDialog target) {
    // Only the field reference is cleared here; the click listeners set in inject stay attached to
    // their views.
    target.mContentEt = null;
  }
}
