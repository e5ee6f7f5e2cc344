/*
 * Shows a full-screen prize notice that pairs an icon with a text naming one of three prize kinds
 * and a count. The caller picks the kind as a PrizeType and the count in the constructor, and
 * onCreate fills the views from them. Tapping anywhere on the root layout closes the dialog, and
 * so does the close button, through a DismissClickListener wrapped in press feedback.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvolia.guesssong.R;
import com.pavel.animationutils.AnimationUtils2;

public class PrizeDialog extends Dialog {
    private ImageView closeButton;
    private ConstraintLayout rootLayout;
    private TextView prizeText;
    private ImageView prizeIcon;
    private PrizeType prizeType;
    /**
     * Labels indexed by PrizeType.value, so the order must match the enum values 0, 1 and 2.
     */
    private static final String[] labels = {"去掉错误", "正确提示", "增加时间"};
    private int count = 1;

    /**
     * Each constant carries the index used both by fromValue and by the labels array.
     */
    public enum PrizeType {
        DEL_ERROR(0),
        SHOW_CORRECT(1),
        APPEDN_TIME(2);

        public int value;

        PrizeType(int value) {
            this.value = value;
        }

        /**
         * Maps an index back to a constant; any value other than 1 or 2, including negatives,
         * falls back to DEL_ERROR.
         */
        public static PrizeType fromValue(int value) {
            switch (value) {
                case 0:
                    return DEL_ERROR;
                case 1:
                    return SHOW_CORRECT;
                case 2:
                    return APPEDN_TIME;
                default:
                    return DEL_ERROR;
            }
        }
    }

    /**
     * prizeType must not be null, because onCreate switches on it and indexes labels with its
     * value.
     */
    public PrizeDialog(@NonNull Context context, PrizeType prizeType, int count) {
        super(context, 2131755293);
        this.prizeType = prizeType;
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427401);
        rootLayout = this.findViewById(R.id.root_layout);
        // Tapping anywhere on the background closes the dialog, not only the close button.
        rootLayout.setOnClickListener(view -> this.cancel());
        getWindow().setGravity(Gravity.CENTER);
        // The window fills the screen so that the root layout, and therefore its click-to-close,
        // covers the whole display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        closeButton = this.findViewById(R.id.close);
        prizeIcon = this.findViewById(R.id.prize_icon);
        prizeText = this.findViewById(R.id.prize_text);
        AnimationUtils2.setPressFeedback(closeButton, new DismissClickListener(this));

        // Only the icon depends on the type; the label comes from the labels array below.
        switch (prizeType) {
            case DEL_ERROR:
                prizeIcon.setImageResource(2131165763);
                break;
            case SHOW_CORRECT:
                prizeIcon.setImageResource(2131165765);
                break;
            case APPEDN_TIME:
                prizeIcon.setImageResource(2131165759);
                break;
        }

        // For example, SHOW_CORRECT with count 3 inserts labels[1] into the message followed by
        // X3.
        prizeText.setText(String.format("恭喜你获得“%s”X%d", labels[prizeType.value], count));
    }
}
