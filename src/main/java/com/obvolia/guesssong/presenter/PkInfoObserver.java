/*
 * Passes PK info to the PkSearchView on success; error replies and network errors are ignored, so
 * the view keeps its current state.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.view.PkSearchView;

class PkInfoObserver extends BaseRespObserver<BaseObjectBean<PkInfoBean>> {
    final PropPresenter presenter;

    PkInfoObserver(PropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<PkInfoBean> object) {
        ((PkSearchView) this.presenter.mView.get()).setPkInfo(object.getData());
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
