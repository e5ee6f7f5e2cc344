/*
 * Handles the wallet withdraw button. From the login state, progressBarType, the selected cash
 * entry and withdrawNum, it chooses one of four outcomes: a withdrawal request, a toast, the
 * lucky-box dialog or the agreement dialog.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.AgreementDialog;
import com.obvolia.guesssong.presenter.GameInfoPresenter;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.util.WechatUtils;

class WithdrawClickListener extends SafeClickListener {
    final MyWalletActivity activity;

    WithdrawClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // Without login, only the agreement dialog is shown.
        if (WechatUtils.isWechatLoggedIn()) {
            if (this.activity.progressBarType == 0) {
                // With progressBarType 0, a selected entry of type 0 is withdrawn directly by its
                // id; a null entry or any other type falls through to the withdrawNum check.
                if (this.activity.cashDrawListBean != null) {
                    if (this.activity.cashDrawListBean.getType() == 0) {
                        ((GameInfoPresenter) this.activity.mPresenter).cashDrawById(this.activity.cashDrawListBean.getId());
                    } else if (this.activity.withdrawNum < AppUtils.timeoutSeconds) {
                        MyWalletActivity walletActivity = this.activity;
                        ToastUtil.showToast(walletActivity, walletActivity.getString(2131689719));
                    } else {
                        this.activity.showLuckyBoxDialog();
                    }
                } else if (this.activity.withdrawNum < AppUtils.timeoutSeconds) {
                    MyWalletActivity walletActivity = this.activity;
                    ToastUtil.showToast(walletActivity, walletActivity.getString(2131689719));
                } else {
                    this.activity.showLuckyBoxDialog();
                }
            } else if (this.activity.progressBarType == 1) {
                MyWalletActivity walletActivity = this.activity;
                ToastUtil.showToast(walletActivity, walletActivity.getString(2131689929));
            }
        } else {
            new AgreementDialog(this.activity).show();
        }

    }
}
