/*
 * Observer for the wheel prize list. On success it stores the list on the LuckyDrawDialog as
 * prizes and starts one icon load per prize into the matching cell. Response and network errors
 * are ignored, which leaves the wheel as it was.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.util.GlideLoader;

// 获取转盘数据
class LuckyDrawObserver extends BaseRespObserver<BaseArrayBean<LuckyDrawBean>> {
    final LuckyDrawDialog dialog;

    LuckyDrawObserver(LuckyDrawDialog dialog, BaseDialog baseDialog, boolean autoDismiss) {
        super(baseDialog, autoDismiss);
        this.dialog = dialog;
    }

    @Override
    public void success(BaseArrayBean<LuckyDrawBean> data) {
        dialog.prizes = data.getData();

        // 填充转盘的图标
        for (int i = 0; i < dialog.prizes.size(); i++) {
            // Prize i goes to cells[i], so the list must not hold more prizes than the dialog has
            // cells.
            LuckyDrawBean bean = data.getData().get(i);

            GlideLoader.load(dialog.cells[i], new LuckyDrawIconLoader(this, bean, i));
        }
    }

    @Override
    public void respError(int i, String msg) {

    }

    @Override
    public void netError(Throwable throwable) {

    }
}
