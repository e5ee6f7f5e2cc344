/*
 * Receives the current exam question for GamePresenter, hands it to the view and loads the reward
 * status alongside it. Empty data, network failures and server failures each show a dialog. The
 * retry button in each of those dialogs calls presenter.loadExamQuestion again.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.AppUtils;

class ExamQuestionObserver extends BaseRespObserver<BaseObjectBean<ExamQuestionBean>> {
    final GamePresenter presenter;
    ExamQuestionObserver(GamePresenter presenter, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<ExamQuestionBean> examQuestionBeanBaseObjectBean) {
        // A response with no data is treated as a data error and is not passed to the view.
        if (examQuestionBeanBaseObjectBean.getData() == null) {
            new ConfirmDialog2(BaseApplication.getInstance().getActivity(), false
                    , BaseApplication.getInstance().getActivity().getString(R.string.data_error)
                    , null
                    , BaseApplication.getInstance().getActivity().getString(R.string.retry)
                    , new ExamRetryListener(this)
            ).show();
        } else {
            Log.d("newUserTest", "拿到题目,当前第：" + examQuestionBeanBaseObjectBean.getData().getTollgateNum() + "关");
            // Reward status is requested before the question is shown, and both happen on every
            // successful load.
            presenter.loadRewardStatus();
            presenter.mView.get().setExamQuestion(examQuestionBeanBaseObjectBean.getData(), false);
            // Fires only on the level just past AppUtils.gradientLimit: with a limit of 5,
            // tollgate 6 shows the new-user dialog, and tollgates 5 and 7 do not.
            if(examQuestionBeanBaseObjectBean.getData().getTollgateNum() == AppUtils.gradientLimit + 1) {
                Log.d("newUserTest", "判断是否新人提现");
                presenter.mView.get().showNewUserDialog();
            }
        }
    }

    @Override
    public void netError(Throwable e) {
        Log.d("devTest", "网络错误" + e.getMessage());
        // Network failures use a fixed hint text; the retry button reloads the question and then
        // closes the dialog.
        presenter.mView.get().showHintDialog(BaseApplication.getContext().getString(R.string.network_error_hint), null
                ,  BaseApplication.getInstance().getActivity().getString(R.string.retry), false, new ExamRetryCancelListener(this));
    }

    @Override
    public void respError(int errorCode, String errorMsg) {
        Log.d("devTest", "服务器异常：" + errorCode + "     " + errorMsg);
        // Unlike netError, this shows the server's own errorMsg as the hint text.
        presenter.mView.get().showHintDialog(errorMsg, null
                , BaseApplication.getInstance().getActivity().getString(R.string.retry), false,  new ExamErrorListener(this));
    }
}
