package com.chad.library.adapter.base.g

import com.chad.library.adapter.base.c.a.b_2

/**
 * 数据类型为b_2的ItemProvider
 */
abstract class d_2 : c_2<b_2>() {

}
