/*
 * Stores the boolean result of UserInfoPresenter's availability check in two global flags and then
 * resets the supplied MessageView. On a network or server failure it shows an error message on
 * that view instead.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.MessageView;
import com.obvolia.guesssong.util.AppUtils;

class FlagObserver extends BaseRespObserver<BaseObjectBean<Boolean>> {
    final UserInfoPresenter presenter;
    final MessageView view;
    /**
     * Uses the no-argument base constructor, unlike the observers here that pass a view and a
     * loading flag.
     */
    FlagObserver(UserInfoPresenter presenter, MessageView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void success(BaseObjectBean<Boolean> booleanBaseObjectBean) {
        // getData() is a Boolean and may be null; a null value is treated as false.
        AppUtils.gradientLoaded = Boolean.TRUE.equals(booleanBaseObjectBean.getData());
        // sessionFlag always ends up equal to gradientLoaded, so later readers of either flag see
        // the same result.
        if (AppUtils.gradientLoaded) {
            BaseApplication.sessionFlag = true;
        } else {
            BaseApplication.sessionFlag = false;
        }
        view.reset();
    }

    @Override
    public void netError(Throwable e) {
        view.show2(BaseApplication.getInstance().getActivity().getString(R.string.net_error));
    }

    @Override
    public void respError(int errorCode, String errorMsg) {
        view.show2(BaseApplication.getInstance().getActivity().getString(R.string.server_error));
    }
}
