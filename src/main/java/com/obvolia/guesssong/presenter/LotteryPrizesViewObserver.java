/*
 * Forwards a successful lottery-prizes reply, whole, to GameView.lotteryPrizes on the
 * OnlinePresenter's view. A reply-code error shows the server's message as a toast. A network
 * error is ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.util.ToastUtil;

class LotteryPrizesViewObserver extends BaseRespObserver<BaseObjectBean<LotteryPrizesBean>> {
    final OnlinePresenter presenter;

    LotteryPrizesViewObserver(OnlinePresenter onlinePresenter) {
        this.presenter = onlinePresenter;
    }

    @Override
    public void success(BaseObjectBean<LotteryPrizesBean> baseObjectBean) {
        ((GameView) this.presenter.mView.get()).lotteryPrizes(baseObjectBean);
    }

    @Override
    public void respError(int i, String str) {
        // str is the message that came with the reply code. The application instance, not the
        // view, serves as the toast context.
        ToastUtil.showToast(BaseApplication.getInstance(), str);
    }

    @Override
    public void netError(Throwable e) {
    }
}
