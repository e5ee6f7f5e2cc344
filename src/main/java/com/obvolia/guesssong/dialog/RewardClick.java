/*
 * Plain reward button on SucceedDialog. It pays score plus bonus through the dialog's callback
 * when one is set, calls AnalyticsEvents.trackNext, posts UpdateDiamondEvent(true) and cancels the
 * dialog.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.AnalyticsEvents;

import org.greenrobot.eventbus.EventBus;

class RewardClick extends SafeClickListener {
    final SucceedDialog dialog;

    RewardClick(SucceedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onReward(dialog.score + dialog.bonus);
        }

        AnalyticsEvents.trackNext();

        // The event is posted even when no callback is set, so subscribers are told either way.
        EventBus.getDefault().post(new UpdateDiamondEvent(true));
        dialog.cancel();
    }
}
