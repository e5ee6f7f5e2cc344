/*
 * Requests for PK settlement. submitPkResult signs its three arguments plus a millisecond
 * timestamp string under the path "pk/v2/pk_result", then calls the API with the same three
 * values. deductPhysicalPower goes straight to the API. The class keeps no state.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.pkResutV2Bean;
import com.obvolia.guesssong.view.PkResultApi;
import com.obvolia.guesssong.util.RequestSigner;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 对战结算v2相关网络请求仓库实现类
 * 负责处理结算v2接口调用
 */
public class PkResultRepositoryImpl implements PkResultApi {


    /**
     * Signing runs when this method is called, before the Observable is returned.
     */
    @Override
    public Observable<BaseObjectBean<pkResutV2Bean>> submitPkResult(String pkId, Integer userPoint, String win) {
        /*---------------------------------签名逻辑-------------------------------*/
        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("pkId", pkId);                // 字符串类型
        // userPoint goes into the map as an Integer, while pkId, win and the timestamp go in as
        // strings.
        signParams.put("userPoint", userPoint);      // Integer类型
        signParams.put("win", win);                // 字符串类型
        signParams.put("timestamp", System.currentTimeMillis()+"");                            // 字符串类型

        // 2. 生成签名
        RequestSigner.signRequest(signParams,"pk/v2/pk_result");
        /*---------------------------------业务逻辑-------------------------------*/
        //调用接口
        return RetrofitClient.getInstance().getApi().submitPkResult(pkId,userPoint,win);

}

    @Override
    public Observable<BaseObjectBean<String>> deductPhysicalPower() {
        // This call takes no arguments and is not signed, unlike submitPkResult.
        return RetrofitClient.getInstance().getApi().deductPhysicalPower();
    }

}
