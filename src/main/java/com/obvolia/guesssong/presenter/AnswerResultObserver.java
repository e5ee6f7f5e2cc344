/*
 * Handles the server's verdict on a submitted answer for OnlinePresenter and drives the game view
 * through the presenter's view reference. A right answer shows the reward dialog. A wrong answer
 * marks the chosen option and shows the fail dialog. A network or server failure shows a
 * confirmation dialog with a fixed message. Every path calls sendResumeAnswerMsg, and it passes
 * true only after a wrong answer.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.AnswerResualtBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.AnalyticsEvents;

class AnswerResultObserver extends BaseRespObserver<BaseObjectBean<AnswerResualtBean>> {
    final OnlinePresenter presenter;
    final int index;
    /**
     * Passed through to showAnswerFailDialog; OnlinePresenter.answerQuestion supplies the same
     * flag it sent with the answer.
     */
    final boolean showFail;
    AnswerResultObserver(OnlinePresenter presenter, BaseView baseView, boolean showLoading, int index, boolean showFail) {
        super(baseView, showLoading);
        this.presenter = presenter;
        this.index = index;
        this.showFail = showFail;
    }

    @Override
    public void success(BaseObjectBean<AnswerResualtBean> answerResualtBeanBaseObjectBean) {
        // Runs before the branch, so playback stops whether the answer was right or wrong.
        presenter.mView.get().stopPlayMusic();
        if (answerResualtBeanBaseObjectBean.getData().isRight()) {
            AnalyticsEvents.trackAnswerSuccess();
            presenter.mView.get().showAnswerSuccessDialog(
                    answerResualtBeanBaseObjectBean.getData().getRewardDiamondAmount(),
                    answerResualtBeanBaseObjectBean.getData().getAdDiamondAmount(),
                    answerResualtBeanBaseObjectBean.getData().getContinuousTollgateNum(),
                    answerResualtBeanBaseObjectBean.getData().getContinuousDiamondAmount()
            );
            presenter.mView.get().sendResumeAnswerMsg(false);
        } else {
            AnalyticsEvents.trackAnswerError();
            // index is the option the player picked, exactly as passed to answerQuestion.
            presenter.mView.get().answerErrorUI(index);
            presenter.mView.get().sendResumeAnswerMsg(true);
            presenter.mView.get().showAnswerFailDialog(showFail);
        }
    }

    @Override
    public void netError(Throwable e) {
        presenter.mView.get().sendResumeAnswerMsg(false);
        // Shows fixed text rather than the throwable's message; the right button goes to
        // DialogCancelListener2.
        new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, "网络异常，请检查网络", null, BaseApplication.getContext().getString(R.string.common_btn_ok), new DialogCancelListener2(this)).show();
    }

    @Override
    public void respError(int errorCode, String errorMsg) {
        presenter.mView.get().sendResumeAnswerMsg(false);
        // errorCode and errorMsg are not shown; the dialog uses a fixed message, and its right
        // button only cancels it through AnswerRetryListener.
        new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, "服务器异常，请重新尝试", null, BaseApplication.getContext().getString(R.string.common_btn_ok), new AnswerRetryListener(this)).show();
    }
}
