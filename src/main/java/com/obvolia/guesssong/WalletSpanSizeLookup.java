/*
 * In the three-column wallet grid, the item at position 6 fills the whole row and every other item
 * takes one column.
 */
package com.obvolia.guesssong;

import androidx.recyclerview.widget.GridLayoutManager;

class WalletSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final MyWalletActivity activity;

  WalletSpanSizeLookup(MyWalletActivity a) {
    this.activity = a;
  }

  @Override public int getSpanSize(int position) {
    return position == 6 ? 3 : 1;
  }
}
