/*
 * Cancel listener for a dialog on the main screen whose onCancel body is empty, so cancelling
 * changes nothing.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

class MarqueeCancelListener implements DialogInterface.OnCancelListener {
  final MainActivity activity;

  MarqueeCancelListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }
}
