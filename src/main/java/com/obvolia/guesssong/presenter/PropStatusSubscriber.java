/*
 * Handles the random prop status for HomePresenter. When the data string is "0", "1" or "2", it is
 * parsed and the number goes to the view's getAProp. Any other value, and every error, is ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

/***
 * 道具状态
 */

class PropStatusSubscriber extends BaseRespObserver<BaseObjectBean<String>> {
    final HomePresenter presenter;

    PropStatusSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> mObjectBean) {
        // A switch on a String needs a non-null value, so a null data field throws
        // NullPointerException here.
        switch (mObjectBean.getData()) {
            case "0":
            case "1":
            case "2":
                presenter.mView.get().getAProp(Integer.parseInt(mObjectBean.getData()));
                break;
            default:
                break;
        }
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int ret, String errMsg) {

    }
}
