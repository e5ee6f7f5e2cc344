/*
 * Passes the data of a successful result reply to PkGameView.pullPkAnswerResult_V2 for
 * PkMatchPresenter. It unwraps the data from the bean first instead of passing the whole bean.
 * Errors are not handled, and the view and loading flag go to the base observer.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.pkResutV2Bean;
import com.obvolia.guesssong.view.PkGameView;

class PkResultObserver extends BaseRespObserver<BaseObjectBean<pkResutV2Bean>> {
    final PkMatchPresenter presenter;

    PkResultObserver(PkMatchPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<pkResutV2Bean> bean) {
        ((PkGameView) this.presenter.mView.get()).pullPkAnswerResult_V2(bean.getData());
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
