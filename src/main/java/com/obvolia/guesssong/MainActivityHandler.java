package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvolia.guesssong.presenter.OnlinePresenter;

/**
 * Runs answer and animation steps of the main screen on the given looper, keyed by message.what.
 */
class MainActivityHandler extends Handler {
    final MainActivityBack activity;

    MainActivityHandler(MainActivityBack activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 1001:
                // Answering stays blocked even when no question is loaded; only message 1002
                // unblocks it.
                activity.cantAnswerStatus = true;
                if (activity.examQuestionBean == null) break;
                ((OnlinePresenter) activity.mPresenter).answerQuestion((String) activity.examQuestionBean.getOptions().get(activity.selectedPosition), activity.examQuestionBean.getQuestionId(), activity.examQuestionBean.isReadTollgate(), activity.selectedPosition);
                break;
            case 1002:
                // Restores the answer UI before allowing answers again.
                activity.resumeAnswerUI();
                activity.cantAnswerStatus = false;
                break;
            case 1003:
                // The sign-in animation plays only while canSignIn is set.
                if (activity.canSignIn) {
                    activity.playCouldSignAnim();
                }
                break;
            case 1004:
                activity.playCanGetRedPackAnim();
                break;
            case 1005:
                activity.setMarqueeInfoTextShow();
                break;
            default:
                break;
        }
    }
}
