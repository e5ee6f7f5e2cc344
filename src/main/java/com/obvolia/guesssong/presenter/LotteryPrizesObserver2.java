/*
 * Forwards a successful lottery-prizes reply, whole, to MainGameView.lotteryPrizes on the
 * GamePresenter's view. A reply-code error shows the server's message as a toast. A network error
 * is ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.view.MainGameView;
import com.obvolia.guesssong.util.ToastUtil;

class LotteryPrizesObserver2 extends BaseRespObserver<BaseObjectBean<LotteryPrizesBean>> {
    final GamePresenter owner;

    LotteryPrizesObserver2(GamePresenter gamePresenter) {
        this.owner = gamePresenter;
    }

    @Override
    public void success(BaseObjectBean<LotteryPrizesBean> baseObjectBean) {
        ((MainGameView) this.owner.mView.get()).lotteryPrizes(baseObjectBean);
    }

    @Override
    public void respError(int i, String str) {
        // str is the message that came with the reply code. The application instance is used as
        // the toast context rather than the view.
        ToastUtil.showToast(BaseApplication.getInstance(), str);
    }

    @Override
    public void netError(Throwable e) {
    }
}
