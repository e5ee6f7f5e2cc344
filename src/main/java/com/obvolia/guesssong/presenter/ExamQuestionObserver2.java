/*
 * Handles the reply that carries the current exam question for OnlinePresenter. With no question,
 * a confirm dialog is opened. Otherwise the question is set on GameView, the new-user dialog may
 * be shown, and a series of follow-up loads starts on the presenter. Reply errors and network
 * errors each show a hint dialog with its own listener, and completion hides the loading
 * indicator.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.api.HeaderInterceptor;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.WechatUtils;

class ExamQuestionObserver2 extends BaseRespObserver<BaseObjectBean<ExamQuestionBean>> {
    final OnlinePresenter presenter;

    ExamQuestionObserver2(OnlinePresenter onlinePresenter) {
        this.presenter = onlinePresenter;
    }

    @Override
    public void success(BaseObjectBean<ExamQuestionBean> baseObjectBean) {
        // Without question data, only the confirm dialog is shown; none of the follow-up loads
        // run.
        if (baseObjectBean.getData() == null) {
            new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false, BaseApplication.getInstance().getActivity().getString(R.string.questions_not_right), null, BaseApplication.getInstance().getActivity().getString(R.string.title_ok), new ExitDialogListener2(this)).show();
            return;
        }
        Log.d("newUserTest", "拿到题目,当前第：" + baseObjectBean.getData().getTollgateNum() + "关");
        ((GameView) this.presenter.mView.get()).setExamQuestion(baseObjectBean.getData(), true);
        // gradientLimit is filled from the wallet_new_user_cash_draw_min_checkpoint config in
        // SystemConfigFunction2. For example, with a limit of 5 the dialog appears only when
        // tollgate 6 arrives.
        if (baseObjectBean.getData().getTollgateNum() == AppUtils.gradientLimit + 1) {
            Log.d("newUserTest", "判断是否新人提现");
            ((GameView) this.presenter.mView.get()).showNewUserDialog();
        }
        // These loads start only after the question has been set on the view. The header update
        // flag is switched on just before loadWallet runs.
        this.presenter.loadNewUserStatus();
        this.presenter.loadTaskList();
        HeaderInterceptor.setNeedUpdateEnabled(true);
        this.presenter.loadWallet();
        // The prop list and online list load only for a user who is logged in with Wechat.
        if (WechatUtils.isWechatLoggedIn()) {
            this.presenter.loadPropList();
            this.presenter.loadOnlineList();
        }
    }

    @Override
    public void respError(int i, String str) {
        Log.d("zpwTest", "题目获取失败：" + i + "   " + str);
        ((GameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(R.string.handle_error), null, BaseApplication.getInstance().getActivity().getString(R.string.title_ok), false, new ClearDialogListener(this));
    }

    @Override
    public void netError(Throwable e) {
        ((GameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(R.string.request_error), null, BaseApplication.getInstance().getActivity().getString(R.string.title_ok), false, new ResetDialogListener(this));
        Log.d("zpwTest", "初始化数据失败");
    }

    @Override
    public void onComplete() {
        ((GameView) this.presenter.mView.get()).onHideLoading();
    }
}
