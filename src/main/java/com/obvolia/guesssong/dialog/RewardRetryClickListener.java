/*
 * Lucky-draw button for SignInDialog. When the dialog's busy flag is set, it shows the same toast
 * as RewardClickListener and stops; otherwise it starts loadLuckyDraw.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.click.SafeClickListener;

class RewardRetryClickListener extends SafeClickListener {

    final SignInDialog dialog;

    RewardRetryClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        if (dialog.busy) {
            Toast.makeText(dialog.getContext(), R.string.about_to_rain_diamonds, Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.loadLuckyDraw();
    }
}
