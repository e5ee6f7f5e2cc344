/*
 * Tapping a cash-draw option makes it the activity's current cashDrawListBean and moves the
 * adapter's selection to that position.
 */
package com.obvolia.guesssong;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolia.guesssong.bean.CashDrawListBean;

import java.util.List;

class WalletItemClickListener implements OnItemClickListener {

  final MyWalletActivity activity;

  WalletItemClickListener(MyWalletActivity a) {
    this.activity = a;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
    List<CashDrawListBean> data = baseQuickAdapter.getData();
    activity.cashDrawListBean = data.get(i);
    activity.resultAdapter.setSelectPosition(i);
    // A full rebind lets both the old and the new item redraw their selected state.
    activity.resultAdapter.notifyDataSetChanged();
  }
}
