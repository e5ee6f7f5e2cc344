/*
 * Handles the online-time reward list. It stores the raw JSON in BaseApplication.roomId, where
 * MainPresenter2.getPendingReward reads it, and schedules a type-2 countdown for the first
 * unclaimed stage. It then tells the HomeView whether every one of today's ten stages is claimed.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.view.HomeView;

import org.json.JSONException;
import org.json.JSONObject;

//在线时间信息
class TimeRewardObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final MainPresenter2 presenter;

    TimeRewardObserver(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> object) {
        // Stored before parsing, so roomId holds the latest reply even if parsing below fails.
        BaseApplication.roomId = object.getData();
        String listCache = object.getData();
        try {
            JSONObject data = new JSONObject(listCache);
            // Old type-2 events are removed first, so this handler leaves at most one
            // online-reward countdown.
            BaseApplication.getInstance().removeSubTimeEvents(2);
            boolean getTodayRewardStutas = true;
            int i = 1;
            // Stages are keyed "1" to "10"; i stops at the first stage whose isReceive is false.
            // Example: stages 1 to 3 received gives i = 4.
            while (i < 11 && data.getJSONObject("" + i).getBoolean("isReceive")) {
                i++;
            }
            // i equal to 11 means all ten stages are received, so no event is added and the status
            // stays true.
            if (i < 11) {
                JSONObject jsonObject = data.getJSONObject("" + i);
                SubTimeEvent timeEvent = new SubTimeEvent();
                timeEvent.type = 2;
                // The stage time is multiplied by 60 into seconds: a time of 5 gives sec = 300.
                timeEvent.sec = jsonObject.getInt("time") * 60;
                timeEvent.obj1 = jsonObject.getInt("reward");
                BaseApplication.getInstance().addSubTimeEvent(timeEvent);
                getTodayRewardStutas = false;
            }
            //判断今日奖励是否已领取完
            ((HomeView) this.presenter.mView.get()).invisibleOnline(getTodayRewardStutas);
        } catch (JSONException e) {
            // Bad JSON or a missing stage key skips both the countdown and the view update.
            e.printStackTrace();
        }
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
