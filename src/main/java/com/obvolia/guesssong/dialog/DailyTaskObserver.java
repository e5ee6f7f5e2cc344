/*
 * Merges daily completion status from the server into the task list that TaskDialog already holds,
 * then shows a reordered list. The response is a JSON object keyed by task id, and each value
 * parses into a DailyTaskBean. Each matching task has its count and two flags copied in place.
 * Tollgate tasks with both flags set are dropped, and of the tollgate tasks left only the first is
 * kept, moved to the end. It relies on TaskListObserver having filled dialog.tasks first.
 */
package com.obvolia.guesssong.dialog;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.DailyTaskBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DailyTaskObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final TaskDialog dialog;
    DailyTaskObserver(TaskDialog dialog, BaseDialog baseDialog, boolean showProgress) {
        super(baseDialog, showProgress);
        this.dialog = dialog;
    }

    @Override
    public void success(BaseObjectBean<String> baseBean) {
        // 首先，确认 baseBean 是否包含有效数据
        if (TextUtils.isEmpty(baseBean.getData())) {
            return;  // 如果不包含数据，直接返回
        }

        if ("null".equals(baseBean.getData())) {
            return;  // 如果data内容是"null"，直接返回
        }
        // 创建一个容器来存储映射
        Map<String, DailyTaskBean> map = new HashMap<>();
        List<DailyTaskBean> list = new ArrayList<>();
        // Keys are task ids. Each value is turned back into text and parsed into a DailyTaskBean.
        Map<String, Object> mapData = JsonUtil.parseMap(baseBean.getData());

        // 遍历所有键值对
        Set<String> setData = mapData.keySet();
        List<String> keys = new ArrayList<>(setData);
        for (String key: keys) {
            Object value = mapData.get(key);
            // 将值转换为实体类
            DailyTaskBean dailyTaskBean = JSON.parseObject(value.toString(), DailyTaskBean.class);
            list.add(dailyTaskBean);
            map.put(key, dailyTaskBean);
        }
        Set<String> mapIds = map.keySet();

        List<TaskDailyInfoBean> tasks1 = new ArrayList<>();
        // A missing or empty task list leaves the adapter untouched.
        if (dialog.tasks != null && dialog.tasks.size() > 0) {
            for (int i = 0; i < dialog.tasks.size(); i++) {
                TaskDailyInfoBean item = dialog.tasks.get(i);
                if (map.size() > 0) {
                    for (String mapId : mapIds) {
                        // Items in tasks1 are the same objects as in dialog.tasks, so these
                        // setters also change the stored list.
                        if (mapId.equals(item.getId())) {
                            DailyTaskBean dailyTaskBean = map.get(mapId);
                            item.setCount(dailyTaskBean.getCount());
                            item.setIsCollect(dailyTaskBean.getIsCollect());
                            item.setIsReceive(dailyTaskBean.getIsReceive());
                        }
                    }
                }
                tasks1.add(item);
            }

            if (tasks1.size() > 0) {
                // 移除已完成
                for (int i = 0; i < tasks1.size(); i++) {
                    if ("tollgate".equals(tasks1.get(i).getConditionType()) && tasks1.get(i).getIsReceive() == 1 && tasks1.get(i).getIsCollect() == 1) {
                        // Stepping i back after a removal stops the next item from being skipped.
                        // Removing index 0 of [A, B] shifts B to index 0; i becomes -1, and the
                        // loop increment brings it back to 0.
                        tasks1.remove(i);
                        i--;
                    }
                }

                // 筛选开启红包任务
                List<TaskDailyInfoBean> redPacket = new ArrayList<>();
                for (int i = 0; i < tasks1.size(); i++) {
                    // After the pass above, no remaining tollgate task has both flags at 1, so
                    // this collects every one of them.
                    if ("tollgate".equals(tasks1.get(i).getConditionType()) && (tasks1.get(i).getIsReceive() != 1 || tasks1.get(i).getIsCollect() != 1)) {
                        redPacket.add(tasks1.get(i));
                    }
                }

                tasks1.removeAll(redPacket);

                if (redPacket.size() > 0) {
                    // Example: [T1, X, T2], where T1 and T2 are tollgate tasks, becomes [X, T1],
                    // and T2 is not shown.
                    tasks1.add(redPacket.get(0));
                }

                dialog.adapter.setList(tasks1);
            }
        }
    }

    @Override
    public void respError(int code, String msg) {
    }

    @Override
    public void netError(Throwable e) {

    }
}
