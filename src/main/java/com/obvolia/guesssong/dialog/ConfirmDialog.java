/*
 * Bottom-anchored confirmation dialog that reports a confirm tap to a ConfirmListener. Tapping
 * outside cancels it, but the back key does nothing because onBackPressed is empty without a super
 * call.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseDialog;
import com.pavel.animationutils.AnimationUtils2;

public class ConfirmDialog extends BaseDialog {

    ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, ConfirmListener listener) {
        super(context, R.style.Theme_Announce_Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_confirm_dialog);

        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        LinearLayout cancel = findViewById(R.id.cancel_button);
        LinearLayout confirm = findViewById(R.id.confirm_button);

        AnimationUtils2.setScaleClick(cancel, 0.95f, new CloseClickListener3(this));
        // The confirm button goes through ConfirmClickListener, which calls onConfirm first and
        // only then cancels this dialog.
        AnimationUtils2.setScaleClick(confirm, 0.95f, new ConfirmClickListener(this));

    }

    @Override
    protected void initServiceData() {

    }

    @Override
    public void onBackPressed() {
    }

    /**
     * onConfirm receives the dialog itself, so the caller can act on it while it is still showing.
     */
    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
        void onCancel(Dialog dialog);
    }
}
