/*
 * Declares the game server's REST endpoints for Retrofit. Each method maps to a path relative to
 * the base URL that RetrofitClient supplies, and calling it returns an RxJava Observable that
 * sends the request only when subscribed. Single results arrive wrapped in BaseObjectBean and
 * lists in BaseArrayBean, both decoded by the JsonConverterFactory that RetrofitClient registers.
 * Every call passes through HeaderInterceptor, which adds the token and device headers and reads
 * server settings back from the response headers.
 */
package com.obvolia.guesssong.api;

import com.obvolia.guesssong.bean.AnswerRedPackBean;
import com.obvolia.guesssong.bean.AnswerResualtBean;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.bean.MyPropBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.bean.SignBean;
import com.obvolia.guesssong.bean.SpeedBestInfoBean;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.bean.SystemConfigBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.bean.pkResutV2Bean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The paths have no leading slash, so Retrofit appends them after the base URL's last segment
 * (…/gsg-user/api/) instead of replacing that path.
 */
public interface GameApi {
    @GET("anno-login")
    Observable<BaseObjectBean<String>> annoLogin();

    @GET("wallet/check-new-user-cash-draw-used")
    Observable<BaseObjectBean<Boolean>> checkNewUserCashDrawUsed();

    @GET("red-packet/tollgate/deny")
    Observable<BaseObjectBean<String>> denyRedPacket();

    @PUT("physical/power/deduct")
    Observable<BaseObjectBean<String>> deductPhysicalPower();

    @GET("course/answer")
    Observable<BaseObjectBean<String>> getCourseAnswer();

    /**
     * questionId fills the {questionId} path segment, which Retrofit URL-encodes, while
     * errorAnswer is sent as a query parameter.
     */
    @GET("props/eliminate-wrong-answer/{questionId}")
    Observable<BaseObjectBean<String>> eliminateWrongAnswer(@Path("questionId") String questionId, @Query("errorAnswer") String errorAnswer);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET("wallet/cash-draw-history")
    Observable<BaseObjectBean<CashDrawHistoryBean>> getCashDrawHistory(@Query("asc") Boolean asc, @Query("currentPage") Integer currentPage, @Query("size") Integer size, @Query("sortField") String sortField);

    @GET("wallet/cash-draws")
    Observable<BaseObjectBean<String>> getCashDraws();

    @GET("wallet/cash-draws/{itemId}")
    Observable<BaseObjectBean<String>> getCashDrawItem(@Path("itemId") String itemId);

    @GET("wallet/cash-draw-item-list")
    Observable<BaseArrayBean<CashDrawListBean>> getCashDrawItemList();

    @GET("task/daily-complete-status")
    Observable<BaseObjectBean<String>> getDailyCompleteStatus();

    @GET("task/daily-list")
    Observable<BaseArrayBean<TaskDailyInfoBean>> getDailyTaskList();

    @GET("fake/info")
    Observable<BaseObjectBean<HomeInfoBean>> getFakeInfo();

    @GET("rank/board/draws-hint")
    Observable<BaseArrayBean<DrawsHintsBean>> getDrawsHints();

    /**
     * Uses the same path as getUserGameInfo below; only the bean type the JSON is decoded into
     * differs.
     */
    @GET("user-game-info")
    Observable<BaseObjectBean<GameUserInfoBean>> getGameUserInfo();

    @GET("version/review")
    Observable<BaseObjectBean<Boolean>> getVersionReview();

    @GET("signIn/reward/double")
    Observable<BaseObjectBean<Integer>> getSignInDouble();

    @GET("lottery")
    Observable<BaseObjectBean<LuckyDrawBean>> getLuckyDraw();

    @GET("lottery/config")
    Observable<BaseArrayBean<LuckyDrawBean>> getLuckyDrawConfig();

    @GET("wallet/lottery-prizes")
    Observable<BaseObjectBean<LotteryPrizesBean>> getLotteryPrizes();

    @GET("props")
    Observable<BaseArrayBean<MyPropBean>> getMyProps();

    @GET("tollgate/new")
    Observable<BaseObjectBean<ExamQuestionBean>> getNewTollgate();

    @GET("info")
    Observable<BaseObjectBean<UserInfoBean>> getUserInfo();

    /**
     * Same endpoint as getGameUserInfo, decoded into UserGameInfoBean instead.
     */
    @GET("user-game-info")
    Observable<BaseObjectBean<UserGameInfoBean>> getUserGameInfo();

    @GET("online/reward")
    Observable<BaseObjectBean<String>> getOnlineReward();

    @GET("props/proper-answer/{questionId}")
    Observable<BaseObjectBean<String>> getProperAnswer(@Path("questionId") String questionId);

