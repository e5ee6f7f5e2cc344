/*
 * Requests for daily and tollgate tasks. Each method passes its id, if it has one, unchanged to
 * the matching API call and returns that Observable. Only collectTollgateTask signs before
 * calling, and it signs just a millisecond timestamp string under a fixed path. The class keeps no
 * state, so the caller must keep any order the server needs between receiving, completing and
 * collecting a task.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;
import com.obvolia.guesssong.view.TaskApi;
import com.obvolia.guesssong.util.RequestSigner;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务系统相关网络请求仓库实现类
 * 负责处理任务系统相关功能接口调用
 */
public class TaskRepositoryImpl implements TaskApi {

    /**
     * 完成日常任务
     *
     * @return 包含任务完成信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> completeDailyTask(String id) {
        // completeDailyTask sends the id to the doubleDailyTaskReward endpoint.
        return RetrofitClient.getInstance().getApi().doubleDailyTaskReward(id);
    }

    /**
     * 获取用户游戏数据
     *
     * @return 用户游戏信息
     */
    @Override
    public Observable<BaseObjectBean<GameUserInfoBean>> getGameUserInfo() {
        // This is the same getGameUserInfo call that GameRepositoryImpl.getGameUserInfo makes.
        return RetrofitClient.getInstance().getApi().getGameUserInfo();
    }

    /**
     * 接取日级任务
     *
     * @return 包含任务接取信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> receiveDailyTask(String id) {
        // The id goes unchanged to receiveDailyTask, and nothing is signed.
        return RetrofitClient.getInstance().getApi().receiveDailyTask(id);
    }

    /**
     * 领取日级任务
     *
     * @return 包含任务领取信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> collectDailyTask(String id) {
        // The id goes unchanged to collectDailyTask without signing, unlike collectTollgateTask.
        return RetrofitClient.getInstance().getApi().collectDailyTask(id);

    }


    /**
     * 领取关卡任务
     *
     * @return 包含任务领取信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> collectTollgateTask(String id) {
        //  生成签名，只签时间戳和固定路径
        Map<String, Object> signParams = new HashMap<>();
        // The id is left out of the signed map.
        signParams.put("timestamp", System.currentTimeMillis()+"");

        // The fixed path ends with a slash and does not contain the id, so the signature input is
        // the same for every task id.
        RequestSigner.signRequest(signParams,"task/tollgate-collect/");
        //调用接口
        return RetrofitClient.getInstance().getApi().collectTollgateTask(id);
    }

    /**
     * 获取关卡完成状态
     *
     * @return 包含关卡完成状态的响应体
     */
    @Override
    public Observable<BaseArrayBean<String>> getTollgateCompleteStatus() {
        // The completion status comes back as an array of strings.
        return RetrofitClient.getInstance().getApi().getTollgateCompleteStatus();
    }

    /**
     * 获取日级任务列表
     *
     * @return 日级任务列表
     */
    @Override
    public Observable<BaseArrayBean<TaskDailyInfoBean>> getDailyTaskList() {

        // The daily tasks arrive as an array of TaskDailyInfoBean.
        return RetrofitClient.getInstance().getApi().getDailyTaskList();

    }

    /**
     * 获取关卡任务列表
     *
     * @return 关卡任务列表
     */
    @Override
    public Observable<BaseArrayBean<TaskTollgateInfoBean>> getTollgateTaskList() {
        // The tollgate tasks come from the getTollgateList endpoint.
        return RetrofitClient.getInstance().getApi().getTollgateList();
    }

    /**
     * 获取日级任务双倍奖励
     *
     * @return 日级任务双倍奖励
     */
    @Override
    public Observable<BaseObjectBean<String>> getDoubleDailyReward() {
        // getDoubleDailyReward reads from the getDailyCompleteStatus endpoint, while
        // completeDailyTask is the method that uses doubleDailyTaskReward.
        return RetrofitClient.getInstance().getApi().getDailyCompleteStatus();
    }
}
