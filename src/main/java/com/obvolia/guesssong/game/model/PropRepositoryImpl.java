/*
 * Requests for props used during a question. Each signing method puts a millisecond timestamp
 * string, plus any ids, into a new map, passes it with a path to RequestSigner.signRequest, and
 * then calls the matching API method. For eliminateWrongAnswer and useProperAnswerProp, the path
 * is built from the same values sent in the request. The class implements no interface and keeps
 * no state. getMyProps is the only method that goes straight to the API without signing.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.MyPropBean;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RequestSigner;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 道具相关网络请求仓库实现类
 * 负责处理道具查询、使用等功能接口调用
 */
public class PropRepositoryImpl {



    /**
     * 使用排除错误答案道具
     * @param questionId 题目ID
     * @param errorAnswer 错误答案
     * @return 包含使用结果的响应体
     */
        public Observable<BaseObjectBean<String>> eliminateWrongAnswer(String questionId, String errorAnswer) {
        //埋点
        AnalyticsEvents.trackRemoveErrorClick();
        // The click event is tracked first, on every call. A null errorAnswer then becomes an
        // empty string, so the map, the path and the API call all get that same value instead of
        // null.
        if (errorAnswer==null){
            errorAnswer="";
        }

        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("timestamp", System.currentTimeMillis()+"");                            // 字符串类型
        // Both values are also joined into the signing path. For example, questionId "q1" with
        // errorAnswer "B" gives "props/eliminate-wrong-answer/q1?errorAnswer=B".
        signParams.put("questionId", questionId);                // String类型
        signParams.put("errorAnswer", errorAnswer);                // String类型
        // 2. 生成签名，签名路径包含路径参数和查询参数
        RequestSigner.signRequest(signParams,"props/eliminate-wrong-answer/"+questionId+"?errorAnswer="+errorAnswer);
        // The API gets the same errorAnswer that was signed, including one that was replaced after
        // being null.
        return RetrofitClient.getInstance().getApi().eliminateWrongAnswer(questionId, errorAnswer);
    }


    /**
     * 获取玩家道具的方法
     * @return 包含我的道具的响应体
     */
    public Observable<BaseArrayBean<MyPropBean>> getMyProps() {
        // This call takes no arguments and is not signed.
        return RetrofitClient.getInstance().getApi().getMyProps();
    }



    /**
     * 上报道具超时
     * @return 上报结果
     */
        public Observable<BaseObjectBean<String>> reportPropsOvertime() {
        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        // Only the timestamp is signed, under the path "props/overtime".
        signParams.put("timestamp", System.currentTimeMillis()+"");

        // 2. 生成签名
        RequestSigner.signRequest(signParams,"props/overtime");
        // overtimeProps takes no arguments.
        return RetrofitClient.getInstance().getApi().overtimeProps();
    }


    /**
     * 使用正确答案道具
     * @return 使用结果
     */
        public Observable<BaseObjectBean<String>> useProperAnswerProp(String id) {

        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        // The id is signed as questionId and added to the end of the path, so id "7" gives
        // "props/proper-answer/7". There is no null check here, so a null id makes the path
        // "props/proper-answer/null".
        signParams.put("timestamp", System.currentTimeMillis()+"");
        signParams.put("questionId", id);
                    // 2. 生成签名
        RequestSigner.signRequest(signParams,"props/proper-answer/"+id);


        // getProperAnswer gets the same id that was signed.
        return RetrofitClient.getInstance().getApi().getProperAnswer(id);
    }

    /**
     * 获取随机道具
     * @return 包含随机道具信息的响应体
     */
        public Observable<BaseObjectBean<String>> getRandomProp() {
        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        // Only the timestamp is signed, under the path "props/random".
        signParams.put("timestamp", System.currentTimeMillis()+"");
        // 2. 生成签名
        RequestSigner.signRequest(signParams,"props/random");

        // getRandomProps takes no arguments.
        return RetrofitClient.getInstance().getApi().getRandomProps();
    }

}
