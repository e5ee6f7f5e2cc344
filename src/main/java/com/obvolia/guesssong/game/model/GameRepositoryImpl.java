/*
 * Requests for the answer game. Each method gets the shared API from RetrofitClient's singleton
 * and returns that call's Observable as it is. Two methods, submitAnswer and getExamQuestion,
 * first build a map holding a millisecond timestamp string and pass it with a path to
 * RequestSigner.signRequest, and only then make the call. The class has no fields, so its methods
 * share no state here.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.AnswerRedPackBean;
import com.obvolia.guesssong.bean.AnswerResualtBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.SignBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.view.GameApi;
import com.obvolia.guesssong.util.RequestSigner;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题游戏相关网络请求仓库实现类
 * 负责处理游戏核心答题接口与核心功能接口调用
 */
public class GameRepositoryImpl implements GameApi {
    /**
     * 提交答题结果
     * @param option 用户选择的答案选项
     * @param questionId 题目ID
     * @param read 对应请求字段 readTollgate
     * @return 包含答题结果的响应体
     */
    @Override
    public Observable<BaseObjectBean<AnswerResualtBean>> submitAnswer(String option, String questionId, boolean read) {
        /*---------------------------------签名逻辑-------------------------------*/
        JSONObject jsonBody = new JSONObject();
        // The body carries option, questionId and readTollgate. If a put throws, the stack trace
        // is printed and the body is still sent with whatever keys were already put.
        try {
            jsonBody.put("option", option);
            jsonBody.put("questionId",questionId);
            jsonBody.put("readTollgate",read);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 1. 准备签名参数
        Map<String, Object> signParams = new HashMap<>();
        // The signing map repeats the body's three fields but keeps their own types, so read stays
        // a Boolean rather than text.
        signParams.put("option", option);                // String类型
        signParams.put("questionId", questionId);      // String类型
        signParams.put("readTollgate", read);            // boolean类型
        // System.currentTimeMillis() + "" turns the long into its decimal text, so the timestamp
        // is signed as a String and not as a number.
        signParams.put("timestamp", System.currentTimeMillis() + "");                            // String类型

        // 2. 生成签名
        RequestSigner.signRequest(signParams,"tollgate");

        /*---------------------------------业务逻辑-------------------------------*/
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonBody.toString());
        //调用接口
        return RetrofitClient.getInstance().getApi().submitTollgate(requestBody);
    }
    /**
     * 获取抽奖奖品列表
     * @return 包含奖品列表的响应体
     */
    @Override
    public Observable<BaseObjectBean<LotteryPrizesBean>> getLotteryPrizes() {
        // This is the same getLotteryPrizes call that CashRepositoryImpl.getLotteryPrizes makes.
        return RetrofitClient.getInstance().getApi().getLotteryPrizes();
    }
    /**
     * 获取用户游戏数据
     * @return 游戏用户信息
     */
    @Override
    public Observable<BaseObjectBean<GameUserInfoBean>> getGameUserInfo() {
        // This is the same getGameUserInfo call that TaskRepositoryImpl.getGameUserInfo makes.
        return RetrofitClient.getInstance().getApi().getGameUserInfo();
    }

    /**
     * 获取签到信息
     * @return 包含签到信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<SignBean>> getSignInfo() {
        // This call has no parameters and is not signed.
        return RetrofitClient.getInstance().getApi().getSignInfo();
    }

    /**
     * 获取答题红包信息
     * @return 包含红包信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<AnswerRedPackBean>> getAnswerRedPack() {
        // The red packet bean comes from the getRedPacketStatus endpoint.
        return RetrofitClient.getInstance().getApi().getRedPacketStatus();
    }

    /**
     * 获取首页信息
     * @return 首页信息
     */
    @Override
    public Observable<BaseObjectBean<HomeInfoBean>> getHomeInfo() {
        // The home info is read from the getFakeInfo endpoint and typed as HomeInfoBean.
        return RetrofitClient.getInstance().getApi().getFakeInfo();
    }

    /**
     * 获取分享信息
     * @return 分享信息
     */
    @Override
    public Observable<BaseObjectBean<String>> getShareInfo() {
        // The share info String comes from the annoLogin endpoint.
        return RetrofitClient.getInstance().getApi().annoLogin();
    }

    /**
     * 获取新题目
     * @return 包含题目信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<ExamQuestionBean>> getExamQuestion() {
        // Only the timestamp is signed here, under the path "tollgate/new".
        Map<String, Object>  Mape= new HashMap<>();
        Mape.put("timestamp", System.currentTimeMillis()+"");
        RequestSigner.signRequest(Mape,"tollgate/new");
        // getNewTollgate takes no arguments.
        return RetrofitClient.getInstance().getApi().getNewTollgate();
    }

    /**
     * 获取用户信息
     * @return 用户信息
     */
    @Override
    public Observable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        // This returns UserInfoBean from its own endpoint, unlike getGameUserInfo, which returns
        // GameUserInfoBean.
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    /**
     * 获取公告信息
     * @return 公告信息
     */
    @Override
    public Observable<BaseObjectBean<String>> getNoticeInfo() {
        // The notice String comes from the getOnlineReward endpoint.
        return RetrofitClient.getInstance().getApi().getOnlineReward();
    }

    /**
     * 获取放松提示信息
     * @return 放松提示信息
     */
    @Override
    public Observable<BaseObjectBean<String>> getRelaxInfo() {
        // The relax String comes from the getAppStartInit endpoint.
        return RetrofitClient.getInstance().getApi().getAppStartInit();
    }

    /**
     * 检查功能是否可用
     * @return 是否可用
     */
    @Override
    public Observable<BaseObjectBean<Boolean>> checkAvailable() {
        // This is the same checkNewUserCashDrawUsed call used by PkRepositoryImpl.checkPkStatus
        // and SpeedRepositoryImpl.checkEligibility.
        return RetrofitClient.getInstance().getApi().checkNewUserCashDrawUsed();
    }

    /**
     * 检查版本更新
     * @param versionCode 当前版本号
     * @return 版本更新信息
     */
    @Override
    public Observable<BaseObjectBean<VersionInfoBean>> checkVersion(Integer versionCode) {
        // The Integer versionCode is passed on as it is. UserRepositoryImpl.getVersionInfo calls
        // the same endpoint with a primitive int.
        return RetrofitClient.getInstance().getApi().getVersionInfo(versionCode);
    }
}
