// A small replacement for the refresh library's load-more listener.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.i;

public interface b_2 {
    void a(i refreshLayout);
}
