package com.obvolia.guesssong;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.g;

class WithdrawalItemClickListener implements g{
  final WithdrawalRecordActivity activity;

  WithdrawalItemClickListener(WithdrawalRecordActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Receives the adapter, the clicked view and its position, as g declares.
   */
  @Override
  public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    adapter.getData();
  }
}
