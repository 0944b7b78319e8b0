/*
 * A two-state switch built from an inflated layout. setSwitch stores the state and updates the
 * views that show it. A tap on the container flips the state through setSwitch and then calls the
 * listener.
 */
package com.cyvolio.files.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvolio.files.R;

/**
 * An on/off switch: a tap flips it and tells the listener the new state.
 */
public class SwitchView extends FrameLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;
    private View background;
    private View cursor;
    private View textTrue;
    private View textFalse;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_switch_view, this);
        background = findViewById(R.id.background);
        cursor = findViewById(R.id.iv_switch_cursor);
        textTrue = findViewById(R.id.switch_text_true);
        textFalse = findViewById(R.id.switch_text_false);
        findViewById(R.id.sv_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the listener runs, so the listener receives the new
                // value.
                setSwitch(!checked);
                if (listener != null) {
                    listener.onCheckedChanged(checked);
                }
            }
        });
        // Starts off; no listener can be set yet, so none is called.
        setSwitch(false);
    }

    /**
     * Does not call the listener; only taps do.
     */
    public void setSwitch(boolean on) {
        checked = on;
        background.setBackgroundResource(on ? R.color.switcher_bg_on : R.color.switcher_bg_off);
        ((LayoutParams) cursor.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL | (on ? Gravity.RIGHT : Gravity.LEFT);
        cursor.requestLayout();
        textTrue.setVisibility(on ? VISIBLE : GONE);
        textFalse.setVisibility(on ? GONE : VISIBLE);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
