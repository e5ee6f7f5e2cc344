/*
 * Passes the whole array response, not just its data, to the main game view's drawsHint on
 * success. Response and network errors are dropped with no view update.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.view.MainGameView;

class DrawsHintObserver3 extends BaseRespObserver<BaseArrayBean<DrawsHintsBean>> {

    /**
     * The view is fetched from this presenter and cast to MainGameView.
     */
    final GamePresenter presenter;

    DrawsHintObserver3(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    public void success(BaseArrayBean<DrawsHintsBean> baseArrayBean) {
        ((MainGameView) this.presenter.mView.get()).drawsHint(baseArrayBean);
    }

    public void respError(int i, String str) {
    }

    public void netError(Throwable th) {
    }
}
