/*
 * Handles the server reply to a request that uses the delete-answer prop in a PK match. On success
 * the returned string goes to the PkGameView's propDelAnswer, and then the presenter refreshes
 * props. On either kind of failure the view is first told that the DEL_ERROR prop request failed.
 * A network error then shows a toast, and an error reply shows a one-button hint dialog whose
 * button is handled by DialogConfirmListener.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.view.PkGameView;

//使用删除答案
class DelAnswerObserver extends BaseRespObserver<BaseObjectBean<String>> {
    /**
     * Owning presenter, used for its view reference and for refreshProps.
     */
    final PkMatchPresenter presenter;

    DelAnswerObserver(PkMatchPresenter presenter, BaseView view, boolean isShowLoading, boolean isShowNetError) {
        super(view, isShowLoading, isShowNetError);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> object) {
        ((PkGameView) this.presenter.mView.get()).propDelAnswer(object.getData());
        // Refresh happens only after the view has received the deleted answers; failures skip it.
        this.presenter.refreshProps();
    }

    @Override
    public void netError(Throwable e) {
        ((PkGameView) this.presenter.mView.get()).usePropRequestError(PrizeDialog.PrizeType.DEL_ERROR);
        ((PkGameView) this.presenter.mView.get()).showToast("网络异常");
    }

    @Override
    public void respError(int recode, String message) {
        ((PkGameView) this.presenter.mView.get()).usePropRequestError(PrizeDialog.PrizeType.DEL_ERROR);
        ((PkGameView) this.presenter.mView.get()).showHintDialog(message, "", BaseApplication.getInstance().getActivity().getString(R.string.sure), false, new DialogConfirmListener(this));
    }
}
