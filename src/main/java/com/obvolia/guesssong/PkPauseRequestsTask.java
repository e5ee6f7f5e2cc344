/*
 * Image-load callback whose only action pauses every request tracked by the callback's request
 * manager.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class PkPauseRequestsTask extends GlideLoader.ImageLoadCallback {
    final PkMatchActivity activity;

    PkPauseRequestsTask(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        getRequestManager().pauseAllRequests();
    }
}
