/*
 * Shows centered, long-duration toasts through one shared Toast built from the application
 * context. Later calls replace its text and show it again instead of creating new toasts, and
 * nothing is shown while enabled is false.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast util
 */
public class ToastUtil {
    private static boolean enabled = true;
    private static Toast toast;

    public static void showToast(Context context, CharSequence text) {
        if (enabled) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
                toast.setText(text);
            } else {
                toast.setText(text);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
