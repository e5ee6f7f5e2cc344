/*
 * On the PK ready screen, a click with zero energy shows a centered long toast and pulses the
 * energy-resume area; any other energy value asks the presenter to loadRankData.
 */
package com.obvolia.guesssong;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;
import com.pavel.animationutils.AnimationUtils2;

class EnergyRecoverClickListener extends SafeClickListener {
  final PkReadyActivity activity;
  EnergyRecoverClickListener(PkReadyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    // Only a value of exactly 0 takes the warning branch.
    if(activity.nowEnergy == 0) {
      Toast toast = Toast.makeText(activity, activity.getString(R.string.int_35), Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      AnimationUtils2.pulse(activity.llResumeEnergy).start();
    } else
    {
      activity.mPresenter.loadRankData();
    }
  }
}
