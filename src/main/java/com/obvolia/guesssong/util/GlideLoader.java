package com.obvolia.guesssong.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 封装Glide：给回调一个绑定到目标的RequestManager，再执行回调
 * The target is a View or a Context. When it belongs to an activity that is finishing or
 * destroyed the callback is skipped, since Glide refuses to start a load for a destroyed activity.
 * load, run, apply, execute and with are the same call under the names the callers use.
 */
public final class GlideLoader {

    private GlideLoader() {
    }

    public static void load(Object target, ImageLoadCallback callback) {
        start(target, callback);
    }

    public static void run(Object target, ImageLoadCallback callback) {
        start(target, callback);
    }

    public static void apply(Object target, ImageLoadCallback callback) {
        start(target, callback);
    }

    public static void execute(Object target, ImageLoadCallback callback) {
        start(target, callback);
    }

    public static void with(Object target, ImageLoadCallback callback) {
        start(target, callback);
    }

    private static void start(Object target, ImageLoadCallback callback) {
        Context context = target instanceof View ? ((View) target).getContext() : (Context) target;
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        callback.requestManager = target instanceof View ? Glide.with((View) target) : Glide.with(context);
        callback.onLoad();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs once with getRequestManager() set. Subclasses override one hook; the callers name it
     * onLoad, loadImage, execute, onResourceReady or loadAvatar, so each hook that is not
     * overridden passes on to the next.
     */
    public abstract static class ImageLoadCallback {

        private RequestManager requestManager;

        public RequestManager getRequestManager() {
            return requestManager;
        }

        public void onLoad() {
            loadImage();
        }

        public void loadImage() {
            execute();
        }

        public void execute() {
            onResourceReady();
        }

        public void onResourceReady() {
            loadAvatar();
        }

        public void loadAvatar() {
        }
    }
}
