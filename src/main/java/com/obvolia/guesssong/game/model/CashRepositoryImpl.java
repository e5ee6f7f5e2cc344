package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;
import com.obvolia.guesssong.view.CashApi;

import io.reactivex.Observable;

/**
 * 现金提现相关网络请求仓库实现类
 */
public class CashRepositoryImpl implements CashApi {

    /**
     * 保存用户昵称
     * @param nickname 新昵称
     * @return 包含保存结果的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> saveNickname(String nickname) {
        // Despite the name, the value is a cash draw item id (GameInfoPresenter.cashDrawById);
        // the nickname is changed by UserRepositoryImpl.submitAppInfo.
        return RetrofitClient.getInstance().getApi().getCashDrawItem(nickname);
    }

    /**
     * 获取抽奖奖品列表
     * @return 包含奖品列表的响应体
     */
    @Override
    public Observable<BaseObjectBean<LotteryPrizesBean>> getLotteryPrizes() {
        return RetrofitClient.getInstance().getApi().getLotteryPrizes();
    }

    /**
     * 使用优惠券码
     * @param code 优惠券码
     * @return 包含使用结果的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> useCoupon(String code) {
        // The code is passed through unchanged, with no empty or null check.
        return RetrofitClient.getInstance().getApi().doubleLotteryReward(code);
    }

    /**
     * 获取用户游戏信息
     * @return 用户游戏信息
     */
    @Override
    public Observable<BaseObjectBean<UserGameInfoBean>> getUserGameInfo() {
        // This is the same call as RankingRepositoryImpl.getUserGameInfo.
        return RetrofitClient.getInstance().getApi().getUserGameInfo();
    }

    /**
     * 获取提现通道列表
     * @return 提现通道列表
     */
    @Override
    public Observable<BaseArrayBean<CashDrawListBean>> getCashDrawList() {
        return RetrofitClient.getInstance().getApi().getCashDrawItemList();
    }

    /**
     * 执行提现操作
     * @return 提现结果
     */
    @Override
    public Observable<BaseObjectBean<String>> cashDraw() {
        // No channel or amount is passed from here.
        return RetrofitClient.getInstance().getApi().getCashDraws();
    }
}
