/*
 * Observer for a combined task response: key 0 holds the daily task list and key 1 a JSON string
 * of per-task progress. onNext picks the tollgate task with the highest completion percentage that
 * is not yet marked finished today. It then shows either the remaining count and reward or a
 * completion effect on the SucceedDialog. Completion is remembered per day in the TaskShowRecord
 * preferences under date-taskId-over keys, so a finished task is shown once and then skipped for
 * the rest of that day. A stream error hides the network layout.
 */
package com.obvolia.guesssong.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class TaskProgressObserver implements Observer<HashMap<Integer, Object>> {
    final SucceedDialog dialog;

    TaskProgressObserver(SucceedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HashMap<Integer, Object> map) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        BaseArrayBean<TaskDailyInfoBean> arrayBean = (BaseArrayBean<TaskDailyInfoBean>) map.get(0);
        BaseObjectBean<String> mapBean = (BaseObjectBean<String>) map.get(1);

        // If either part reports a code other than 0 or 200, processing stops and the layouts are
        // left as they were.
        if (mapBean.getRecode() != 0 && mapBean.getRecode() != 200) {
            return;
        }

        // 接口返回错误
        if (arrayBean.getRecode() != 0 && arrayBean.getRecode() != 200) {
            return;
        }

        // 成功获取数据
        try {
            String taskId = null;
            int maxPace = 0;
            boolean isNullMapBean = false;
            // taskId stays null and maxIndex -1 until a tollgate task with pace above 0 is found,
            // because maxPace starts at 0 and only a strictly greater pace replaces it.
            int maxIndex = -1;
            // 各任务进度
            JSONObject mainJson = new JSONObject(mapBean.getData());
            // 获取和对齐本地完成状态
            SharedPreferences taskShowRecord = dialog.getContext().getSharedPreferences("TaskShowRecord", Context.MODE_PRIVATE);
            // Today's date as yyyyMMdd, so record keys change each day and earlier days' flags no
            // longer match.
            String currentTime = simpleDateFormat.format(new Date());

            // 找出要显示的
            for (int i = 0; i < arrayBean.getData().size(); i++) {
                TaskDailyInfoBean taskInfoBean = arrayBean.getData().get(i);
                // 获得此任务进度
                JSONObject taskInfo = mainJson.optJSONObject(taskInfoBean.getId());
                // 检查null表
                if (taskInfo == null) {
                    // Any task missing from the progress JSON sets this flag, which shows
                    // numberLayout when no task qualifies.
                    isNullMapBean = true;
                }
                // 判断key记录，是否已判定曾经已完成
                // 如果未完成，繼續检查
                if (taskInfoBean.getConditionType().equals("tollgate") && taskInfo != null && !taskShowRecord.getBoolean(currentTime + "-" + taskInfoBean.getId() + "-over", false)) {
                    // Pace is count over limit as a truncated percent: count 3 with limitCount 8
                    // gives 37, and counts past the limit go above 100. A limitCount of 0 makes
                    // the quotient infinite, which the int cast turns into Integer.MAX_VALUE, or 0
                    // when count is also 0.
                    int pace = (int) ((float) taskInfo.getInt("count") / (float) taskInfoBean.getLimitCount() * 100);

                    // The strict comparison keeps the first task among equal paces.
                    if (maxPace < pace) {
                        taskId = taskInfoBean.getId();
                        maxPace = pace;
                        maxIndex = i;
                    }
                }
            }

            // 沒有任务可显示
            if (taskId == null || maxPace < 0) {
                // When no task qualifies, the progress area is hidden and numberLayout is shown
                // only if some task lacked progress data.
                dialog.networkLayout.setVisibility(View.GONE);

                if (isNullMapBean) {
                    dialog.numberLayout.setVisibility(View.VISIBLE);
                }
                return;
            }

            dialog.networkLayout.setVisibility(View.VISIBLE);
            // bottomLayout is hidden first and shown again only in the unfinished branch below.
            dialog.bottomLayout.setVisibility(View.GONE);
            // 隐藏完成效果
            dialog.effectView.setVisibility(View.GONE);

            // 检查要显示的任务，能否领取
            if (maxPace < 100) {
                // The remaining count is limit minus count: limit 8 and count 3 shows 5, next to
                // the task's reward.
                dialog.bottomLayout.setVisibility(View.VISIBLE);
                dialog.numberText.setText("" + (arrayBean.getData().get(maxIndex).getLimitCount() - mainJson.getJSONObject(taskId).getInt("count")));
                dialog.tempNumberText.setText("" + arrayBean.getData().get(maxIndex).getReward());
            } else {
                // 记录已完成+显示效果
                taskShowRecord.edit().putBoolean(currentTime + "-" + taskId + "-over", true).apply();

                // Reaching 100 or more records the task as over for today, so later responses skip
                // it and the effect shows only this once.
                dialog.effectView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException exception) {
            // A malformed progress string or a missing count field lands here; view changes made
            // before the throw stay in place.
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A stream failure hides the progress area; the other layouts are left as they were.
        dialog.networkLayout.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {

    }
}
