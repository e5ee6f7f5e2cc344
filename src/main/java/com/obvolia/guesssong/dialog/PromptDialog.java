/*
 * Full-screen prompt with a glowing title and two image buttons, close and confirm. Both buttons
 * only cancel the dialog, through two separate SafeClickListener subclasses. onCreate loads the
 * layout, stretches the window over the whole screen on a translucent black background and wires
 * the buttons. initServiceData does nothing.
 */
package com.obvolia.guesssong.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseDialog;
import com.pavel.animationutils.AnimationUtils2;

/**
 * 提示
 */
public class PromptDialog extends BaseDialog {

    private ImageView closeButton;

    private ImageView confirmButton;

    private TextView titleText;

    public PromptDialog(@NonNull Context context) {
        super(context, R.style.prompt_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        // 使用半透明黑色背景，不透明度60% #99000000
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        // MATCH_PARENT in both directions lets the translucent background cover the full screen
        // rather than only the layout's own size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(R.id.close_button);
        confirmButton = findViewById(R.id.confirm_button);
        titleText = findViewById(R.id.title_text_view);
        // A zero offset with radius 12 spreads the shadow evenly around the glyphs, so it draws a
        // halo instead of a drop shadow.
        titleText.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
        AnimationUtils2.setScaleClick(closeButton, new CancelClickListener(this));
        AnimationUtils2.setScaleClick(confirmButton, new CancelButtonClickListener(this));
    }

    @Override
    protected void initServiceData() {

    }
}
