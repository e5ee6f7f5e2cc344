/*
 * Requests for racing mode. submitSpeedResult signs its four result values and a millisecond
 * timestamp string under the path "racing", then sends the same four values to submitRacingResult.
 * The two getters go straight to the API without signing. SpeedRepositoryImpl.getSpeedTopicList
 * uses the same getRacingQuestions endpoint as getSpeedTopics here.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.view.SpeedApi;
import com.obvolia.guesssong.util.RequestSigner;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞速模式相关网络请求仓库实现类
 * 负责处理竞速模式接口调用
 */
public class RacingRepositoryImpl implements SpeedApi {

    /**
     * 速答提交
     * @param answerNum 答题数量
     * @param avgTime 平均时间
     * @param correctRate 正确率
     * @param reward 奖励
     * @return 包含提交结果的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> submitSpeedResult(int answerNum, Float avgTime, Float correctRate, Integer reward) {

        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        // answerNum is autoboxed to an Integer in the map. avgTime, correctRate and reward keep
        // their boxed types, so a null among them goes into the map as a null value.
        signParams.put("answerNum", answerNum);                // Integer类型
        signParams.put("avgTime", avgTime);            // Float类型
        signParams.put("correctRate", correctRate);                // Float类型
        signParams.put("reward", reward);                // Integer类型
        // The timestamp is signed as the decimal text of the current milliseconds.
        signParams.put("timestamp", System.currentTimeMillis()+"");

        // 2. 生成签名
        RequestSigner.signRequest(signParams,"racing");

    //调用接口
        return RetrofitClient.getInstance().getApi().submitRacingResult(answerNum,avgTime,correctRate,reward);
    }

    /**
     * 获取速答题题库信息
     * @return 包含题库信息的响应体
     */
    @Override
    public Observable<BaseArrayBean<SpeedTopicBean>> getSpeedTopics() {
        // This is the same getRacingQuestions call that SpeedRepositoryImpl.getSpeedTopicList
        // makes.
        return RetrofitClient.getInstance().getApi().getRacingQuestions();
    }

    /**
     * 获取速答次数
     * @return 包含次数信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<Integer>> getSpeedTimes() {
        // The Integer count comes from the getRacingDoubleReward endpoint.
        return RetrofitClient.getInstance().getApi().getRacingDoubleReward();
    }


}
