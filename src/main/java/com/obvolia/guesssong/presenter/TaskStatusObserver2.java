/*
 * Combines two daily-task responses for OnlinePresenter, delivered in one map: key 0 holds the
 * task definitions and key 1 a JSON string with each task's progress. When both codes are 0 or
 * 200, it walks the tasks and sets isCollect if any task has reached its limit with isCollect 0.
 * It sets isError if any task is absent from the JSON, then sends both flags to the view. A stream
 * error reports false and true.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 任务状态
 */

class TaskStatusObserver2 implements Observer<HashMap<Integer, Object>> {
    final OnlinePresenter presenter;

    TaskStatusObserver2(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HashMap<Integer, Object> integerObjectHashMap) {
        boolean isCollect = false;
        boolean isError = false;
        BaseArrayBean<TaskDailyInfoBean> taskDailyInfoBeans = (BaseArrayBean<TaskDailyInfoBean>)
                integerObjectHashMap.get(0);
        BaseObjectBean<String> taskDailyStatus = (BaseObjectBean<String>) integerObjectHashMap.get(1);
        // If either code is anything else, or the JSON fails to parse, the view is not updated at
        // all.
        if ((taskDailyStatus.getRecode() == 0 || taskDailyStatus.getRecode() == 200)
                && (taskDailyInfoBeans.getRecode() == 0 ||
                taskDailyInfoBeans.getRecode() == 200)) {
            try {
                JSONObject mJsonObject = new JSONObject(taskDailyStatus.getData());
                for (int i = 0; i < taskDailyInfoBeans.getData().size(); i++) {
                    TaskDailyInfoBean taskDailyInfoBean = taskDailyInfoBeans.getData().get(i);
                    // Task ids are the keys into the status JSON. A missing key sets isError, but
                    // the loop still checks the remaining tasks.
                    JSONObject childObject = mJsonObject.optJSONObject(taskDailyInfoBean.getId());
                    if (childObject != null) {
                        // The percentage is count over limitCount: count 3 of limit 3 gives 100,
                        // and count 2 gives 66 after truncation. The float cast avoids integer
                        // division; a limit of 0 gives Infinity, which the int cast turns into
                        // Integer.MAX_VALUE.
                        int rate = (int) (((float) childObject.getInt("count") / taskDailyInfoBean.getLimitCount()) * 100f);
                        if (childObject.has("isCollect")) {
                            // Only a finished task with isCollect 0 counts. Once set, isCollect
                            // stays true for the rest of the loop.
                            if (rate >= 100 && childObject.getInt("isCollect") == 0) {
                                isCollect = true;
                            }
                        }
                    } else {
                        isError = true;
                    }
                }
                presenter.mView.get().setTaskStatus(isCollect, isError);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.get().setTaskStatus(false, true);
    }

    @Override
    public void onComplete() {

    }
}
