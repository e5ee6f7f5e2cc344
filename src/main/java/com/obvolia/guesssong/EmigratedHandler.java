/*
 * Handles main-looper messages for DefualtEmigratedActivity by message code: reload config, submit
 * the selected answer, unlock answering, and start the sign-in, red-pack or marquee display. Each
 * code is tested in its own if, so the checks run in sequence.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvolia.guesssong.presenter.GamePresenter;

class EmigratedHandler extends Handler {
    final DefualtEmigratedActivity activity;

    EmigratedHandler(DefualtEmigratedActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4660) {
            ((GamePresenter) activity.mPresenter).loadConfig();
        }
        if(msg.what == DefualtEmigratedActivity.WHAT_ANSWER){
            // Answering is locked before the null check, so with no question loaded it stays
            // locked until a WHAT_ANSWER_RESUME message.
            activity.cantAnswerStatus = true;
            if (activity.examQuestionBean == null) {
                return;
            }
            ((GamePresenter) activity.mPresenter).submitAnswer(activity.examQuestionBean.getOptions().get(activity.selectedPosition),
                    activity.examQuestionBean.getQuestionId(), activity.examQuestionBean.isReadTollgate(), activity.selectedPosition);
        }

        if(msg.what == DefualtEmigratedActivity.WHAT_ANSWER_RESUME){
            //可以继续作答
            //改为可点击，状态改为可点击
            activity.resumeAnswerUI();
            activity.cantAnswerStatus = false;
        }

        // WHAT_CAN_SIGN does nothing unless canSignIn is true.
        if(msg.what == DefualtEmigratedActivity.WHAT_CAN_SIGN && activity.canSignIn){
            activity.playCouldSignAnim();
        }

        if(msg.what == DefualtEmigratedActivity.WHAT_CAN_GET_RED_PACK){
            activity.playCanGetRedPackAnim();
        }

        if(msg.what == DefualtEmigratedActivity.MARQUEE_INFO){
            activity.setMarqueeInfoTextShow();
        }
    }
}
