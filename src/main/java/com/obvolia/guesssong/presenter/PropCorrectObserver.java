/*
 * Reacts to the reply of a proper-answer prop request made by a GamePresenter, reaching the view
 * through the presenter's mView. On success it gives the returned string to the view and then
 * calls loadShareInfo. A network failure and a server error both tell the view that the
 * SHOW_CORRECT prop request failed. The first then shows a fixed toast, and the second shows a
 * hint dialog with the server's message.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.dialog.PrizeDialog;

class PropCorrectObserver extends BaseRespObserver<BaseObjectBean<String>> {

    final GamePresenter presenter;

    PropCorrectObserver(GamePresenter presenter, BaseView view, boolean showLoading, boolean showError) {
        // The view and both flags go to BaseRespObserver; only the presenter is kept here.
        super(view, showLoading, showError);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> baseObjectBean) {
        // The answer reaches the view first; the prop counts are reloaded only after a successful reply.
        presenter.mView.get().propCorrectAnswer(baseObjectBean.getData());
        presenter.loadShareInfo();
    }

    @Override
    public void netError(Throwable throwable) {
        presenter.mView.get().usePropRequestError(PrizeDialog.PrizeType.SHOW_CORRECT);
        // Shows a fixed network-error text, not the throwable's message.
        presenter.mView.get().showToast("网络异常");
    }

    @Override
    public void respError(int errCode, String msg) {
        presenter.mView.get().usePropRequestError(PrizeDialog.PrizeType.SHOW_CORRECT);
        // The dialog shows the server message, an empty second string and the confirm label read
        // from the current activity's resources. DismissListener receives this observer.
        presenter.mView.get().showHintDialog(msg, "", BaseApplication.getInstance().getActivity().getString(R.string.dlg_button_confirm), false, new DismissListener(this));
    }

}
