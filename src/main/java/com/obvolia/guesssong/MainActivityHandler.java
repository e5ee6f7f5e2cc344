/*
 * Handler that turns MainActivityBack's message codes into UI actions: submitting the selected
 * answer, unblocking answering, playing the sign-in or red-pack animation and showing marquee
 * text. It reads and writes the activity's fields directly.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvolia.guesssong.presenter.OnlinePresenter;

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
            case MainActivityBack.WHAT_ANSWER:
                // Answering stays blocked even when no question is loaded; only WHAT_ANSWER_RESUME
                // unblocks it.
                activity.cantAnswerStatus = true;
                if (activity.examQuestionBean == null) break;
                ((OnlinePresenter) activity.mPresenter).answerQuestion((String) activity.examQuestionBean.getOptions().get(activity.selectedPosition), activity.examQuestionBean.getQuestionId(), activity.examQuestionBean.isReadTollgate(), activity.selectedPosition);
                break;
            case MainActivityBack.WHAT_ANSWER_RESUME:
                activity.resumeAnswerUI();
                activity.cantAnswerStatus = false;
                break;
            case MainActivityBack.WHAT_CAN_SIGN:
                // The sign animation plays only if canSignIn is still true when the message is
                // handled.
                if (activity.canSignIn) {
                    activity.playCouldSignAnim();
                }
                break;
            case MainActivityBack.WHAT_CAN_GET_RED_PACK:
                activity.playCanGetRedPackAnim();
                break;
            case MainActivityBack.MARQUEE_INFO:
                activity.setMarqueeInfoTextShow();
                break;
            default:
                break;
        }
    }
}
