/*
 * Dialog that shows an editable text field prefilled with the caller's text and hands the entered
 * text to a ConfirmListener. onCreate binds the views and wires both buttons. The confirm button
 * reports only when the input holds something other than spaces, and then it cancels the dialog.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseDialog;
import com.pavel.animationutils.AnimationUtils2;

/**
 * 用户自定义输入对话框
 */
public class InputDialog extends BaseDialog {

    // 默认输入内容
    private String initialText;

    // 回调监听器
    private ConfirmListener listener;

    // 输入框
    private EditText inputField;

    // 取消按钮
    private TextView cancelButton;

    // 确认按钮
    private TextView confirmButton;

    public interface ConfirmListener {
        void onConfirm(Dialog dialog, String text);
    }

    public InputDialog(@NonNull Context context, String text, ConfirmListener listener) {
        super(context, R.style.style_dialog);
        this.initialText = text;
        this.listener = listener;
    }

    @Override
    protected void initServiceData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_defined);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // The cancel button, a confirmed input and a tap outside all go through cancel, so each
        // one ends with this garbage-collection request.
        setOnCancelListener(dialog -> System.gc());
        inputField = findViewById(R.id.text_field);
        cancelButton = findViewById(R.id.button_cancel);
        confirmButton = findViewById(R.id.button_confirm);
        inputField.setText(initialText);
        AnimationUtils2.setScaleClick(cancelButton, view -> cancel());
        AnimationUtils2.setScaleClick(confirmButton, view -> {
            // 判断输入内容合法性
            String content = inputField.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), getContext().getString(R.string.hint_ask_name), Toast.LENGTH_SHORT).show();
            } else {
                // The listener gets the unstripped text, so "  Tom " arrives with its spaces, and
                // it runs before cancel, while the dialog is still showing.
                listener.onConfirm(InputDialog.this, inputField.getText().toString());
                InputDialog.this.cancel();
            }
        });
    }
}
