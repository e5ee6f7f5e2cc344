/*
 * Confirm dialog with a title and up to two buttons: a null or empty button text hides that
 * button, and taps go through LeftButtonClick and RightButtonClick to the ButtonListener. The
 * static showing flag is shared by all instances and turns show into a no-op while one is up. show
 * sets the flag, and onStop, onDetachedFromWindow and DialogCancelWrapper clear it. cancelable
 * governs both the back key and touches outside the window.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolia.guesssong.R;
import com.pavel.animationutils.AnimationUtils2;

public class ConfirmDialog2 extends Dialog {
    // 是否已弹出
    // 静态变量，全局memory 唯一
    static boolean showing = false;

    // dialog可取消吗
    private boolean cancelable;

    // 标题
    private TextView titleView;
    // 左按钮
    private TextView leftButtonView;
    // 右按钮
    private TextView rightButtonView;

    private String title;
    private String leftText;
    private String rightText;

    // 选项回调
    ButtonListener listener;

    public ConfirmDialog2(@NonNull Context context, boolean cancelable, String title, String leftText, String rightText, ButtonListener listener) {
        super(context, R.style.Transparent);
        this.cancelable = cancelable;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, the back key is swallowed and the dialog stays up.
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm2);
        getWindow().setGravity(Gravity.CENTER);
        // 点击dialog以外区域是否可取消
        setCanceledOnTouchOutside(cancelable);

        titleView = findViewById(R.id.titleView);
        leftButtonView = findViewById(R.id.leftButton);
        rightButtonView = findViewById(R.id.rightButton);

        if (leftText == null || leftText.equals("")) {
            leftButtonView.setVisibility(View.GONE);
        } else {
            leftButtonView.setText(leftText);
        }

        if (rightText == null || rightText.equals("")) {
            rightButtonView.setVisibility(View.GONE);
        } else {
            rightButtonView.setText(rightText);
        }

        titleView.setText(title);

        AnimationUtils2.setScaleClick(leftButtonView, 0.95f, new LeftButtonClick(this));
        AnimationUtils2.setScaleClick(rightButtonView, 0.95f, new RightButtonClick(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared here as well as in onStop, so later shows work even when the dialog
        // goes away without a cancel.
        showing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        showing = false;
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // Wrapping means any cancel also clears the shared showing flag before the caller's
        // listener runs.
        super.setOnCancelListener(new DialogCancelWrapper(this, listener));
    }

    @Override
    public void show() {
        // A second ConfirmDialog2 shown while one is already up is dropped, not queued.
        if (showing)
            return;

        super.show();
        // The flag is raised after super.show, so a show that throws leaves it clear.
        showing = true;
    }

    /**
     * The clicked dialog is passed in, and the click classes do not dismiss it, so the listener
     * has to do that itself.
     */
    public interface ButtonListener {
        // 左按钮
        void doLeft(Dialog dialog);

        // 右按钮
        void doRight(Dialog dialog);
    }
}
