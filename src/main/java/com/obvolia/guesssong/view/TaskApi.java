package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;

import io.reactivex.Observable;

/**
 * 任务接口
 */
public interface TaskApi {
    /**
     * 每日任务 是否双倍奖励 查询
     */
    Observable<BaseObjectBean<String>> getDoubleDailyReward();

    /**
     * 每日任务列表查询
     */
    Observable<BaseArrayBean<TaskDailyInfoBean>> getDailyTaskList();

    /**
     * 关卡任务列表查询
     */
    Observable<BaseArrayBean<TaskTollgateInfoBean>> getTollgateTaskList();

    /**
     * 判断领取按钮是否显示
     */
    Observable<BaseArrayBean<String>> getTollgateCompleteStatus();

    /**
     * 每日任务领取确认
     */
    Observable<BaseObjectBean<String>> receiveDailyTask(String packageId);

    /**
     * 完成每日任务
     */
    Observable<BaseObjectBean<String>> completeDailyTask(String taskId);

    /**
     * 每日任务奖励领取
     */
    Observable<BaseObjectBean<String>> collectDailyTask(String packageId);

    /**
     * 关卡任务奖励领取
     */
    Observable<BaseObjectBean<String>> collectTollgateTask(String map);

    /**
     * 个人信息查询
     */
    Observable<BaseObjectBean<GameUserInfoBean>> getGameUserInfo();
}
