/*
 * Converts dp to pixels using the application's display density, and exposes that application as a
 * Context along with its Resources.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.content.res.Resources;

import com.obvolia.guesssong.BaseApplication;

public class DisplayUtil {

    public static int dpToPx(int dp) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5);
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }
}
