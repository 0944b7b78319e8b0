/*
 * Keeps at most one activity, which register sets and unregister clears only while it is still the
 * registered one. InternetUtil.sendRequest calls onNetworkError on a failure, and that posts a
 * no-network toast to this activity's UI thread; with no activity registered the error is dropped
 * here.
 */
package com.cyvolio.files.api.base;

import android.app.Activity;

import com.michael.corelib.internet.core.NetWorkException;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.ToastManager;

/**
 * Tells the registered activity, on its UI thread, that a request failed for want of network.
 */
public class RequestErrorHandler {

    private static final RequestErrorHandler instance = new RequestErrorHandler();

    private Activity activity;

    public static RequestErrorHandler getInstance() {
        return instance;
    }

    public synchronized void register(Activity activity) {
        this.activity = activity;
    }

    public synchronized void unregister(Activity activity) {
        // With the identity check, a late unregister from an older activity leaves a newer
        // registration in place.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    synchronized void onNetworkError(NetWorkException e) {
        // Kept in a final local so the posted Runnable still has this activity even if unregister
        // clears the field before it runs.
        final Activity target = activity;
        if (target != null) {
            target.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastManager.show(target, R.string.no_network);
                }
            });
        }
    }
}
