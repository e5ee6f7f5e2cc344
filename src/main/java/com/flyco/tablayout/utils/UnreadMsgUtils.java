/*
 * Sizes and fills an unread badge: zero or negative counts show a 5dp dot with no text or stroke,
 * one digit shows an 18dp square, and larger counts show an 18dp-high wrap-content pill with 6dp
 * side padding, capped at the text 99+.
 */
package com.flyco.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class UnreadMsgUtils {

    // count <= 0 shows a small dot, otherwise the number (99+ above 99)
    public static void show(MsgView view,int count) {
        if (view==null)
            return;
        // The cast requires the badge's parent to be a RelativeLayout; params from any other
        // parent throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();

        view.setVisibility(View.VISIBLE);
        if (count <= 0) {
            view.setStrokeWidth(0);
            view.setText("");
            // Sizes are dp times density, truncated to int, so at density 3.0 the dot is 15px and
            // the badge 54px high.
            params.width = (int) (5 * dm.density);
            params.height = (int) (5 * dm.density);
            view.setLayoutParams(params);
        }else {
            params.height = (int) (18 * dm.density);
            if(count>0 && count<10){
                params.width = (int) (18 * dm.density);
                view.setText(count+"");
            } else if(count>9 && count<100){
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText(count+"");
            }else{
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText("99+");
            }
            view.setLayoutParams(params);
        }

    }
}
