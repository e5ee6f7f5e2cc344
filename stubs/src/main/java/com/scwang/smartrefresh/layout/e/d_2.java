// A small replacement for the refresh library's pull-to-refresh listener.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    void b(i refreshLayout);
}
