package com.obvolia.guesssong;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.e.d_2;

class WithdrawalRefreshListener implements d_2 {
  final WithdrawalRecordActivity activity;

  WithdrawalRefreshListener(WithdrawalRecordActivity activity) {
    this.activity = activity;
  }

  /**
   * Resets to page 1 and empties the adapter first, so old rows never mix with reloaded ones.
   */
  @Override
  public void b(i refreshLayout) {
    activity.page = 1;
    activity.resultAdapter.setNewData(null);
    activity.getData();
  }
}
