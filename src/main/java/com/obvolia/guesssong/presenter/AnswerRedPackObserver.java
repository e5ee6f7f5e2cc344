/*
 * Receives the answer red-pack response for OnlinePresenter. It turns the checkpoint numbers into
 * a progress percentage and passes that to the view, along with the red packet count and the
 * stages left. Network and response errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.AnswerRedPackBean;
import com.obvolia.guesssong.bean.BaseObjectBean;

/**
 * 答题红包
 */

class AnswerRedPackObserver extends BaseRespObserver<BaseObjectBean<AnswerRedPackBean>> {
    final OnlinePresenter presenter;

    AnswerRedPackObserver(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<AnswerRedPackBean> answerRedPackBeanBaseObjectBean) {
        // Progress is measured between the previous and next checkpoints: tollgate 15, previous 10
        // and next 20 give current 5, sum 10 and rate 50. If next equals previous, sum is 0 and
        // float division yields Infinity or NaN rather than throwing.
        float current = answerRedPackBeanBaseObjectBean.getData().getTollgateNum() - answerRedPackBeanBaseObjectBean
                .getData().getPreviousCheckpointNum();
        float sum = answerRedPackBeanBaseObjectBean.getData().getNextCheckpointNum() -
                answerRedPackBeanBaseObjectBean.getData().getPreviousCheckpointNum();
        float rate = (current / sum) * 100f;
        // The third argument is the number of stages still needed to reach the next checkpoint, 5
        // in the example above.
        presenter.mView.get().setAnswerRedPackUI(rate, answerRedPackBeanBaseObjectBean.getData().getRedPacketCount(),
                answerRedPackBeanBaseObjectBean.getData().getNextCheckpointNum() -
                        answerRedPackBeanBaseObjectBean.getData().getTollgateNum());
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int ret, String errMsg) {

    }
}
