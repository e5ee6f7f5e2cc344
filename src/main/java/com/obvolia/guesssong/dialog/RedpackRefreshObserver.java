/*
 * Receives the answer to the deny red packet request sent when a RedpacketDialog is put off for
 * later. On success it posts an UpdateRedpackDataEvent so subscribers reload red packet data.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateRedpackDataEvent;

import org.greenrobot.eventbus.EventBus;

class RedpackRefreshObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final RedpacketDialog dialog;
    RedpackRefreshObserver(RedpacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success(BaseObjectBean<String> baseBean) {
        EventBus.getDefault().post(new UpdateRedpackDataEvent());
    }

    @Override
    public void respError(int code, String msg) {
    }

    @Override
    public void netError(Throwable e) {

    }
}
