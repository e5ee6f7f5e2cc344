/*
 * Declares the game screen's server calls, each returning an RxJava Observable of a BaseObjectBean
 * that wraps the result type. Answer submission sends the exam id, the chosen answer id and an
 * overtime flag, and the version check sends the current version code. checkAvailable has the same
 * result type as AvailabilityApi.isAvailable, and checkVersion the same as
 * VersionApi.getVersionInfo.
 */
package com.obvolia.guesssong.view;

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

import io.reactivex.Observable;

public interface GameApi {

    /**
     * 提交题目答案
     *
     * @param examId     题目id
     * @param choice     用户选择答案id
     * @param isOvertime 用户是否超时提交题目答案
     */
    Observable<BaseObjectBean<AnswerResualtBean>> submitAnswer(String examId, String choice, boolean isOvertime);

    /**
     * 刮刮卡查询
     */
    Observable<BaseObjectBean<LotteryPrizesBean>> getLotteryPrizes();

    /**
     * 获取个人信息背景
     */
    Observable<BaseObjectBean<GameUserInfoBean>> getGameUserInfo();

    /**
     * 签到信息查询
     */
    Observable<BaseObjectBean<SignBean>> getSignInfo();

    /**
     * 答题红包显示信息查询
     */
    Observable<BaseObjectBean<AnswerRedPackBean>> getAnswerRedPack();

    /**
     * 首页信息查询
     */
    Observable<BaseObjectBean<HomeInfoBean>> getHomeInfo();

    /**
     * Result is a bare String inside BaseObjectBean, as for the notice and relax queries.
     */
    Observable<BaseObjectBean<String>> getShareInfo();

    /**
     * 获取一道试题
     */
    Observable<BaseObjectBean<ExamQuestionBean>> getExamQuestion();

    /**
     * 获取用户信息
     */
    Observable<BaseObjectBean<UserInfoBean>> getUserInfo();

    /**
     * Sends no parameters and returns a String payload.
     */
    Observable<BaseObjectBean<String>> getNoticeInfo();

    /**
     * Same shape as getNoticeInfo: no parameters and a String payload.
     */
    Observable<BaseObjectBean<String>> getRelaxInfo();

    /**
     * 系统可用性检查
     */
    Observable<BaseObjectBean<Boolean>> checkAvailable();

    /**
     * 检查App 是否可更新
     * @param versionCode 当前应用版本码
     */
    Observable<BaseObjectBean<VersionInfoBean>> checkVersion(Integer versionCode);

}
