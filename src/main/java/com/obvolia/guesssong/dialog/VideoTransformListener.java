/*
 * Surface listener for SucceedDialog's TextureView. When the surface is ready, it builds a matrix
 * that scales a 1080x1920 source to cover the view without distortion, centered. It then stores
 * the surface on the dialog and starts playback. Size changes and frame updates are ignored.
 */
package com.obvolia.guesssong.dialog;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

class VideoTransformListener implements TextureView.SurfaceTextureListener {
    final SucceedDialog dialog;

    VideoTransformListener(SucceedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // 参数为0
        if (width == 0 || height == 0) {
            // A zero size would make the scale factors divide by zero, so this call neither stores
            // the surface nor plays the video.
            return;
        }

        // 视频原始宽高
        int sourceWidth = 1080;
        int sourceHeight = 1920;
        // 屏幕视频宽高
        int targetWidth = width;
        int targetHeight = height;

        // targetWidth / sourceWidth --> fitWidth
        // targetHeight / sourceHeight --> fitHeight
        float sx = targetWidth * 1.0f / sourceWidth;
        // Example: a 1080x2400 view gives sx 1.0 and sy 1.25, so maxScale 1.25 grows the centered
        // 1080x1920 box to 1350x2400 and cuts 135 px from each side.
        float sy = targetHeight * 1.0f / sourceHeight;
        Log.d("SucceedDialog", "transformVideo, sx=" + sx);
        Log.d("SucceedDialog", "transformVideo, sy=" + sy);
        // 铺满，表示另一边自动超出屏幕，不会拉伸
        float maxScale = Math.max(sx, sy);

        Matrix matrix = dialog.videoView.getMatrix();
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }

        // On points, preScale applies first and undoes the view's stretch, restoring the 1080x1920
        // shape; preTranslate then centers that box, and postScale enlarges it about the view
        // center.
        matrix.preTranslate((float) (targetWidth - sourceWidth) / 2, (float) (targetHeight - sourceHeight) / 2);
        matrix.preScale(sourceWidth * 1.0f / targetWidth, sourceHeight * 1.0f / targetHeight);
        // 视频居中进行等比缩放
        matrix.postScale(maxScale, maxScale, (float) (targetWidth * 1.0 / 2), (float) (targetHeight * 1.0 / 2));
        Log.d("SucceedDialog", "transformVideo, maxScale=" + maxScale);

        dialog.videoView.setTransform(matrix);
        dialog.videoView.postInvalidate();

        // The surface is stored before playVideo so the dialog can attach playback to it.
        dialog.surfaceTexture = surface;
        dialog.playVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to the caller rather than to the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
