/*
 * Handles the response that carries the current question for the main game. A missing question
 * shows a confirm dialog and stops there. Otherwise the view gets the question, spectator and
 * new-user state are updated, and the presenter starts its follow-up loads. Response and network
 * errors each show a hint dialog whose listener decides what happens next, and completion hides
 * the loading view.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.view.MainGameView;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.WechatUtils;

class ExamQuestionObserver3 extends BaseRespObserver<BaseObjectBean<ExamQuestionBean>> {
    final GamePresenter presenter;

    ExamQuestionObserver3(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    public void success(BaseObjectBean<ExamQuestionBean> baseObjectBean) {
        // With no question there is nothing to play, so only the dialog is shown.
        // ExitGameDialogListener handles its button, and none of the loads below start.
        if (baseObjectBean.getData() == null) {
            new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, BaseApplication.getInstance().getActivity().getString(2131689521), null, BaseApplication.getInstance().getActivity().getString(2131689837), new ExitGameDialogListener(this)).show();
            return;
        }
        // Only a non-null, non-empty WeChat open id turns spectator mode off. Otherwise the view
        // keeps whatever mode it already had.
        if (!(BaseApplication.getUserInfo().getWxOpenId() == null || BaseApplication.getUserInfo().getWxOpenId().equals(""))) {
            ((MainGameView) this.presenter.mView.get()).isSightseer(false);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("拿到题目,当前第：");
        stringBuilder.append(baseObjectBean.getData().getTollgateNum());
        stringBuilder.append("关");
        Log.d("newUserTest", stringBuilder.toString());
        ((MainGameView) this.presenter.mView.get()).setExamQuestion(baseObjectBean.getData(), true);
        // The new-user dialog shows only on the level just past the gradient limit. For example, a
        // limit of 5 triggers it at level 6 and at no other level.
        if (baseObjectBean.getData().getTollgateNum() == AppUtils.gradientLimit + 1) {
            Log.d("newUserTest", "判断是否新人提现");
            ((MainGameView) this.presenter.mView.get()).showNewUserDialog();
        }
        this.presenter.loadRewardStatus();
        // Red pack status always loads. Sign-in status, online reward and props load only with a
        // WeChat login.
        if (WechatUtils.isWechatLoggedIn()) {
            this.presenter.loadCashDraws();
            this.presenter.loadOnlineTime();
            this.presenter.loadShareInfo();
        }
    }

    public void respError(int i, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("题目获取失败：");
        stringBuilder.append(i);
        stringBuilder.append("   ");
        stringBuilder.append(str);
        Log.d("zpwTest", stringBuilder.toString());
        ((MainGameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(2131689776), null, BaseApplication.getInstance().getActivity().getString(2131689837), false, new QuitDialogListener(this));
    }

    public void netError(Throwable th) {
        ((MainGameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(2131689711), null, BaseApplication.getInstance().getActivity().getString(2131689837), false, new ConfirmExitDialogListener2(this));
        Log.d("zpwTest", "初始化数据失败");
    }

    public void onComplete() {
        ((MainGameView) this.presenter.mView.get()).onHideLoading();
    }
}
