/*
 * Glide callback that, when onLoad fires, loads one prize's icon as a bitmap into the wheel cell
 * at its index, using getRequestManager.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.util.GlideLoader;

class LuckyDrawIconLoader extends GlideLoader.ImageLoadCallback {
    final LuckyDrawObserver outer;
    final LuckyDrawBean bean;
    final int index;
    LuckyDrawIconLoader(LuckyDrawObserver outer, LuckyDrawBean bean, int index) {
        this.outer = outer;
        this.bean = bean;
        this.index = index;
    }

    @Override
    public void onLoad() {
        // index must be a valid position in the dialog's cells array.
        getRequestManager().asBitmap().load(bean.getIcon()).into(outer.dialog.cells[index]);
    }
}
