/*
 * Handles the response to a prop request for GamePresenter: the returned string goes to
 * propDelAnswer, and then outer.loadShareInfo is called. On a network or server failure it first
 * reports DEL_ERROR through usePropRequestError.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.dialog.PrizeDialog;

class PropDeleteObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final GamePresenter outer;
    PropDeleteObserver(GamePresenter outer, BaseView baseView, boolean showLoading, boolean showError) {
        // Uses the three-argument base constructor, which adds showError to the usual view and
        // loading flag.
        super(baseView, showLoading, showError);
        this.outer = outer;
    }

    @Override
    public void success(BaseObjectBean<String> stringBaseObjectBean) {
        // The returned string goes to the view before the prop counts are reloaded.
        outer.mView.get().propDelAnswer(stringBaseObjectBean.getData());
        outer.loadShareInfo();
    }

    @Override
    public void netError(Throwable e) {
        outer.mView.get().usePropRequestError(PrizeDialog.PrizeType.DEL_ERROR);
        // A network failure gets a fixed toast, while a server failure below shows the server's
        // message in a dialog.
        outer.mView.get().showToast("网络异常");
    }

    @Override
    public void respError(int errorCode, String errorMsg) {
        outer.mView.get().usePropRequestError(PrizeDialog.PrizeType.DEL_ERROR);
        outer.mView.get().showHintDialog(errorMsg, "", BaseApplication.getInstance().getActivity().getString(R.string.common_btn_ok), false,
                new DialogCancelListener(this));
    }
}
