/*
 * Two-button confirm dialog whose title and button labels are fixed at construction and bound to
 * views in onCreate. A static flag shared by every instance lets only one ConfirmDialog3 show at a
 * time. show() sets that flag, and onStop or detaching from the window clears it. The cancelable
 * flag governs both back-press and outside-touch dismissal. Button clicks go to LeftClickListener
 * and RightClickListener, each given this dialog.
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

public class ConfirmDialog3 extends Dialog {

    private boolean cancelable;
    private TextView titleView, leftButton, rightButton;
    private String title, leftText, rightText;
    static boolean isShowing = false;

    ConfirmListener listener;

    public ConfirmDialog3(@NonNull Context context, boolean cancelAble, String title,
                          String leftText, String rightText, ConfirmListener listener) {
        super(context, R.style.TransparentDialog);
        this.cancelable = cancelAble;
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
        // When the dialog is not cancelable, the back key does nothing.
        if(cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog_3);
        getWindow().setGravity(Gravity.CENTER);

        setCanceledOnTouchOutside(cancelable);

        titleView = findViewById(R.id.title);

        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);

        // A null or empty label hides the button with GONE, so it takes no space. For example, a
        // rightText of "" leaves only the left button.
        if(leftText != null && !leftText.equals("")) {
            leftButton.setText(leftText);
        }else{
            leftButton.setVisibility(View.GONE);
        }

        if(rightText != null && !rightText.equals("")) {
            rightButton.setText(rightText);
        }else{
            rightButton.setVisibility(View.GONE);
        }

        titleView.setText(title);

        AnimationUtils2.setScaleClick(leftButton, 0.95f, new LeftClickListener(this));
        AnimationUtils2.setScaleClick(rightButton, 0.95f, new RightClickListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowing = false;
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // Every cancel listener, null included, is wrapped in a CancelListenerWrapper holding this
        // dialog before it is registered.
        super.setOnCancelListener(new CancelListenerWrapper(this, listener));
    }

    @Override
    public void show() {
        // Example: with dialog A showing, B.show() returns here and B never appears. After A
        // stops, isShowing is false and B.show() proceeds.
        if (isShowing) {
            return;
        }
        super.show();
        isShowing = true;
    }

    public interface ConfirmListener {
        void doLeft(Dialog dialog);
        void doRight(Dialog dialog);
    }
}
