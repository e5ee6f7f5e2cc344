/*
 * Handles withdraw taps on the wallet screen. A user not logged in to WeChat gets an
 * AgreementDialog, and a logged-in user is routed by the activity's progressBarType.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.AgreementDialog;
import com.obvolia.guesssong.presenter.GameInfoPresenter;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.util.WechatUtils;

/**
 * 提现点击监听
 */
class WithdrawClickListener2 extends SafeClickListener {
    private final MyWalletActivity activity;

    WithdrawClickListener2(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        if (WechatUtils.isWechatLoggedIn()) {
            // Type 0 needs withdrawNum to be at least AppUtils.timeoutSeconds before the lucky box
            // dialog opens; below that, only a tips toast shows. Type 1 casts the presenter to
            // GameInfoPresenter and asks it to check the new-user cash draw. Any other type does
            // nothing.
            if (activity.progressBarType == 0) {
                if (activity.withdrawNum < AppUtils.timeoutSeconds) {
                    ToastUtil.showToast(activity, activity.getString(R.string.withdrawNum_tips));
                } else {
                    activity.showLuckyBoxDialog();
                }
            } else if (activity.progressBarType == 1) {
                ((GameInfoPresenter) activity.mPresenter).checkNewUserCashDraw();
            }
        } else {
            new AgreementDialog(activity).show();
        }
    }
}
