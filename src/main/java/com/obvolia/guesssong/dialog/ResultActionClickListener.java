/*
 * Main action button of ResultDialog; what a tap does depends on the dialog's type.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.AnalyticsEvents;

import org.greenrobot.eventbus.EventBus;

class ResultActionClickListener extends SafeClickListener {

    final ResultDialog dialog;

    ResultActionClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        // Type 1 claims through onClaim, logs next-level and refreshes diamonds. Type 2 confirms
        // and logs abandoning the revive. Both then cancel, while any other type does nothing and
        // leaves the dialog open.
        switch (dialog.type) {
            // 下一关
            case 1:
                if (dialog.listener != null) dialog.listener.onClaim();
                AnalyticsEvents.trackNext();
                // 钻石数量
                EventBus.getDefault().post(new UpdateDiamondEvent());
                dialog.cancel();
                break;
            case 2:
                if (dialog.listener != null) dialog.listener.onConfirm();
                // ----放弃复活---
                AnalyticsEvents.trackAbandonResurgence();
                dialog.cancel();
                break;
        }
    }
}
