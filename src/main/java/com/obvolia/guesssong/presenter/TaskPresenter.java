/*
 * Presenter for the task screen: each method sends one task-repository request, binds it with
 * bindAutoDispose, and hands the result on the Android main thread to its own observer. That
 * observer calls back into the TaskView. Every method first returns when no view is attached,
 * because mView.get() is needed to bind the request. Apart from the repository the presenter holds
 * no state.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.TaskRepositoryImpl;
import com.obvolia.guesssong.view.StatusMarker;
import com.obvolia.guesssong.view.TaskApi;
import com.obvolia.guesssong.view.TaskView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskPresenter extends BasePresenter<TaskView> implements StatusMarker {
    /**
     * Single TaskRepositoryImpl created in the constructor and shared by all requests.
     */
    private TaskApi taskService;

    public TaskPresenter() {
        taskService = new TaskRepositoryImpl();
    }

    public void loadTaskRewardStatus(String taskId) {
        if (!isViewAttached()) {
            return;
        }

        // receiveDailyTask pairs with TaskCollectObserver, which also gets the view and true at
        // construction.
        taskService.receiveDailyTask(taskId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskCollectObserver((TaskPresenter) this, mView.get(), true));

    }

    public void collectTaskTollgate(String taskId) {
        if (!isViewAttached()) {
            return;
        }

        // collectDailyTask pairs with TaskReceiveObserver, built with the same view and true
        // arguments.
        taskService.collectDailyTask(taskId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskReceiveObserver((TaskPresenter) this, mView.get(), true));

    }

    public void loadTaskTollgateList() {
        if (!isViewAttached()) {
            return;
        }

        taskService.getDailyTaskList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskListObserver((TaskPresenter) this));

    }

    public void loadTaskTollgateStatus(String taskId) {
        if (!isViewAttached()) {
            return;
        }

        // On success TaskTollgateCollectObserver posts UpdateTaskEvent; on a server error it
        // toasts the server's message.
        taskService.collectTollgateTask(taskId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskTollgateCollectObserver((TaskPresenter) this));

    }

    public void loadTaskTollgates() {
        if (!isViewAttached()) {
            return;
        }

        taskService.getTollgateTaskList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskTollgateListObserver((TaskPresenter) this));

    }

    public void loadUserGameInfo() {
        if (!isViewAttached()) {
            return;
        }

        // The reply goes to UserGameInfoObserver, which shows it on the TaskView but leaves
        // BaseApplication's cache untouched.
        taskService.getGameUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new UserGameInfoObserver((TaskPresenter) this));

    }

    public void loadTaskRewardDouble() {
        if (!isViewAttached()) {
            return;
        }

        // Fetches the double daily reward state; the request that applies a double is
        // doubleTaskReward.
        taskService.getDoubleDailyReward().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskStatusObserver((TaskPresenter) this));

    }

    public void doubleTaskReward(String doubleType) {
        if (!isViewAttached()) {
            return;
        }

        // doubleType goes unchanged to completeDailyTask; on success both UpdateTaskEvent and
        // UpdateDiamondEvent are posted.
        taskService.completeDailyTask(doubleType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskRewardDoubleObserver((TaskPresenter) this));

    }

    public void loadTaskCompleteStatus() {
        if (!isViewAttached()) {
            return;
        }

        taskService.getTollgateCompleteStatus().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new TaskTollgateStatusObserver((TaskPresenter) this));

    }
}
