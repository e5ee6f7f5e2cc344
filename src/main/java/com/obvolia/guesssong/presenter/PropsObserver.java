/*
 * Applies the same count mapping as the speed game's prop list, here for the main game view. The
 * numbers for types 0, 1 and 2 go to setPropView in that order.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.MyPropBean;
import com.obvolia.guesssong.view.MainGameView;

import java.util.List;

class PropsObserver extends BaseRespObserver<BaseArrayBean<MyPropBean>> {

    final GamePresenter presenter;

    PropsObserver(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    public void success(BaseArrayBean<MyPropBean> baseArrayBean) {
        List<MyPropBean> data = baseArrayBean.getData();
        int i = 0;
        // No list, or an empty one, resets all three counts to zero.
        if (data == null || baseArrayBean.getData().size() == 0) {
            ((MainGameView) this.presenter.mView.get()).setPropView(0, 0, 0);
            return;
        }
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        // Unknown types are skipped, and a later entry of the same type overwrites an earlier one.
        // For example, [type 1 x2, type 1 x4] ends with setPropView(0, 4, 0).
        while (i < baseArrayBean.getData().size()) {
            MyPropBean myPropBean = baseArrayBean.getData().get(i);
            int type = myPropBean.getType();
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        i3 = myPropBean.getNumber();
                    }
                } else {
                    i2 = myPropBean.getNumber();
                }
            } else {
                i1 = myPropBean.getNumber();
            }
            i++;
        }
        ((MainGameView) this.presenter.mView.get()).setPropView(i1, i2, i3);
    }

    public void respError(int i, String str) {
    }

    public void netError(Throwable th) {
    }
}
