/*
 * Passes the PK rank list to the PkSearchView on success; error replies and network errors change
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.view.PkSearchView;

class PkRankObserver extends BaseRespObserver<BaseObjectBean<PkRankListBean>> {
    final PropPresenter presenter;

    PkRankObserver(PropPresenter presenter, BaseView view, boolean isShowLoading) {
        // Only the view and the loading flag go to the base class; no network-error flag is
        // passed.
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<PkRankListBean> object) {
        ((PkSearchView) this.presenter.mView.get()).setRankList(object.getData());
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
