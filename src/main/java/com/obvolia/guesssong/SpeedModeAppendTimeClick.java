/*
 * Uses the extra-time prop in SpeedModeActivity. A propAppendTimeCount of zero or less returns
 * silently. Otherwise it shows effectPropAppend and calls loadRenewTime on GamePresenter2. The
 * count is only read here, never changed.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.GamePresenter2;

class SpeedModeAppendTimeClick extends SafeClickListener {
    final SpeedModeActivity activity;

    SpeedModeAppendTimeClick(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        //加时按钮
        if (activity.propAppendTimeCount <= 0) {
            return;
        }

        activity.effectPropAppend.setVisibility(View.VISIBLE);
        ((GamePresenter2) activity.mPresenter).loadRenewTime();
    }
}