    /**
     * Paging works like getCashDrawHistory: a null page or size is omitted from the query.
     */
    @GET("pk/rank/list")
    Observable<BaseObjectBean<PkRankListBean>> getPkRankList(@Query("currentPage") Integer currentPage, @Query("size") Integer size);

    @GET("pk/info")
    Observable<BaseObjectBean<PkInfoBean>> getPkInfo();

    @GET("rank/board")
    Observable<BaseArrayBean<RankingListBean>> getRankingList();

    @GET("racing/double-reward")
    Observable<BaseObjectBean<Integer>> getRacingDoubleReward();

    @GET("racing/best-record")
    Observable<BaseObjectBean<SpeedBestInfoBean>> getRacingBestRecord();

    @GET("props/random")
    Observable<BaseObjectBean<String>> getRandomProps();

    @GET("racing/question")
    Observable<BaseArrayBean<SpeedTopicBean>> getRacingQuestions();

    @GET("racing/info")
    Observable<BaseObjectBean<SpeedInfoBean>> getRacingInfo();

    @GET("signIn")
    Observable<BaseObjectBean<SignBean>> getSignInfo();

    @GET("system-config/list")
    Observable<BaseArrayBean<SystemConfigBean>> getSystemConfigList();

    /**
     * Sent as a POST with no body; the only input is the task id in the path.
     */
    @POST("task/reward/double/daily/{taskId}")
    Observable<BaseObjectBean<String>> doubleDailyTaskReward(@Path("taskId") String taskId);

    @GET("lottery/reward/double/{lotteryId}")
    Observable<BaseObjectBean<String>> doubleLotteryReward(@Path("lotteryId") String lotteryId);

    @POST("task/daily-collect/{taskId}")
    Observable<BaseObjectBean<String>> collectDailyTask(@Path("taskId") String taskId);

    @POST("task/daily-receive/{taskId}")
    Observable<BaseObjectBean<String>> receiveDailyTask(@Path("taskId") String taskId);

    @POST("task/tollgate-collect/{taskId}")
    Observable<BaseObjectBean<String>> collectTollgateTask(@Path("taskId") String taskId);

    @GET("task/tollgate-list")
    Observable<BaseArrayBean<TaskTollgateInfoBean>> getTollgateList();

    @GET("task/tollgate-complete-status")
    Observable<BaseArrayBean<String>> getTollgateCompleteStatus();

    @GET("props/overtime")
    Observable<BaseObjectBean<String>> overtimeProps();

    @GET("red-packet/tollgate/open")
    Observable<BaseObjectBean<String>> openRedPacketTollgate();

    /**
     * win travels as a string query value rather than a boolean, so the caller chooses its text
     * form; a null userPoint drops that parameter.
     */
    @POST("pk/v2/pk_result")
    Observable<BaseObjectBean<pkResutV2Bean>> submitPkResult(@Query("pkId") String pkId, @Query("userPoint") Integer userPoint, @Query("win") String win);

    @POST("pk/v2/match-user")
    Observable<BaseObjectBean<SearchPkOpponentV2Bean>> matchPkOpponent();

    /**
     * All four racing statistics go in the query string, not in a body; a null argument omits its
     * key.
     */
    @POST("racing")
    Observable<BaseObjectBean<String>> submitRacingResult(@Query("answerNum") Integer answerNum, @Query("avgTime") Float avgTime, @Query("correctRate") Float correctRate, @Query("reward") Integer reward);

    @POST("signIn")
    Observable<BaseObjectBean<String>> signIn();

    /**
     * Takes a prebuilt RequestBody, which Retrofit sends as-is, so the caller decides the content
     * type and encoding of the answer data.
     */
    @POST("tollgate")
    Observable<BaseObjectBean<AnswerResualtBean>> submitTollgate(@Body RequestBody requestBody);

    /**
     * Both the anonymous user id and the login code travel as query parameters on a POST with no
     * body.
     */
    @POST("wx-login")
    Observable<BaseObjectBean<String>> wxLogin(@Query("annoUserId") String annoUserId, @Query("code") String code);

    /**
     * Like submitTollgate, the caller builds the body, here sent with PUT to the same info path
     * that getUserInfo reads.
     */
    @PUT("info")
    Observable<BaseObjectBean<String>> updateUserInfo(@Body RequestBody requestBody);

    @GET("red-packet/tollgate/status")
    Observable<BaseObjectBean<AnswerRedPackBean>> getRedPacketStatus();

    @GET("app-start-init")
    Observable<BaseObjectBean<String>> getAppStartInit();

    /**
     * The client's version number goes in the query; a null value sends the request without it.
     */
    @GET("version")
    Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo(@Query("versionNumber") Integer versionNumber);
}
