/*
 * Shows a centred dialog for renaming a group, with the edit field prefilled with the current name
 * and the confirm button wired in the constructor. On confirm, a name that is blank after trimming
 * shows a toast and leaves the dialog open, and an unchanged name just closes it. Any other name
 * closes the dialog, is stored under groupId through FilelistManager and is reported together with
 * the old name to StatisticsUtil. The soft keyboard is toggled shortly after the dialog shows and
 * is hidden when it is dismissed.
 */
package com.cyvolio.files.dialog;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.statistics.StatisticsUtil;

public class ModifyGroupNameDialog extends Dialog{
    long groupId;
    String groupName;


    public ModifyGroupNameDialog(final Context context, long groupId, String groupName) {
        this(context, groupId, groupName, R.style.Bottombar_Dialog);
    }

    EditText nameEdit;

    protected ModifyGroupNameDialog(final Context context, long groupId, String groupName, int theme) {
        super(context, theme);

        WindowManager.LayoutParams lp = ModifyGroupNameDialog.this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        ModifyGroupNameDialog.this.getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_modify_group_name);
        this.groupId = groupId;
        this.groupName = groupName;
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(R.string.title_rename);
        nameEdit = (EditText) findViewById(R.id.name_edt);
        nameEdit.setText(groupName);
        // Puts the caret after the last character, so "Photos" gives selection index 6; groupName
        // must be non-null or length() throws.
        nameEdit.setSelection(groupName.length());
        findViewById(R.id.modify_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The trim is used only for this emptiness test, so "   " is rejected, but " a "
                // is later saved with its spaces.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    ToastManager.show(getContext(), R.string.input_not_empty);
                } else {
                    // This is an exact, case-sensitive match on the untrimmed text, so "Photos "
                    // counts as a change from "Photos" and is saved.
                    if(ModifyGroupNameDialog.this.groupName.equals(nameEdit.getText().toString()) ){
                        dismiss();
                    }else {
                        dismiss();
                        FilelistManager.getInstance(context).updateGroupName(
                                ModifyGroupNameDialog.this.groupId, nameEdit.getText().toString());
                        // The groupName field is never updated after construction, so the report
                        // pairs the name the dialog opened with and the new text.
                        StatisticsUtil.reportModifyGroupName(ModifyGroupNameDialog.this.groupName,
                                nameEdit.getText().toString());
                    }
                }
            }
        });

        nameEdit.requestFocus();

        // Fetched once from the constructor's context and captured by both the show and dismiss
        // listeners below.
        final InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Service.INPUT_METHOD_SERVICE);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs 200 ms after onShow on the looper of the thread that calls onShow, and
                // toggles the keyboard rather than forcing it open.
                new Handler().postDelayed(new Runnable() {
 
                    @Override
                    public void run() {
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
 
                    }
                }, 200);
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Uses the edit field's window token, so the keyboard opened for this dialog does
                // not stay up after it closes.
                inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
            }
        });
    }
}
