/*
 * Forwards a successful array reply of DrawsHintsBean items to GameView.drawsHint on the
 * OnlinePresenter's view. Both error callbacks are empty, so a failed request changes nothing on
 * screen.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.view.GameView;

class DrawsHintObserver2 extends BaseRespObserver<BaseArrayBean<DrawsHintsBean>> {
    final OnlinePresenter presenter;

    DrawsHintObserver2(OnlinePresenter onlinePresenter) {
        this.presenter = onlinePresenter;
    }

    /**
     * The whole BaseArrayBean is passed, not just its data list.
     */
    @Override
    public void success(BaseArrayBean<DrawsHintsBean> baseArrayBean) {
        ((GameView) this.presenter.mView.get()).drawsHint(baseArrayBean);
    }

    @Override
    public void respError(int i, String str) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
