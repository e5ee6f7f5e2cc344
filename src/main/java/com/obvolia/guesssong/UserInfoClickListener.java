/*
 * On click, a user logged in to WeChat goes from the wallet screen to UserInfoActivity. Anyone
 * else is shown an AgreementDialog instead.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.AgreementDialog;
import com.obvolia.guesssong.util.WechatUtils;

/**
 * 用户信息点击监听
 */
class UserInfoClickListener extends SafeClickListener {
    private final MyWalletActivity activity;

    UserInfoClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, UserInfoActivity.class));
        } else {
            new AgreementDialog(activity).show();
        }
    }
}
