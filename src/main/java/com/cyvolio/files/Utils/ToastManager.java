/*
 * Shows short toasts from text or a string resource; the resource overload resolves the string and
 * hands it to the text overload.
 */
package com.cyvolio.files.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
