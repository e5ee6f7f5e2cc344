/*
 * Handles the question response for the online presenter. A missing question shows a confirm
 * dialog whose button reloads the online status. Otherwise a wallet reload starts, the question
 * goes to the game view with false as its flag, and the new-user dialog shows at the level after
 * the gradient limit. Server and network errors show hint dialogs whose right buttons also reload
 * the online status, so every failure path goes back through loadOnlineStatus.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.util.AppUtils;

class ExamQuestionRetryObserver extends BaseRespObserver<BaseObjectBean<ExamQuestionBean>> {
    final OnlinePresenter presenter;

    /**
     * The view and flag go to the base observer. The presenter is kept for its view reference and
     * its reload calls.
     */
    ExamQuestionRetryObserver(OnlinePresenter onlinePresenter, BaseView baseView, boolean z) {
        super(baseView, z);
        this.presenter = onlinePresenter;
    }

    public void success(BaseObjectBean<ExamQuestionBean> baseObjectBean) {
        if (baseObjectBean.getData() == null) {
            new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, BaseApplication.getInstance().getActivity().getString(2131689521), null, BaseApplication.getInstance().getActivity().getString(2131689837), new ExitConfirmListener(this)).show();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("拿到题目,当前第：");
        stringBuilder.append(baseObjectBean.getData().getTollgateNum());
        stringBuilder.append("关");
        Log.d("newUserTest", stringBuilder.toString());
        this.presenter.loadWallet();
        ((GameView) this.presenter.mView.get()).setExamQuestion(baseObjectBean.getData(), false);
        // The same check as in the main game: a gradient limit of 5 triggers the dialog only at
        // level 6.
        if (baseObjectBean.getData().getTollgateNum() == AppUtils.gradientLimit + 1) {
            Log.d("newUserTest", "判断是否新人提现");
            ((GameView) this.presenter.mView.get()).showNewUserDialog();
        }
    }

    /**
     * Shows the server's own message text in the dialog. netError instead shows a fixed string and
     * only logs the throwable's message.
     */
    public void respError(int i, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("服务器异常：");
        stringBuilder.append(i);
        stringBuilder.append("     ");
        stringBuilder.append(str);
        Log.d("zpwTest", stringBuilder.toString());
        ((GameView) this.presenter.mView.get()).showHintDialog(str, null, BaseApplication.getInstance().getActivity().getString(2131689837), false, new ExitDialogListener3(this));
    }

    public void netError(Throwable th) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("网络错误");
        stringBuilder.append(th.getMessage());
        Log.d("zpwTest", stringBuilder.toString());
        ((GameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(2131689711), null, BaseApplication.getInstance().getActivity().getString(2131689837), false, new RetryDialogListener(this));
    }
}
