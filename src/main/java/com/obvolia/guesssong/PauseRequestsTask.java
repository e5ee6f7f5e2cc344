/*
 * Pauses all requests on the Glide request manager supplied by GlideLoader when this task is
 * executed.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

/**
 * 暂停Glide请求任务
 */
class PauseRequestsTask extends GlideLoader.ImageLoadCallback {
    private final DefualtEmigratedActivity activity;

    PauseRequestsTask(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        getRequestManager().pauseAllRequests();
    }
}
