package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.AvailabilityApi;

import io.reactivex.Observable;

/**
 * 可用状态查询网络请求仓库实现类
 */
public class StatusRepositoryImpl implements AvailabilityApi {

    /**
     * 查询是否可用
     * @return 包含状态信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<Boolean>> isAvailable() {
        // getVersionReview is a different call from the checkNewUserCashDrawUsed used by the game,
        // PK and speed repositories.
        return RetrofitClient.getInstance().getApi().getVersionReview();
    }
}
