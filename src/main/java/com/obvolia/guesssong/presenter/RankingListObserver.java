/*
 * Handles the ranking list response for RankPresenter. The view and showLoading flag are passed up
 * to BaseRespObserver. On success it hides the loading indicator and hands the list to the view.
 * On either failure it shows a hint dialog whose retry button reloads the list through a listener
 * that holds this observer.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.RankingListBean;

class RankingListObserver extends BaseRespObserver<BaseArrayBean<RankingListBean>> {
    final RankPresenter presenter;

    RankingListObserver(RankPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseArrayBean<RankingListBean> rankingListBeanBaseArrayBean) {
        // Loading is hidden explicitly here before the data is set.
        presenter.mView.get().onHideLoading();
        presenter.mView.get().setRankBoardData(rankingListBeanBaseArrayBean);
    }

    @Override
    public void netError(Throwable e) {
        // Network failures use the rank_dialog_error_1 text with RankRetryDialogListener. Response
        // errors below use rank_dialog_error_2 with RankErrorDialogListener, and both listeners
        // call loadRankingList again. Texts are read from the application's current activity,
        // which must exist when this runs.
        presenter.mView.get().showHintDialog(
                BaseApplication.getInstance().getActivity().getString(R.string.rank_dialog_error_1),
                null,
                BaseApplication.getInstance().getActivity().getString(R.string.rank_lbl_retry),
                true,
                new RankRetryDialogListener(this));
    }

    @Override
    public void respError(int ret, String errMsg) {
        presenter.mView.get().showHintDialog(
                BaseApplication.getInstance().getActivity().getString(R.string.rank_dialog_error_2),
                null,
                BaseApplication.getInstance().getActivity().getString(R.string.rank_lbl_retry),
                true,
                new RankErrorDialogListener(this));
    }

}
