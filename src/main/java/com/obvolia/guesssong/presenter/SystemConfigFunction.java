/*
 * Third step of the session chain. It receives the system-config list, copies six known entries
 * into static fields of AppUtils, then returns the user-info request for UserInfoObserver2. Each
 * entry's key is mapped to a code from 0 to 5, and the code picks the field that receives the
 * parsed value. Unknown keys keep code -1 and are skipped.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.base.BaseFunction;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SystemConfigBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SystemConfigFunction extends BaseFunction<BaseArrayBean<SystemConfigBean>, Observable<BaseObjectBean<UserInfoBean>>> {
    final MainPresenter2 presenter;
    final Observable getUserInfo;

    SystemConfigFunction(MainPresenter2 presenter, Observable observable) {
        this.presenter = presenter;
        this.getUserInfo = observable;
    }

    @Override
    public Observable<BaseObjectBean<UserInfoBean>> success(BaseArrayBean<SystemConfigBean> object) {
        Log.d("debugTest", "获取系统配置成功");
        // Entries are applied in list order, so a key that appears twice ends with its later
        // value; an empty list changes no field.
        for (int i = 0; i < object.getData().size(); i++) {
            SystemConfigBean systemConfigBean = object.getData().get(i);
            String configKey = systemConfigBean.getConfigKey();
            // Example: key "lottery_min_checkpoint" maps to 5, so its value, parsed as an int, is
            // written to AppUtils.timeoutSeconds.
            int c = -1;
            switch (configKey) {
                case "ad_anti_addiction_frequency":
                    c = 3;
                    break;
                case "wallet_new_user_cash_draw_min_checkpoint":
                    c = 1;
                    break;
                case "wallet_diamond_exchange_rate":
                    c = 0;
                    break;
                case "lottery_min_checkpoint":
                    c = 5;
                    break;
                case "lottery_prizes_expire":
                    c = 4;
                    break;
                case "ad_anti_addiction_first_checkpoint":
                    c = 2;
                    break;
                default:
                    break;
            }
            // Only the exchange rate is parsed as a float; the other five use Integer.parseInt,
            // which throws NumberFormatException for a value such as "1.5".
            if (c == 0) {
                AppUtils.coinRatio = Float.parseFloat(systemConfigBean.getConfigValue());
            } else if (c == 1) {
                AppUtils.gradientLimit = Integer.parseInt(systemConfigBean.getConfigValue());
            } else if (c == 2) {
                AppUtils.maxRetry = Integer.parseInt(systemConfigBean.getConfigValue());
            } else if (c == 3) {
                AppUtils.rewardCount = Integer.parseInt(systemConfigBean.getConfigValue());
            } else if (c == 4) {
                AppUtils.retryTimeoutSeconds = Integer.parseInt(systemConfigBean.getConfigValue());
            } else if (c == 5) {
                AppUtils.timeoutSeconds = Integer.parseInt(systemConfigBean.getConfigValue());
            }
        }
        // The user-info request is returned once every entry is applied.
        return this.getUserInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void respError(int recode, String message) {
        // Logs only; the next request is not returned from here.
        Log.d("debugTest", "获取系统配置失败");
    }
}
