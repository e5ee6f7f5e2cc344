/*
 * Appends the topic list from a successful speed-topic reply to the SpeedGameView of
 * GamePresenter2. Reply-code and network errors are ignored, so a failed load adds no topics.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.view.SpeedGameView;

class SpeedTopicObserver extends BaseRespObserver<BaseArrayBean<SpeedTopicBean>> {
    final GamePresenter2 presenter;

    SpeedTopicObserver(GamePresenter2 gamePresenter2) {
        this.presenter = gamePresenter2;
    }

    /**
     * Only the data list is passed on, not the whole BaseArrayBean.
     */
    @Override
    public void success(BaseArrayBean<SpeedTopicBean> baseArrayBean) {
        ((SpeedGameView) this.presenter.mView.get()).appendTopic(baseArrayBean.getData());
    }

    @Override
    public void respError(int i, String str) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
