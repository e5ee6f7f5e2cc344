/*
 * A click on the back main screen opens RankingListActivity with an explicit intent, and no login
 * check is made first.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RankingClickListener extends SafeClickListener {
  final MainActivityBack activity;

  RankingClickListener(MainActivityBack activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    activity.startActivity(new Intent(activity, RankingListActivity.class));
  }
}
