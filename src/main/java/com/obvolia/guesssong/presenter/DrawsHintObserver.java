/*
 * Forwards the draws hint list received for MainPresenter2, unchanged, to its HomeView through
 * drawsHint, and ignores failures. It uses the base observer's no-argument constructor, so no view
 * or loading flag is handed to the base class.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.view.HomeView;

class DrawsHintObserver extends BaseRespObserver<BaseArrayBean<DrawsHintsBean>> {
    final MainPresenter2 presenter;

    DrawsHintObserver(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseArrayBean<DrawsHintsBean> bean) {
        ((HomeView) this.presenter.mView.get()).drawsHint(bean);
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
