/*
 * Starts the PK result video once the TextureView's surface exists. The texture is stored on the
 * owner first, then, if a result has arrived, resultType 1, -1 or 0 selects the win, lose or draw
 * clip. Any other value plays nothing.
 */
package com.obvolia.guesssong.dialog;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    PkResultDialog owner;

    VideoSurfaceListener(PkResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        owner.surfaceTexture = surfaceTexture;

        if(owner.result != null)
        {
            if(owner.resultType == 1)
            {
                owner.playVideo(PkResultDialog.RESULT_WIN);
            }
            if(owner.resultType == -1) {
                owner.playVideo(PkResultDialog.RESULT_LOSE);
            }
            if(owner.resultType == 0) {
                owner.playVideo(PkResultDialog.RESULT_DRAW);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, leaving that
        // to whoever holds it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
