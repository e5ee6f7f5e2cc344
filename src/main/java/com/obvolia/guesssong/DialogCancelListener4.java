/*
 * Cancel listener for a dialog on the main screen; onCancel runs no code, so cancelling changes
 * nothing in the activity.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

class DialogCancelListener4 implements DialogInterface.OnCancelListener {
  final MainActivity activity;

  DialogCancelListener4(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }
}
