/*
 * Applies the server's system configuration to static fields of AppUtils, then hands on to the
 * user-info request. Each entry's key is first mapped to an index, and that index picks which
 * AppUtils field receives the parsed value. Unknown keys map to -1 and are skipped. After the
 * loop, the observable given at construction is returned, subscribed on the io scheduler and
 * observed on the Android main thread.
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

class SystemConfigFunction2 extends BaseFunction<BaseArrayBean<SystemConfigBean>, Observable<BaseObjectBean<UserInfoBean>>> {
    final OnlinePresenter presenter;
    /**
     * The next request in the chain. It is returned from success once every config entry has been
     * applied.
     */
    final Observable source;

    SystemConfigFunction2(OnlinePresenter onlinePresenter, Observable observable) {
        this.presenter = onlinePresenter;
        this.source = observable;
    }

    @Override
    public Observable<BaseObjectBean<UserInfoBean>> success(BaseArrayBean<SystemConfigBean> baseArrayBean) {
        Log.d("zpwTest", "获取系统配置成功");
        for (int i = 0; i < baseArrayBean.getData().size(); i++) {
            SystemConfigBean systemConfigBean = (SystemConfigBean) baseArrayBean.getData().get(i);
            int configIndex;
            // A two-step lookup: this string switch yields the index, and the switch below maps it
            // to a field. For example, "lottery_prizes_expire" gives 4, which sets
            // retryTimeoutSeconds.
            switch (systemConfigBean.getConfigKey()) {
                case "ad_anti_addiction_first_checkpoint":
                    configIndex = 2;
                    break;
                case "ad_anti_addiction_frequency":
                    configIndex = 3;
                    break;
                case "lottery_min_checkpoint":
                    configIndex = 5;
                    break;
                case "lottery_prizes_expire":
                    configIndex = 4;
                    break;
                case "wallet_diamond_exchange_rate":
                    configIndex = 0;
                    break;
                case "wallet_new_user_cash_draw_min_checkpoint":
                    configIndex = 1;
                    break;
                default:
                    configIndex = -1;
                    break;
            }
            // Index -1 matches no case, so an unknown key leaves every field unchanged. A value
            // that does not parse throws NumberFormatException out of success, and later entries
            // are not applied.
            switch (configIndex) {
                case 0:
                    // Only this value is parsed as a float; every other config value is parsed as
                    // an int.
                    AppUtils.coinRatio = Float.parseFloat(systemConfigBean.getConfigValue());
                    break;
                case 1:
                    AppUtils.gradientLimit = Integer.parseInt(systemConfigBean.getConfigValue());
                    break;
                case 2:
                    AppUtils.maxRetry = Integer.parseInt(systemConfigBean.getConfigValue());
                    break;
                case 3:
                    AppUtils.rewardCount = Integer.parseInt(systemConfigBean.getConfigValue());
                    break;
                case 4:
                    AppUtils.retryTimeoutSeconds = Integer.parseInt(systemConfigBean.getConfigValue());
                    break;
                case 5:
                    AppUtils.timeoutSeconds = Integer.parseInt(systemConfigBean.getConfigValue());
                    break;
            }
        }
        return this.source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void respError(int i, String str) {
        // Only logs the failure; no AppUtils field is changed.
        Log.d("zpwTest", "获取系统配置失败");
    }
}
