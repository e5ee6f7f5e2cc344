/*
 * A click builds a new TipDialog for the PK ready screen and shows it, so each click creates a
 * fresh dialog instance.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.TipDialog;

class PkReadyDialogClickListener extends SafeClickListener {
  final PkReadyActivity activity;

  PkReadyDialogClickListener(PkReadyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    (new TipDialog(activity)).show();
  }
}
