/*
 * Forwards a tap on an answer option to the PK screen's answer method, unless the option's seventh
 * child is visible.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.ViewGroup;

import com.obvolia.guesssong.click.SafeClickListener;

class AnswerCheckClickListener extends SafeClickListener {
    final PkMatchActivity activity;
    final View view;

    AnswerCheckClickListener(PkMatchActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSafeClick(View v) {
        ViewGroup vg = (ViewGroup) v;
        // The cast and index need the tapped view to be a ViewGroup with at least seven children.
        if (vg.getChildAt(6).getVisibility() == View.VISIBLE) return;
        activity.answer(view);
    }
}
