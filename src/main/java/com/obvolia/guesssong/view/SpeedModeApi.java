/*
 * Declares the speed-mode lobby's calls, each an RxJava Observable: best-rank info, base info, a
 * Boolean eligibility check made before starting, and the topic list as a BaseArrayBean of
 * SpeedTopicBean.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SpeedBestInfoBean;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;

import io.reactivex.Observable;

public interface SpeedModeApi {

    /**
     * 查询最佳排名信息
     */
    Observable<BaseObjectBean<SpeedBestInfoBean>> getSpeedBest();

    /**
     * 获取闪电模式游戏基础信息
     */
    Observable<BaseObjectBean<SpeedInfoBean>> getSpeedInfo();

    /**
     * 闪电模式开始前判断参加资格
     */
    Observable<BaseObjectBean<Boolean>> checkEligibility();

    /**
     * 闪电模式问题列表查询
     */
    Observable<BaseArrayBean<SpeedTopicBean>> getSpeedTopicList();
}
