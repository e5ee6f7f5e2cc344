/*
 * Handler bound to the given looper for the PK ready screen; handleMessage only defers to
 * Handler's default, which does nothing with the message.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PkReadyHandler extends Handler {
  final PkReadyActivity activity;

  PkReadyHandler(PkReadyActivity activity, Looper mainLooper) {
    super(mainLooper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
  }
}
