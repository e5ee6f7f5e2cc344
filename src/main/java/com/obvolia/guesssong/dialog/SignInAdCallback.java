/*
 * Finishes a doubled sign-in once the reward video ends. onSkip sets the rewarded flag, and
 * onReward acts only when it is set. complete and onError do nothing.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class SignInAdCallback implements RewardVideoAd.RewardListener {

    final SignInObserver owner;
    final BaseObjectBean bean;
    boolean rewarded;

    SignInAdCallback(SignInObserver owner, BaseObjectBean bean) {
        this.owner = owner;
        this.bean = bean;
        rewarded = false;
    }

    @Override
    public void onReward() {
        // Posted 100 ms later on the SignInDialog's handler: shows a LoadingDialog with the
        // response's value, reloads the sign-in list and refreshes diamonds. Without the flag
        // nothing happens.
        if (rewarded)
            owner.owner.handler.postDelayed(() -> {

                LoadingDialog loading = new LoadingDialog(
                        BaseApplication.getInstance().getActivity(), 2, (int) bean.getData()
                );
                loading.show();

                owner.owner.loadSignList();

                // 钻石数量
                EventBus.getDefault().post(new UpdateDiamondEvent());

            }, 100);
    }

    @Override
    public void onSkip() {
        rewarded = true;
    }

    @Override
    public void complete() {

    }

    @Override
    public void onError() {

    }
}
