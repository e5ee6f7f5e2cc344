/*
 * Static entry points mirroring Glide.with for a context, an activity or a view. Each casts
 * Glide's request manager to GlideRequestManager so callers get the typed manager, and the cast
 * throws ClassCastException if Glide returns another type.
 */
package com.obvolia.guesssong.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 封装Glide工具类：加载图片
 * 注意和 com.bumptech.glide.Glide 区分
 */
public final class ImageLoader {
	@NonNull
	public static GlideRequestManager with(@NonNull Context context) {
		return (GlideRequestManager) Glide.with(context);
	}

	@NonNull
	public static GlideRequestManager with(@NonNull Activity activity) {
		return (GlideRequestManager) Glide.with(activity);
	}

	@NonNull
	public static GlideRequestManager with(@NonNull View view) {
		return (GlideRequestManager) Glide.with(view);
	}
}
