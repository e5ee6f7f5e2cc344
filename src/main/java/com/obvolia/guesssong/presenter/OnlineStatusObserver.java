/*
 * Turns the online-reward JSON into at most one countdown and saves the raw string on the
 * presenter. It drops any existing type-2 slot and adds a new one for the first entry not yet
 * received. invisibleOnline gets true only when all ten entries are received.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

import org.json.JSONException;
import org.json.JSONObject;

class OnlineStatusObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final OnlinePresenter presenter;
    OnlineStatusObserver(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> stringBaseObjectBean) {
        presenter.onlineJson = stringBaseObjectBean.getData();
        String json = stringBaseObjectBean.getData();
        try {
            JSONObject jsonObject = new JSONObject(json);
            presenter.removeSlotsByType(2);
            boolean allReceived = true;
            // Entries are keyed "1".."10"; start a countdown for the first one not yet received
            for (int i = 1; i < 11; i++) {
                JSONObject status = jsonObject.getJSONObject("" + i);
                if (!(status.getBoolean("isReceive"))) {
                    OnlinePresenter.OnlineSlot slot = new OnlinePresenter.OnlineSlot();
                    slot.callback = new OnlineTimerListener(this);
                    slot.type = 2;
                    int minutes = status.getInt("time");
                    // time is given in minutes: a time of 3 gives a 180-second countdown.
                    slot.remainingSeconds = minutes * 60;
                    // Stored as a boxed Integer in the untyped reward field.
                    slot.reward = status.getInt("reward");
                    presenter.onlineSlots.add(slot);
                    allReceived = false;
                    break;
                }
            }
            // Skipped when parsing fails; in that case the old type-2 slot has already been
            // removed and no new one has been added.
            presenter.mView.get().invisibleOnline(allReceived);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int errorCode, String errorMsg) {

    }
}
