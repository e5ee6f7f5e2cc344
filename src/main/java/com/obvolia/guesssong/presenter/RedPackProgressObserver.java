/*
 * Turns a successful red-pack reply into progress values for MainGameView.setAnswerRedPackUI; both
 * error callbacks are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.AnswerRedPackBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.MainGameView;

class RedPackProgressObserver extends BaseRespObserver<BaseObjectBean<AnswerRedPackBean>> {
    final GamePresenter owner;

    RedPackProgressObserver(GamePresenter gamePresenter) {
        this.owner = gamePresenter;
    }

    /**
     * Passes three values: the percent of the way from the previous checkpoint to the next, the
     * red-packet count, and the tollgates still to go. For example, previous 10, next 20 and
     * tollgate 14 give 40.0 and 6. If previous and next are equal, the float division gives
     * infinity or NaN instead of throwing.
     */
    @Override
    public void success(BaseObjectBean<AnswerRedPackBean> baseObjectBean) {
        ((MainGameView) this.owner.mView.get()).setAnswerRedPackUI(100.0f * (((float) (baseObjectBean.getData().getTollgateNum() - baseObjectBean.getData().getPreviousCheckpointNum())) / ((float) (baseObjectBean.getData().getNextCheckpointNum() - baseObjectBean.getData().getPreviousCheckpointNum()))), baseObjectBean.getData().getRedPacketCount(), baseObjectBean.getData().getNextCheckpointNum() - baseObjectBean.getData().getTollgateNum());
    }

    @Override
    public void respError(int i, String str) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
