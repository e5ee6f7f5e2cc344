/*
 * Forwards a debounced click to the activity's answer method with the stored view, not the clicked
 * one, unless the clicked group's fifth child is already visible.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.ViewGroup;

import com.obvolia.guesssong.click.SafeClickListener;

class AnswerClickListener2 extends SafeClickListener {
  final DefualtEmigratedActivity activity;
  final View view;

  AnswerClickListener2(DefualtEmigratedActivity a, View view) {
    this.activity = a;
    this.view = view;
  }

  @Override
  public void onSafeClick(View view) {
    ViewGroup g = (ViewGroup)view;
    View child = g.getChildAt(4);
    if (child.getVisibility() == View.VISIBLE) return;
    activity.answer(this.view);
  }
}
