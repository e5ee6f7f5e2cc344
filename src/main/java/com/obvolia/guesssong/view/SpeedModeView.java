/*
 * BaseView extension for the speed-mode lobby; startSpeedMode receives the base info together with
 * the topic list, which match the unwrapped results of SpeedModeApi's getSpeedInfo and
 * getSpeedTopicList.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.SpeedBestInfoBean;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;

import java.util.ArrayList;

public interface SpeedModeView extends BaseView {

    /**
     * 通知前端你已获取N个M道具
     */
    void getAProp(int propType);

    /**
     * 开始闪电模式
     */
    void startSpeedMode(SpeedInfoBean info, ArrayList<SpeedTopicBean> topicBeanList);

    /**
     * 查询最佳排名信息
     */
    void queryBestRecord(SpeedBestInfoBean info);

    /**
     * 设置用户信息背景主题
     */
    void setUserGameInfo(GameUserInfoBean info);
}
