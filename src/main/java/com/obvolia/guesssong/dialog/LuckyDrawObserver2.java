/*
 * Handles the server's answer to a lucky-draw request on the main thread. When the response
 * carries a prize, it hands the prize to the owning dialog's PrizeListener, if one is set, and
 * posts an UpdateWaitWithInfoEvent on the default EventBus. A null prize does neither.
 */
package com.obvolia.guesssong.dialog;

import android.text.TextUtils;

import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.event.UpdateWaitWithInfoEvent;

import org.greenrobot.eventbus.EventBus;

class LuckyDrawObserver2 extends BaseRespObserver<BaseObjectBean<LuckyDrawBean>> {
    final LuckyDrawDialog owner;
    
    /**
     * owner is read for its listener and prizes; resource and isShowLoding go unchanged to
     * BaseRespObserver.
     */
    LuckyDrawObserver2(LuckyDrawDialog owner, BaseDialog resource, boolean isShowLoding) {
        super(resource, isShowLoding);
        this.owner = owner;
    }
    
    
    @Override
    public void netError(Throwable throwable) {
    
    }
    
    @Override
    public void respError(int code, String msg) {
    
    }
    
    @Override
    public void success(BaseObjectBean<LuckyDrawBean> data) {
        LuckyDrawBean bean = data.getData();
        if (bean != null) {
            // 抽奖成功
            if (owner.listener != null) {
                // The listener is optional and is checked for null each time, so a dialog built
                // with a null listener still posts the event below.
                owner.listener.onPrizeDrawn(bean);
            }
            if (!TextUtils.isEmpty(bean.getId())) {
                for (int i = 0; i < owner.prizes.size(); i++) {
                    String id = owner.prizes.get(i).getId();
                    if (TextUtils.isEmpty(id)) continue;
                    if (id.equals(bean.getId())) {
                    }
                }
            }
            // Posted after the listener call, whether or not the prize id is empty.
            EventBus.getDefault().post(new UpdateWaitWithInfoEvent());
        }
    }
}
