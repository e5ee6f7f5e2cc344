/*
 * Pull-to-refresh handler for the withdrawal records: it resets the page to 1, clears the
 * adapter's data with setNewData(null), then reloads through the activity's getData.
 */
package com.obvolia.guesssong;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class WithdrawalRefreshListener implements OnRefreshListener {
  final WithdrawalRecordActivity activity;

  WithdrawalRefreshListener(WithdrawalRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.page = 1;
    activity.resultAdapter.setNewData(null);
    activity.getData();
  }
}
