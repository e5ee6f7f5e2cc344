/*
 * BaseView extension whose methods are success callbacks for the cash screen's requests, with list
 * results arriving in BaseArrayBean and single results in BaseObjectBean.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;

public interface CashDrawView extends BaseView {
    void onCashDrawListSuccess(BaseArrayBean<CashDrawListBean> baseArrayBeanList );

    void onCashDrawsSuccess(BaseObjectBean<String> baseObjectBean);

    /**
     * Carries the same LotteryPrizesBean type that CashApi.getLotteryPrizes returns.
     */
    void onLotteryPrizesSuccess(BaseObjectBean<LotteryPrizesBean> info);

    void onCashDrawByIdSuccess(BaseObjectBean<String> info);

    void onLotteryDoubleRewardSuccess(BaseObjectBean<String> info);

    void onUserGameInfoSuccess(BaseObjectBean<UserGameInfoBean> info);
}
