/*
 * Handles the tollgate open response for a RedpacketDialog. It posts an UpdateRedpackDataEvent,
 * then passes the amount from the response to claimRedpack.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateRedpackDataEvent;

import org.greenrobot.eventbus.EventBus;

class TollgateOpenObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final RedpacketDialog dialog;
    TollgateOpenObserver(RedpacketDialog dialog, BaseDialog baseDialog, boolean showProgress) {
        super(baseDialog, showProgress);
        this.dialog = dialog;
    }

    @Override
    public void success(BaseObjectBean<String> baseBean) {
        EventBus.getDefault().post(new UpdateRedpackDataEvent());

        // Data must be a decimal integer string; for example, "5" gives 5. Anything else makes
        // parseInt throw NumberFormatException, after the event has already been posted.
        int count = Integer.parseInt(baseBean.getData());
        dialog.claimRedpack(count);
    }

    @Override
    public void respError(int code, String msg) {
    }

    @Override
    public void netError(Throwable e) {

    }
}
