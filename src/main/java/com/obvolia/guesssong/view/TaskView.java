package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;

/**
 * 任务 View
 */
public interface TaskView extends BaseView {
    /**
     * 每日任务列表查询
     */
    void taskDailyList(BaseArrayBean<TaskDailyInfoBean> info);

    /**
     * 关卡任务列表查询
     */
    void taskTollgateList(BaseArrayBean<TaskTollgateInfoBean> info);

    /**
     * 每日任务 是否双倍奖励 查询
     */
    void taskRewardDoubleDaily(BaseObjectBean<String> info);

    /**
     * 判断领取按钮是否显示
     */
    void taskTollgateCompleteStatus(BaseArrayBean<String> info);

    /**
     * 每日任务领取确认结果
     */
    void taskDailyReceive(BaseObjectBean<String> info);

    /**
     * 完成每日任务
     */
    void taskDailyCompleteStatus(BaseObjectBean<String> info);

    /**
     * 每日任务奖励领取
     */
    void taskDailyCollect(BaseObjectBean<String> info);

    /**
     * 关卡任务奖励领取
     */
    void taskTollgateCollect(BaseObjectBean<String> info);

    /**
     * 个人信息查询
     */
    void getUserGameInfo(BaseObjectBean<GameUserInfoBean> info);
}
