/*
 * Turns the server's online-reward JSON into a countdown. The raw text is kept in
 * BaseApplication.roomId for GamePresenter.getOnlineDispose. The first stage not yet received then
 * becomes a type-2 SubTimeEvent. GamePresenter.loadOnlineTime checks for that event type before
 * requesting again.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.view.MainGameView;

import org.json.JSONException;
import org.json.JSONObject;

class OnlineTimeObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final GamePresenter presenter;

    OnlineTimeObserver(GamePresenter gamePresenter) {
        presenter = gamePresenter;
    }

    @Override
    public void netError(Throwable e) {

    }


    @Override
    public void success(BaseObjectBean<String> result) {
        // Stored before parsing, so roomId changes even when the JSON below fails.
        BaseApplication.roomId = result.getData();
        String roomInfo = result.getData();

        try {
            JSONObject obj = new JSONObject(roomInfo);
            // Old countdowns are cleared only once the text parses, so this reply replaces any
            // earlier one.
            BaseApplication.getInstance().removeSubTimeEvents(2);
            boolean noRemind = true;
            // schedule a countdown for the first online reward not yet received
            for (int i = 1; i < 11; i++) {
                JSONObject room = obj.getJSONObject(i + "");
                if (!room.getBoolean("isReceive")) {
                    SubTimeEvent event = new SubTimeEvent();

                    event.type = 2;
                    // Minutes to seconds: a stage with time 5 gives sec 300.
                    event.sec = room.getInt("time") * 60;
                    event.obj1 = room.getInt("reward");
                    BaseApplication.getInstance().addSubTimeEvent(event);
                    // noRemind stays true only when all ten stages are received; the view then
                    // gets invisibleOnline(true).
                    noRemind = false;
                    break;
                }
            }
            ((MainGameView) presenter.mView.get()).invisibleOnline(noRemind);

        } catch (JSONException e) {
            // A missing stage key ends here after the old countdowns are cleared, leaving no
            // countdown and no view update.
            e.printStackTrace();
        }

    }


    @Override
    public void respError(int code, String err) {
    }
}
