/*
 * Inflates the hint layout and switches its text and icon between a right and a wrong state;
 * setState returns the holder so calls can chain into getView.
 */
package com.obvolia.guesssong.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;

public class HintViewHolder {
    private View rootView;
    private TextView textView;
    private ImageView iconView;
    private Context context;

    public HintViewHolder(Context context, ViewGroup parent) {
        this.context = context;
        // attachToRoot is false, so the caller must add getView() to a parent itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.hint_view, parent, false);
        textView = rootView.findViewById(R.id.hint_text);
        iconView = rootView.findViewById(R.id.icon_bg);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Codes other than 2000 and 2001 leave the text and icon unchanged.
     */
    public HintViewHolder setState(int code) {
        if (code == 2000) {
            // Text comes from the application's current activity, not from the stored context.
            textView.setText(BaseApplication.getInstance().getActivity().getString(R.string.hint_right));
            iconView.setImageResource(R.drawable.backeffects);
        } else if(code==2001){
            textView.setText(BaseApplication.getInstance().getActivity().getString(R.string.hint_wrong));
            iconView.setImageResource(R.drawable.backeffects2);
        }
        return this;
    }
}
