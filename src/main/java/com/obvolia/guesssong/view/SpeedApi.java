package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;

import io.reactivex.Observable;

/**
 * 闪电模式接口
 */
public interface SpeedApi {

    /**
     * 提交闪电模式问题答案
     */
    Observable<BaseObjectBean<String>> submitSpeedResult(int topicId, Float rightRate, Float useTime, Integer errorPenaltyTime);

    /**
     * 查询每日闪电模式次数
     */
    Observable<BaseObjectBean<Integer>> getSpeedTimes();

    /**
     * 获取所有闪电模式题目
     */
    Observable<BaseArrayBean<SpeedTopicBean>> getSpeedTopics();
}
