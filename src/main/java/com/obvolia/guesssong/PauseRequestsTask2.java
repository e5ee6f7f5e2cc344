/*
 * Pauses every image request of the request manager this callback provides, via pauseAllRequests.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class PauseRequestsTask2 extends GlideLoader.ImageLoadCallback {
  final MainActivity activity;

  PauseRequestsTask2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    getRequestManager().pauseAllRequests();
  }
}
