/*
 * Receives the server's reply to a submitted speed-game answer and drives the SpeedGameView of
 * GamePresenter2 from it. A success shows the result dialog with the returned integer. Either
 * error kind shows a hint dialog whose right button resubmits the same answer through the retry
 * listeners.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.SpeedGameView;

class AnswerResultObserver3 extends BaseRespObserver<BaseObjectBean<Integer>> {
    /**
     * Kept with type, posX and posY so a retry listener can call presenter.submitAnswer with
     * exactly the values of the failed request.
     */
    final int count;
    final float posX;
    final float posY;
    final GamePresenter2 presenter;
    final int type;

    AnswerResultObserver3(GamePresenter2 gamePresenter2, int type, float posX, float posY, int count) {
        this.presenter = gamePresenter2;
        this.type = type;
        this.posX = posX;
        this.posY = posY;
        this.count = count;
    }

    @Override
    public void success(BaseObjectBean<Integer> baseObjectBean) {
        ((SpeedGameView) this.presenter.mView.get()).showResultDialog(baseObjectBean.getData().intValue());
    }

    @Override
    public void respError(int i, String str) {
        ((SpeedGameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(R.string.handle_error), null, BaseApplication.getInstance().getActivity().getString(R.string.title_ok), false, new RespErrorRetryListener(this));
    }

    @Override
    public void netError(Throwable e) {
        ((SpeedGameView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(R.string.handle_error), null, BaseApplication.getInstance().getActivity().getString(R.string.title_ok), false, new NetErrorRetryListener(this));
    }

    @Override
    public void onComplete() {
        // Runs the base class's completion handling before the loading indicator is hidden.
        super.onComplete();
        ((SpeedGameView) this.presenter.mView.get()).onHideLoading();
    }
}
