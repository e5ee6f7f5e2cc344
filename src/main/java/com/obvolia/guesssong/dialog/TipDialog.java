/*
 * Simple tip dialog with cancel and confirm buttons. It spans the screen width, wraps its height
 * and ignores touches outside. Both buttons just cancel it, so any cancel listener set on it runs
 * for either button.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.R;

public class TipDialog extends Dialog {

    private TextView cancelButton;

    private TextView confirmButton;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(v -> cancel());
        // Confirm behaves exactly like cancel.
        confirmButton.setOnClickListener(v -> cancel());
    }
}
