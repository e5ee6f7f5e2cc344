/*
 * Dismisses the energy guide on the PK ready screen: a tap on the guide or outside it hides
 * flGuideSuper and stores energy_guide as true in the given preferences.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.widgets.GuideView;

class GuideDismissListener4 implements GuideView.OnGuideClickListener {
  final PkReadyActivity activity;
  final SharedPreferences prefs;

  GuideDismissListener4(PkReadyActivity activity, SharedPreferences prefs) {
    this.activity = activity;
    this.prefs = prefs;
  }

  @Override
  public void onOutsideTouch() {
    onClick();
  }

  @Override
  public void onClick() {
    // 隐藏整个 flGuideSuper
    activity.flGuideSuper.setVisibility(View.GONE);
    // 保存记录
    prefs.edit().putBoolean("energy_guide", true).apply();
  }
}
