/*
 * Cancels the given TaskDialog when its view is clicked; the click reaches onSafeClick through
 * SafeClickListener.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

/**
 * 取消按钮点击监听器
 * 关闭弹窗
 */
class CancelClickListener2 extends SafeClickListener {

    // 需要关闭的弹窗
    final TaskDialog dialog;

    CancelClickListener2(TaskDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 点击回调
     * @param v 被点击的视图
     */
    @Override
    public void onSafeClick(View v) {
        dialog.cancel();
    }
}
