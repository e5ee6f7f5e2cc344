/*
 * Base class for one item type in a multi-type list adapter. The default holder creation inflates
 * the layout resource returned by d() into a BaseViewHolder. Subclasses must implement the
 * abstract a(helper, item), and the other open hooks do nothing or return false unless overridden.
 * The adapter is attached through a(adapter) and held only weakly, and the two integer ID lists
 * are created only when first requested.
 */
package com.chad.library.adapter.base.g

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.view.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * 自定义ItemProvider
 */
abstract class c_2<T> {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Weak reference, so the provider does not keep the adapter alive; it is null until a(adapter)
     * runs.
     */
    private var b: WeakReference<BaseProviderMultiAdapter<T>>? =
        null

    fun a(adapter: BaseProviderMultiAdapter<T>) {
        b = WeakReference(adapter)
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so both lazy lists should be touched from a
     * single thread.
     */
    private val c = lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { ArrayList<Int>() }
    )

    fun a(): ArrayList<Int> {
        return e
    }

    /** 首次使用时才创建的ID列表 */
    private val e by c

    private val d = lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { ArrayList<Int>() }
    )

    fun b(): ArrayList<Int> {
        return f
    }

    /** 首次使用时才创建的ID列表 */
    private val f by d

    /**
     * 布局ID，子类创建holder的时候使用
     */
    @LayoutRes
    abstract fun d(): Int

    abstract fun c(): Int

    /**
     * 创建ViewHolder
     */
    open fun a(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The result of d() is passed as the layout resource, so it must be a valid layout ID.
        return BaseViewHolder(
            a_2.getItemView(
                parent,
                layoutResId = d()
            )
        )
    }

    open fun a(holder: BaseViewHolder) {
    }

    open fun a(viewHolder: BaseViewHolder, position: Int) {
    }

    open fun a(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    open fun b(helper: BaseViewHolder, view: View, data: T, position: Int) =
        false

    open fun c(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    open fun d(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        return false
    }


    open fun b(holder: BaseViewHolder) {
    }

    abstract fun a(helper: BaseViewHolder, item: T)


    open fun a(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

}
