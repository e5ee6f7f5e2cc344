/*
 * Download callback for UpdateDialog. Start shows the progress area and hides the close button.
 * Progress turns the fraction into a whole percent for the bar and label. An error hides the
 * progress area, brings back close and shows the exit prompt. Finish passes the file to the
 * installer.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.vector.update_app.service.DownloadService;

import java.io.File;

class UpdateProgressListener implements DownloadService.DownloadCallback {
    final UpdateDialog dialog;

    UpdateProgressListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setMax(long downloaded) {

    }

    @Override
    public void onError(String errorMsg) {
        dialog.contentLayout.setVisibility(View.GONE);
        dialog.closeButton.setVisibility(View.VISIBLE);
        dialog.showExitDialog();
    }

    @Override
    public boolean onInstallAppAndAppOnForeground(File newFile) {
        return true;
    }

    @Override
    public boolean onFinish(File newFile) {
        // The downloaded file's absolute path is handed to UpdateDialog's installer with the
        // dialog's context.
        UpdateDialog.installApk(dialog.context, newFile.getAbsolutePath());
        return false;
    }

    @Override
    public void onProgress(float downloadProgress, long totalSize) {
        // The fraction is truncated to a percent: 0.427 becomes 42, shown as "42%".
        int progress = (int) (downloadProgress * 100);
        dialog.progressBar.setProgress(progress);
        dialog.progressText.setText(progress + "%");
    }

    @Override
    public void onStart() {
        dialog.contentLayout.setVisibility(View.VISIBLE);
        dialog.closeButton.setVisibility(View.GONE);
    }
}
