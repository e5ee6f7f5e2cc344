/*
 * Inflates a layout resource with the parent's context, using the parent for layout params without
 * attaching the view to it.
 */
package com.chad.library.adapter.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object a_2 {
    fun getItemView(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ): View {
        val layout = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return layout
    }


}
