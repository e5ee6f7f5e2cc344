/*
 * Handles the server's verdict on a submitted answer and drives the game screen from it.
 * GamePresenter.submitAnswer creates one observer per request and passes in two values: the index
 * of the chosen option, and a flag that decides whether the fail dialog appears. Whatever the
 * outcome, the observer tells the view whether answering should resume. Network and server
 * failures also raise a one-button confirm dialog with a hard-coded message.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.AnswerResualtBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.view.MainGameView;
import com.obvolia.guesssong.util.AnalyticsEvents;

class AnswerResultObserver2 extends BaseRespObserver<BaseObjectBean<AnswerResualtBean>> {
    final GamePresenter presenter;
    /**
     * Index of the option the player picked, passed back to answerErrorUI so the view can mark
     * that choice as wrong.
     */
    final int answerIndex;
    /**
     * Comes from the type argument of GamePresenter.submitAnswer and is handed unchanged to
     * showAnswerFailDialog.
     */
    final boolean showFailDialog;

    AnswerResultObserver2(GamePresenter gamePresenter, BaseView baseView, boolean passLoading, int answerIndex, boolean showFailDialog) {
        super(baseView, passLoading);
        this.presenter = gamePresenter;
        this.answerIndex = answerIndex;
        this.showFailDialog = showFailDialog;
    }

    @Override
    public void success(BaseObjectBean<AnswerResualtBean> baseAnswerResualtBean) {
        ((MainGameView) this.presenter.mView.get()).stopPlayMusic();
        // Playback is stopped before either branch runs; neither error callback below stops it.
        if (baseAnswerResualtBean.getData().isRight()) {
            AnalyticsEvents.trackAnswerSuccess();
            ((MainGameView) this.presenter.mView.get()).showAnswerSuccessDialog(baseAnswerResualtBean.getData().getRewardDiamondAmount(), baseAnswerResualtBean.getData().getAdDiamondAmount(), baseAnswerResualtBean.getData().getContinuousTollgateNum(), baseAnswerResualtBean.getData().getContinuousDiamondAmount());
            ((MainGameView) this.presenter.mView.get()).sendResumeAnswerMsg(false);
            // Returning here keeps the wrong-answer tracking and UI below from also running for a
            // correct answer.
            return;
        }
        // Wrong answer: the chosen option is marked, resuming is requested with true, and the fail
        // dialog is shown or not according to showFailDialog.
        AnalyticsEvents.trackAnswerError();
        ((MainGameView) this.presenter.mView.get()).answerErrorUI(this.answerIndex);
        ((MainGameView) this.presenter.mView.get()).sendResumeAnswerMsg(true);
        ((MainGameView) this.presenter.mView.get()).showAnswerFailDialog(this.showFailDialog);
    }

    @Override
    public void netError(Throwable e) {
        ((MainGameView) this.presenter.mView.get()).sendResumeAnswerMsg(false);
        new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, "网络异常，请检查网络", null, BaseApplication.getContext().getString(R.string.confirm), new CloseDialogListener(this)).show();
    }

    @Override
    public void respError(int code, String err) {
        ((MainGameView) this.presenter.mView.get()).sendResumeAnswerMsg(false);
        // Unlike netError, which closes through CloseDialogListener, this dialog uses
        // AnswerRespErrorListener, whose right button only cancels it.
        new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, "服务器异常，请重新尝试", null, BaseApplication.getContext().getString(R.string.confirm), new AnswerRespErrorListener(this)).show();
    }

}
