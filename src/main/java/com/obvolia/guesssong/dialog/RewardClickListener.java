/*
 * Sign-in doubling button. While the SignInDialog's busy flag is set it only shows a short toast.
 * Otherwise it records a sign-double event and starts loadTaskProgress.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;

class RewardClickListener extends SafeClickListener {

    final SignInDialog dialog;

    RewardClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {

        if (dialog.busy) {
            Toast.makeText(dialog.getContext(), R.string.about_to_rain_diamonds, Toast.LENGTH_SHORT).show();
            return;
        }

        // 签到加倍
        AnalyticsEvents.trackSignDouble();
        dialog.loadTaskProgress();
    }
}
