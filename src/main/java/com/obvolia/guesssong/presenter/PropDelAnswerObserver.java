/*
 * Handles the reply to using the delete-answer prop in the speed game. Success passes the response
 * data to the view's propDelAnswer, then reloads user info. A server error marks the DEL_ERROR
 * request failed and shows the server message in a dialog closed by PropDismissListener. A network
 * error marks it failed and shows a toast.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.dialog.PrizeDialog.PrizeType;
import com.obvolia.guesssong.view.SpeedGameView;

class PropDelAnswerObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final GamePresenter2 presenter;

    /**
     * The view and both flags go to the base observer.
     */
    PropDelAnswerObserver(GamePresenter2 gamePresenter2, BaseView baseView, boolean z, boolean z2) {
        super(baseView, z, z2);
        this.presenter = gamePresenter2;
    }

    public void success(BaseObjectBean<String> baseObjectBean) {
        ((SpeedGameView) this.presenter.mView.get()).propDelAnswer(baseObjectBean.getData());
        this.presenter.loadUserInfo();
    }

    public void respError(int i, String str) {
        ((SpeedGameView) this.presenter.mView.get()).usePropRequestError(PrizeType.DEL_ERROR);
        ((SpeedGameView) this.presenter.mView.get()).showHintDialog(str, "", BaseApplication.getInstance().getActivity().getString(2131689558), false, new PropDismissListener(this));
    }

    public void netError(Throwable th) {
        ((SpeedGameView) this.presenter.mView.get()).usePropRequestError(PrizeType.DEL_ERROR);
        ((SpeedGameView) this.presenter.mView.get()).showToast("网络异常");
    }
}
