/*
 * Passes the opponent-search result to the PkSearchView's searchPkOpponent_V2 on success, and
 * ignores error replies and network errors.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.view.PkSearchView;

class PkOpponentObserver extends BaseRespObserver<BaseObjectBean<SearchPkOpponentV2Bean>> {
    final PropPresenter presenter;

    PkOpponentObserver(PropPresenter presenter, BaseView view, boolean isShowLoading) {
        // Uses the base constructor without a network-error flag, so only the loading display is
        // configured here.
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<SearchPkOpponentV2Bean> object) {
        ((PkSearchView) this.presenter.mView.get()).searchPkOpponent_V2(object.getData());
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
