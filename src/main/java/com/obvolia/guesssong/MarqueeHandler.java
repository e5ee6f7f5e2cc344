package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 跑马灯
 */
class MarqueeHandler extends Handler {
  final MainActivity activity;

  MarqueeHandler(MainActivity activity, Looper mainLooper) {
    super(mainLooper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Only MARQUEE_INFO triggers the marquee text; every other code is ignored.
    switch (msg.what) {
      case MainActivity.MARQUEE_INFO: {
        activity.setMarqueeInfoTextShow();
        break;
      }
      default: {
        break;
      }
    }
  }
}
