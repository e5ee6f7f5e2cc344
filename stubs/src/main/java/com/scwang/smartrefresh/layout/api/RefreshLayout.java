// A small replacement for the refresh library's layout interface; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.e.b_2;
import com.scwang.smartrefresh.layout.e.d_2;

public interface RefreshLayout extends i {
    RefreshLayout setOnRefreshListener(d_2 listener);

    RefreshLayout setOnLoadMoreListener(b_2 listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
