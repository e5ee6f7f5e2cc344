package com.chad.library.adapter.base.g

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 数据类型为BaseNode的ItemProvider
 */
abstract class d_2 : c_2<BaseNode>() {

}
