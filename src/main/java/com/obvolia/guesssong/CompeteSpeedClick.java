/*
 * Starts a speed-mode round from the ready screen, guarded by the player's current energy.
 */
package com.obvolia.guesssong;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.HomePresenter;
import com.obvolia.guesssong.util.UserPrefs;
import com.pavel.animationutils.AnimationUtils2;

class CompeteSpeedClick extends SafeClickListener
{
    final CompeteSpeedReadyActivity activity;

    CompeteSpeedClick(CompeteSpeedReadyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        // Only exactly zero blocks; any other value, a negative one included, starts the round.
        // Blocking shows a centered long toast and pulses llResumeEnergy.
        if (activity.nowEnergy == 0) {
            Toast toast = Toast.makeText(activity, activity.getString(R.string.not_energy), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            AnimationUtils2.pulse(activity.llResumeEnergy).start();
        } else {
            ((HomePresenter) activity.mPresenter).loadSpeedModeData();
            // speed_count is read with a default of 0 and stored plus one, so 4 becomes 5;
            // speed_count_ad_show goes back to false for every new round.
            int count = (int) UserPrefs.getInstance().get("speed_count", 0);
            UserPrefs.getInstance().put("speed_count", count + 1);
            UserPrefs.getInstance().put("speed_count_ad_show", false);
        }
    }
}
