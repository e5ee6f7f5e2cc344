/*
 * Fragment counterpart of BaseMvpActivity that implements BaseView with toasts, confirm dialogs
 * and one shared loadingDialog, all built on mContext from BaseFragment. The presenter is detached
 * when the fragment's view is destroyed. AutoDispose ties streams to the fragment's own
 * ON_DESTROY, which comes after that.
 */
package com.obvolia.guesssong.base;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    protected T mPresenter;
    protected Dialog loadingDialog;

    @Override
    public <B> AutoDisposeConverter<B> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 解绑presenter
     */
    @Override
    public void onDestroyView() {
        // The presenter is detached during view teardown, before the fragment's own onDestroy.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onHideLoading() {
        // Unlike the activity version, this cancels whenever a dialog is held, whether or not it
        // is showing, and then clears the field.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onShowLoading() {
        // Returns early while a dialog is visible, so only one loading dialog shows at a time;
        // every onShowLoading variant uses the same guard.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = LoadingDialog.showDefaultLoadingDialog(mContext);
        loadingDialog.show();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(mContext,text,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int id) {
        Toast.makeText(mContext,id,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showHintDialog(String content, String leftName, String rightName, boolean isOutside, ConfirmDialog2.ButtonListener buttonListener) {
        // Each call builds a new ConfirmDialog2 on mContext and passes isOutside through to it.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(mContext, isOutside, content, leftName, rightName, buttonListener);
        confirmDialog.show();
    }
    @Override
    public void onShowLoading(String text) {
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showLoadingDialog(mContext, text);
        loadingDialog.show();

    }

    @Override
    public void onShowLoading(boolean isCanceLabe) {
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showDefaultLoadingDialogWithText(mContext,isCanceLabe);
        loadingDialog.show();


    }

    @Override
    public void onShowLoading(String text, boolean isCanceLabe) {
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showLoadingDialogWithCancel(mContext, text,isCanceLabe);
        loadingDialog.show();

    }
}
