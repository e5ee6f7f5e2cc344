/*
 * Reports user actions as named counting events to MobclickAgent, and every MobclickAgent call
 * passes the application instance from BaseApplication as the context. Each public method sends
 * one fixed event id. trackAnswerSuccess, trackDouble and trackResurgence each also call a second
 * tracking method, so one call records two events. trackAnswerClick attaches an index attribute,
 * and trackShow5Ad reports its event to AppLog as well. The methods keep no state and can be
 * called in any order once the application instance exists.
 */
package com.obvolia.guesssong.util;

import com.bytedance.applog.AppLog;
import com.obvolia.guesssong.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计<br/>
 */
public class AnalyticsEvents {
    /*答题-点击答案*/
    public static void trackAnswerClick(int answerIndex) {
        // The chosen option's index is sent as the event attribute "index", so clicks can be split
        // by option; with answerIndex 2 the event carries {index=2}.
        Map<String, Object> params = new HashMap<>();
        params.put("index", answerIndex);
        MobclickAgent.onEventObject(BaseApplication.getInstance(), "click_answer", params);
    }

    /*用户-正确答案点击累计*/
    public static void trackCorrectAnswer() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_correct_answer");
    }

    /*复活-立即复活点击累计*/
    public static void trackReplyNow() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_reply_now");
    }

    /*复活-复活点击累计*/
    public static void trackResurrection() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_resurrection");
    }

    /*领取-二倍领取累计*/
    public static void trackDoubleClaim() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "double_claim");
    }

    /*猜歌中心-页面展示累计*/
    public static void trackGuessMusicPage() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "guess_music_page");
    }

    /*抽奖-页面展示累计*/
    public static void trackLuckDrawPage() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "luck_draw_page");
    }

    /*排行榜-页面展示累计*/
    public static void trackRankingListPage() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ranking_list_page");
    }

    /*用户-移除一个错误点击累计*/
    public static void trackRemoveErrorClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "remove_an_error_click");
    }

    /*答题-放弃复活累计*/
    public static void trackAbandonResurgence() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "abandon_resurgence");
    }

    /*答题-错误*/
    public static void trackAnswerError() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_answer_error");
    }

    /*答题-正确*/
    public static void trackAnswerSuccess() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_answer_success");
        // Because of this chained call, one correct answer is counted under both
        // click_answer_success and click_correct_answer, and calling trackCorrectAnswer separately
        // as well would count it twice.
        trackCorrectAnswer();
        //用户-正确答案曝光累计
    }

    /*领取-二倍点击*/
    public static void trackDouble() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "click_double");
        // Records click_double and then the cumulative double_claim event in one call.
        trackDoubleClaim();
    }

    /*答题-下一题按钮点击查看下一题*/
    public static void trackNext() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "next");
    }

    /*复活-复活*/
    public static void trackResurgence() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "resurgence");
        // Pairs resurgence with the cumulative click_resurrection event in the same way.
        trackResurrection();
    }

    /*领取-二倍签到领取*/
    public static void trackSignDouble() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "sign_double");
    }

    /*视频观看-10金币奖励观看累计*/
    public static void trackShow10Ad() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "show_10_ad");
    }

    /*视频观看-15金币奖励观看累计*/
    public static void trackShow15Ad() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "show_15_ad");
    }

    /*视频观看-20金币奖励观看累计*/
    public static void trackShow20Ad() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "show_20_ad");
    }

    /*视频观看-5金币奖励观看累计*/
    public static void trackShow5Ad() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "show_5_ad");
        // AppLog.onEventV3 takes its parameters as a JSONObject, and one fixed key/value pair is
        // sent as that object.
        JSONObject event_data = new JSONObject();
        try {
            event_data.put("nul_value", "be_null");
        } catch (JSONException e) {
            // If put throws, the exception is only printed and AppLog still receives event_data
            // without the pair.
            e.printStackTrace();
        }
        AppLog.onEventV3("show_5_ad", event_data);
    }

    /*签到-签到点击累计*/
    public static void trackSignInPage() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "sign_in_page");
    }

    /*任务中心-点击量*/
    public static void trackTaskCenterShow() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "task_center_show");
    }

    /*钱包-钱包点击量*/
    public static void trackWalletPage() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "wallet_page");
    }

    /**
     * Records app_end with no attributes; like the other methods, it uses the application instance
     * as the context rather than an activity.
     */
    public static void trackAppEnd() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "app_end");
    }

}
