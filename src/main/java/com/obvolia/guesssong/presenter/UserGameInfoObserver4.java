/*
 * Handles the user game info request from RankPresenter.loadUserRankInfo. On success the whole
 * response object goes to the view. On either failure a hint dialog offers a retry that calls
 * loadUserRankInfo again through a listener holding this observer.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;

class UserGameInfoObserver4 extends BaseRespObserver<BaseObjectBean<UserGameInfoBean>> {
    final RankPresenter presenter;

    /**
     * Uses the default superclass constructor, unlike RankingListObserver, which passes a view and
     * a loading flag.
     */
    UserGameInfoObserver4(RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<UserGameInfoBean> userGameInfoBeanBaseObjectBean) {
        presenter.mView.get().userGameInfo(userGameInfoBeanBaseObjectBean);
    }

    @Override
    public void netError(Throwable e) {
        // Network errors use rank_dialog_error_1 with UserInfoRetryDialogListener, and response
        // errors use rank_dialog_error_2 with UserInfoErrorDialogListener. Texts are read from the
        // application's current activity.
        presenter.mView.get().showHintDialog(
                BaseApplication.getInstance().getActivity().getString(R.string.rank_dialog_error_1),
                null,
                BaseApplication.getInstance().getActivity().getString(R.string.rank_lbl_retry),
                true,
                new UserInfoRetryDialogListener(this));
    }

    @Override
    public void respError(int ret, String errMsg) {
        presenter.mView.get().showHintDialog(
                BaseApplication.getInstance().getActivity().getString(R.string.rank_dialog_error_2),
                null,
                BaseApplication.getInstance().getActivity().getString(R.string.rank_lbl_retry),
                true,
                new UserInfoErrorDialogListener(this));
    }
}
