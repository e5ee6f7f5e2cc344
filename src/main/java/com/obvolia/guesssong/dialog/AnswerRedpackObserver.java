/*
 * Handles the answer to a task reward claim sent from TaskDialog. On success it waits 200 ms,
 * shows a collected-success toast and reloads the task list so the rows show the new state. On a
 * server error it shows the server's message through the application context.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.util.ToastUtil;

class AnswerRedpackObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final TaskDialog dialog;
    AnswerRedpackObserver(TaskDialog dialog, BaseDialog baseDialog, boolean showProgress) {
        super(baseDialog, showProgress);
        this.dialog = dialog;
    }

    @Override
    public void success(BaseObjectBean<String> baseBean) {

        // 创建一个 Handler
        Handler handler = new Handler();

        // 延迟200毫秒后执行任务
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(dialog.context, dialog.context.getString(R.string.hint_task_collect_success));
                // 刷新任务
                dialog.loadTaskList();
            }
        }, 200);
    }

    @Override
    public void respError(int code, String msg) {
        ToastUtil.showToast(BaseApplication.getInstance(), msg);
    }

    @Override
    public void netError(Throwable e) {

    }
}
