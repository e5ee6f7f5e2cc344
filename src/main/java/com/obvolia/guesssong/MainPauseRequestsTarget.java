/*
 * When its load callback fires, pauses all requests of the request manager it supplies; it loads
 * nothing itself.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class MainPauseRequestsTarget extends GlideLoader.ImageLoadCallback
{
    final MainActivityBack activity;

    MainPauseRequestsTarget(MainActivityBack activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResourceReady()
    {
        getRequestManager().pauseAllRequests();
    }
}
