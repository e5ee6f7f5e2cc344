// A small replacement for the adapter library's short-named item-click listener. It is the served
// library's OnItemClickListener with the click handed on to a(...), so an implementer is passed
// to the library's own BaseQuickAdapter.setOnItemClickListener.
package com.chad.library.adapter.base.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public interface g extends OnItemClickListener {
    void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        a(adapter, view, position);
    }
}
