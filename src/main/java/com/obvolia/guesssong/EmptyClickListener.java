/*
 * Click listener with an empty onSafeClick, so clicks on the view it is attached to lead to no
 * action at all.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class EmptyClickListener extends SafeClickListener
{
  final DefualtEmigratedActivity activity;

  EmptyClickListener(DefualtEmigratedActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    //do nothing
  }
}
