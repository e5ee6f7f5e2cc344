/*
 * When the marquee animation ends, hides the marquee container and clears its animation; start and
 * repeat do nothing.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.animation.Animation;

class MarqueeAnimationListener2 implements Animation.AnimationListener {
  final MainActivity activity;

  MarqueeAnimationListener2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.ll_MarqueeTextView.setVisibility(View.GONE);
    // clearAnimation detaches the finished animation from the view so the view no longer holds it.
    activity.ll_MarqueeTextView.clearAnimation();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
