package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;

import io.reactivex.Observable;

/**
 * 领取流量金
 */
public interface CashApi {

    /**
     * 个人信息查询
     */
    Observable<BaseObjectBean<UserGameInfoBean>> getUserGameInfo();


    /**
     * 更新用户昵称
     */
    Observable<BaseObjectBean<String>> saveNickname(String nickname);

    /**
     * 流量金领取
     */
    Observable<BaseObjectBean<String>> useCoupon(String buyOrderId);

    /**
     * 提现列表查询
     */
    Observable<BaseArrayBean<CashDrawListBean>> getCashDrawList();

    /**
     * 提现申请
     */
    Observable<BaseObjectBean<String>> cashDraw();

    /**
     * 流量金双倍领取查询
     */
    Observable<BaseObjectBean<LotteryPrizesBean>> getLotteryPrizes();
}
