package com.obvolia.guesssong;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.e.b_2;

class WithdrawalRecordLoadMoreListener implements b_2 {
    final WithdrawalRecordActivity activity;

    WithdrawalRecordLoadMoreListener(WithdrawalRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i refreshlayout) {
        // The page is advanced before fetching, so getData() asks for the next page.
        activity.page = activity.page + 1;
        activity.getData();
    }

}
