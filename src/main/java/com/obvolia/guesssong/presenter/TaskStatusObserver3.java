/*
 * Works out two flags for MainGameView.setTaskStatus from a pair of replies packed in a HashMap.
 * Key 0 holds the daily task list, and key 1 holds a JSON string of per-task progress keyed by
 * task id. A task with no progress entry sets the missing flag. A finished task whose reward is
 * uncollected sets the reward flag. A stream error reports no reward and a missing task.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.view.MainGameView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class TaskStatusObserver3 implements Observer<HashMap<Integer, Object>> {
    final GamePresenter owner;

    TaskStatusObserver3(GamePresenter gamePresenter) {
        this.owner = gamePresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(HashMap<Integer, Object> hashMap) {
        BaseArrayBean baseArrayBean = (BaseArrayBean) hashMap.get(0);
        BaseObjectBean baseObjectBean = (BaseObjectBean) hashMap.get(1);
        // Both replies must carry code 0 or 200; otherwise nothing is sent to the view at all.
        if ((baseObjectBean.getRecode() == 0 || baseObjectBean.getRecode() == 200) && (baseArrayBean.getRecode() == 0 || baseArrayBean.getRecode() == 200)) {
            try {
                JSONObject progressJson = new JSONObject((String) baseObjectBean.getData());
                boolean hasRewardToCollect = false;
                boolean hasMissingTask = false;
                int i = 0;
                while (i < baseArrayBean.getData().size()) {
                    TaskDailyInfoBean taskDailyInfoBean = (TaskDailyInfoBean) baseArrayBean.getData().get(i);
                    JSONObject taskProgress = progressJson.optJSONObject(taskDailyInfoBean.getId());
                    if (taskProgress != null) {
                        // Progress as a whole percent: count 3 with limitCount 5 gives 60, and
                        // count 5 gives 100. With a limitCount of 0, a positive count becomes
                        // infinity, which casts to Integer.MAX_VALUE.
                        int percent = (int) ((float) taskProgress.getInt("count") / taskDailyInfoBean.getLimitCount() * 100.0f);
                        // a finished task whose reward has not been collected yet
                        if (taskProgress.has("isCollect") && percent >= 100 && taskProgress.getInt("isCollect") == 0) {
                            hasRewardToCollect = true;
                        }
                    } else {
                        // The flag is set once any task lacks an entry; the loop still checks the
                        // remaining tasks for rewards.
                        hasMissingTask = true;
                    }
                    i++;
                }
                ((MainGameView) this.owner.mView.get()).setTaskStatus(hasRewardToCollect, hasMissingTask);
            } catch (JSONException e) {
                // A malformed progress string, or a progress entry without count or isCollect,
                // lands here. Only the stack trace is printed, and the view is not updated.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ((MainGameView) this.owner.mView.get()).setTaskStatus(false, true);
    }

    @Override
    public void onComplete() {
    }
}
