/*
 * Turns the prop list returned for PkMatchPresenter into three counts and passes them to
 * PkGameView.setPropView.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.MyPropBean;
import com.obvolia.guesssong.view.PkGameView;

class PropObserver extends BaseRespObserver<BaseArrayBean<MyPropBean>> {
    final PkMatchPresenter presenter;

    PropObserver(PkMatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseArrayBean<MyPropBean> bean) {
        // Each count stays 0 unless an entry of the matching type appears, so a prop missing from
        // the list is shown as zero.
        int secondPropNumber = 0;
        int firstPropNumber = 0;
        int thirdPropNumber = 0;
        // A null or empty list skips the loop and goes straight to setPropView(0, 0, 0).
        if (bean.getData() != null && bean.getData().size() != 0) {
            for (int index = 0; index < bean.getData().size(); ++index) {
                MyPropBean prop = bean.getData().get(index);
                // Types 0, 1 and 2 fill the first, second and third count. Other types are
                // skipped, and when a type repeats, the last entry's number wins. For example,
                // entries (type 1, number 4) and (type 5, number 9) give setPropView(0, 4, 0).
                switch (prop.getType()) {
                    case 0:
                        firstPropNumber = prop.getNumber();
                        break;
                    case 1:
                        secondPropNumber = prop.getNumber();
                        break;
                    case 2:
                        thirdPropNumber = prop.getNumber();
                        break;
                    default:
                }
            }

            ((PkGameView) this.presenter.mView.get()).setPropView(firstPropNumber, secondPropNumber, thirdPropNumber);
        } else {
            ((PkGameView) this.presenter.mView.get()).setPropView(0, 0, 0);
        }

    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
