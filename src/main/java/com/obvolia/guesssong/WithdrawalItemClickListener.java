/*
 * Item click listener for the withdrawal record list; its onItemClick calls getData() on the
 * adapter of the clicked list.
 */
package com.obvolia.guesssong;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class WithdrawalItemClickListener implements OnItemClickListener {
  final WithdrawalRecordActivity activity;

  WithdrawalItemClickListener(WithdrawalRecordActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Receives the adapter, the clicked view and its position, as OnItemClickListener declares.
   */
  @Override
  public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    adapter.getData();
  }
}
