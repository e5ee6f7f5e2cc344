/*
 * Turns the user's prop list into three counts for the speed game view, one for each prop type 0,
 * 1 and 2, passed to setPropView in that order.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.MyPropBean;
import com.obvolia.guesssong.view.SpeedGameView;

import java.util.List;

class PropListObserver extends BaseRespObserver<BaseArrayBean<MyPropBean>> {
    final GamePresenter2 presenter;

    PropListObserver(GamePresenter2 gamePresenter2) {
        this.presenter = gamePresenter2;
    }

    public void success(BaseArrayBean<MyPropBean> baseArrayBean) {
        List<MyPropBean> data = baseArrayBean.getData();
        int i = 0;
        // A null or empty list shows all three counts as zero.
        if (data == null || baseArrayBean.getData().size() == 0) {
            ((SpeedGameView) this.presenter.mView.get()).setPropView(0, 0, 0);
            return;
        }
        int i2 = 0;
        int i3 = 0;
        int index = 0;
        // Types outside 0 to 2 are skipped, and a type with no entry keeps 0. A repeated type
        // keeps the last entry's number. For example, [type 2 x3, type 0 x5] gives setPropView(5,
        // 0, 3).
        while (index < baseArrayBean.getData().size()) {
            MyPropBean myPropBean = baseArrayBean.getData().get(index);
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
                i = myPropBean.getNumber();
            }
            index++;
        }
        ((SpeedGameView) this.presenter.mView.get()).setPropView(i, i2, i3);
    }

    public void respError(int i, String str) {
    }

    public void netError(Throwable th) {
    }
}
