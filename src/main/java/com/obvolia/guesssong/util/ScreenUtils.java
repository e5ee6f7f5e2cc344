/*
 * Screen helpers: a px-to-dp converter using the current density, and a reading of display metrics
 * that stores the width-to-height ratio in screenAspectRatio and logs the figures under tag h_bl.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class ScreenUtils {
	/**
	 * Zero until initScreenInfo runs.
	 */
	public static float screenAspectRatio; // 屏幕宽高比

	/* 将像素转换成dp：dp = px / density */
	public static int pxToDp(
		Context context,
		int px
	) {
		float density =
			context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest dp. For example, 100
		// px at density 3 is 33.3 and becomes 33.
		int dp = (int) (px / density + 0.5f);
		return dp;
	}

	public static void initScreenInfo(Context context) {
		WindowManager wm =
			(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int maxRes = dm.widthPixels;
		int minRes = dm.heightPixels;
		float density = dm.density;
		int dpi = dm.densityDpi;

		int width_dp =
			(int) (maxRes / density);
		int height_dp =
			(int) (minRes / density);
		// Uses the truncated dp values. For example, 1080 by 2340 px at density 2.75 gives 392 /
		// 850, about 0.461.
		screenAspectRatio = (float) width_dp / height_dp;

		Log.i("h_bl", "屏幕宽度（像素）：" + maxRes);
		Log.i("h_bl", "屏幕高度（像素）：" + minRes);
		Log.i("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
		Log.i("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + dpi);
		Log.i("h_bl", "屏幕宽度（dp）：" + width_dp);
		Log.i("h_bl", "屏幕高度（dp）：" + height_dp);
	}
}
