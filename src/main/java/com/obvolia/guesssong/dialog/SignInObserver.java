/*
 * Handles a successful sign-in doubling request by playing the signIn reward video for twice the
 * returned amount. The response is handed to SignInAdCallback for later use. Network and response
 * errors are ignored.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.util.RewardVideoAd;

class SignInObserver extends BaseRespObserver<BaseObjectBean<Integer>> {

    final SignInDialog owner;

    SignInObserver(SignInDialog owner, BaseDialog dialog, boolean dismiss) {
        super(dialog, dismiss);
        this.owner = owner;
    }

    @Override
    public void success(BaseObjectBean<Integer> bean) {
        // Doubles the returned value; for example, 30 gives 60, passed both as the amount and as
        // the string "60". getData must be non-null, since it is unboxed here.
        int bonus = bean.getData() + bean.getData();

        RewardVideoAd.getInstance().showRewardVideo(
                BaseApplication.getInstance().getActivity(),// activity
                "signIn",// 代码
                bonus,// 数量
                "YOUR_AD_CODE_ID",// 广播id
                bonus + "",
                new SignInAdCallback(this, bean)
        );
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int code, String msg) {

    }
}
