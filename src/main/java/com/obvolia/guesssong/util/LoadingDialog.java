/*
 * Inflates layout_loading_dialog, sets its message, and shows it in a Dialog styled LoadingDialog
 * that is full width, centred and animated. The visible dialog is returned so the caller can
 * dismiss it. showLoadingDialog and showDefaultLoadingDialogWithText both route through
 * showLoadingDialogWithCancel. showDefaultLoadingDialog repeats the same steps with the plain
 * data_loading text and no trailing dots.
 */
package com.obvolia.guesssong.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolia.guesssong.R;

/*
 * 加载(等待)对话框
 */
public class LoadingDialog {
    public static Dialog showLoadingDialog(Context context, String message) {
        return showLoadingDialogWithCancel(context, message, false);
    }

    public static Dialog showDefaultLoadingDialogWithText(
        Context context,
        boolean canceledOnTouchOutside
    ) {
        // Appends "..." to the data_loading string, so its text differs from
        // showDefaultLoadingDialog's.
        return showLoadingDialogWithCancel(context, context.getString(R.string.data_loading) + "...", false);
    }

    public static Dialog showLoadingDialogWithCancel(
        Context context, String message,
        boolean cancelable
    ) {
        // 加载布局
        View v = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        LinearLayout loadingLayout = (LinearLayout) v.findViewById(R.id.loading_layout);
        TextView messageTextView = (TextView) v.findViewById(R.id.loading_message);
        messageTextView.setText(message);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialog);
        // Back always cancels here, whatever the cancelable argument; that argument only sets
        // whether a touch outside closes the dialog.
        loadingDialog.setCancelable(true); // 是否可以按键取消
        loadingDialog.setCanceledOnTouchOutside(cancelable); // 是否可以按外面关闭
        loadingDialog.setContentView(
            loadingLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        );
        // 调整dialog大小、样式
        Window window = loadingDialog.getWindow();
        // Changes to the window attributes take effect through setAttributes. MATCH_PARENT width
        // with WRAP_CONTENT height spans the screen width while fitting the message's height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle); // 设置窗口弹出动画
        // Shown before returning, so the caller receives a visible dialog that it owns and must
        // dismiss.
        loadingDialog.show();
        return loadingDialog;
    }

    public static Dialog showDefaultLoadingDialog(Context context) {
        // 加载布局
        View v = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        LinearLayout loadingLayout = (LinearLayout) v.findViewById(R.id.loading_layout);
        TextView messageTextView = (TextView) v.findViewById(R.id.loading_message);
        // Same steps as showLoadingDialogWithCancel with cancelable false, but the text is
        // data_loading alone, without the dots.
        messageTextView.setText(context.getString(R.string.data_loading));
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialog);
        loadingDialog.setCancelable(true); // 是否可以按返回键取消
        loadingDialog.setCanceledOnTouchOutside(false); // 是否可以按对话框外面关闭
        loadingDialog.setContentView(
            loadingLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        );
        // 调整dialog大小、样式
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle); // 设置窗口弹出动画
        loadingDialog.show();
        return loadingDialog;
    }
}
