// A small replacement for the adapter library's short-named child-click listener. It is the served
// library's OnItemChildClickListener with the click handed on to a(...), so an implementer is
// passed to the library's own BaseQuickAdapter.setOnItemChildClickListener.
package com.chad.library.adapter.base.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public interface e_2 extends OnItemChildClickListener {
    void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    @Override
    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        a(adapter, view, position);
    }
}
