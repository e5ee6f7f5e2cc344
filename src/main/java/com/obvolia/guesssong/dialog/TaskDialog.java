/*
 * Centered dialog listing daily tasks in a RecyclerView. Loading takes two chained requests.
 * loadTaskList fetches the tasks, and TaskListObserver stores them in tasks, shows them and calls
 * loadDailyTasks. Its DailyTaskObserver merges per-task progress into the same objects and, when
 * rows remain, resets the adapter list. Row button taps go to TaskChildClickListener, which may
 * call claimReward; AnswerRedpackObserver then shows a toast and calls loadTaskList again,
 * repeating the chain. adapter, tasks, taskId and context are package-visible so these helper
 * classes can read and write them.
 */
package com.obvolia.guesssong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.adapter.TaskDialogAdapter;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.pavel.animationutils.AnimationUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能作用：任务弹窗
 */
public class TaskDialog extends BaseDialog {

    private RecyclerView recyclerView;
    /**
     * Created in onCreate. The observers call setList on it, so it must exist before their
     * responses arrive.
     */
    TaskDialogAdapter adapter;

    private int pageIndex = 0;

    /**
     * Filled by TaskListObserver, then read and changed by DailyTaskObserver; null until the first
     * list response.
     */
    List<TaskDailyInfoBean> tasks;

    String taskId;
    Context context;

    public TaskDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        this.context = context;
    }

    @Override
    protected void initServiceData() {
        // Starts the two-step load: the task list first, then the daily status.
        loadTaskList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_task);

        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        // 监听弹窗释放回收内存
        setOnCancelListener(dialog -> System.gc());

        // 绑定
        recyclerView = findViewById(R.id.contentRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskDialogAdapter(context);
        recyclerView.setAdapter(adapter);
        // Rows stay empty until the list request answers.
        adapter.setList(null);

        bindListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Log.d("dqwdqopikdoqwodqwd", "onDetachedFromWindow");
    }

    // 每日任务进度
    final void loadDailyTasks() {
        RetrofitClient.getInstance().getApi().getDailyCompleteStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DailyTaskObserver(this, this, false));
    }

    // 任务列表
    final void loadTaskList() {
        RetrofitClient.getInstance().getApi().getDailyTaskList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TaskListObserver(this, this, false));
    }

    private void bindListeners() {
        AnimationUtils2.bindClick(findViewById(R.id.closeIv), new CancelClickListener2(this));
        AnimationUtils2.bindClick(findViewById(R.id.checkCenterTv), new TaskCenterClickListener2(this));

        // 条目点击监听
        adapter.setOnItemClickListener(new TaskItemClickListener(this));

        // 子控件点击监听
        adapter.addChildClickViewIds(R.id.canReceiveBtn);
        adapter.setOnItemChildClickListener(new TaskChildClickListener(this));
    }

    // 领取任务奖励
    public void claimReward(String taskId) {
        RetrofitClient.getInstance().getApi().collectDailyTask(taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AnswerRedpackObserver(this, this, false));
    }
}
