/*
 * Load-more handler for the withdrawal record list: each pull advances activity.page by one and
 * asks the activity to fetch data.
 */
package com.obvolia.guesssong;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class WithdrawalRecordLoadMoreListener implements OnLoadMoreListener {
    final WithdrawalRecordActivity activity;

    WithdrawalRecordLoadMoreListener(WithdrawalRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before getData runs, so getData sees the next page number.
        activity.page = activity.page + 1;
        activity.getData();
    }

}
