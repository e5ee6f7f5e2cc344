/*
 * Gives up on the revive from FailDialog's skip text. It calls onSkip when a listener is set,
 * records an abandoned-revive event, then cancels the dialog.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;

class CloseClickListener extends SafeClickListener {

    final FailDialog dialog;

    CloseClickListener(FailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onSkip();
        }
        // ----放弃复活---
        AnalyticsEvents.trackAbandonResurgence();

        dialog.cancel();

    }
}
