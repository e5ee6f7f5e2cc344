/*
 * Receives a page of cash draw history for CashHistoryPresenter and passes it to the
 * CashDrawHistoryView. The request arguments are kept on the observer. After a network or response
 * error, the hint dialog's right button can then send the same request again through one of the
 * two retry listeners.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;
import com.obvolia.guesssong.view.CashDrawHistoryView;

class CashHistoryObserver extends BaseRespObserver<BaseObjectBean<CashDrawHistoryBean>> {

    final CashHistoryPresenter presenter;
    /**
     * These copies of loadCashHistory's arguments are read back by RetryCashHistoryListener and
     * RetryCashHistoryDialogListener, so a retry repeats exactly the request that failed.
     */
    final Boolean newFlag;
    final Integer drawType, pageNo;
    final String keyword;

    CashHistoryObserver(CashHistoryPresenter presenter, BaseView view, boolean showLoading, Boolean newFlag, Integer drawType, Integer pageNo, String keyword) {
        super(view, showLoading);
        this.presenter = presenter;
        this.newFlag = newFlag;
        this.drawType = drawType;
        this.pageNo = pageNo;
        this.keyword = keyword;
    }

    @Override
    public void success(BaseObjectBean<CashDrawHistoryBean> bean) {
        ((CashDrawHistoryView) this.presenter.mView.get()).onHistorySuccess(bean);
    }

    /**
     * netError and respError differ only in the dialog title string and the listener class. Both
     * listeners repeat the request and then cancel the dialog.
     */
    @Override
    public void netError(Throwable e) {
        ((CashDrawHistoryView) this.presenter.mView.get()).showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.NETWORK), (String) null, BaseApplication.getInstance().getActivity().getString(R.string.BUTTON_OK), true, new RetryCashHistoryListener(this));
    }

    @Override
    public void respError(int code, String message) {
        ((CashDrawHistoryView) this.presenter.mView.get()).showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.RESPONSE_ERROR), (String) null, BaseApplication.getInstance().getActivity().getString(R.string.BUTTON_OK), true, new RetryCashHistoryDialogListener(this));
    }
}
