/*
 * Activity base that implements BaseView for presenter-driven screens. It keeps BaseApplication's
 * current activity pointing at the live screen and detaches mPresenter on destroy. Rx streams are
 * bound through AutoDispose and disposed at ON_DESTROY. All loading indicators share one
 * loadingDialog field: each onShowLoading variant does nothing while a dialog is showing, and
 * onHideLoading cancels and clears it.
 */
package com.obvolia.guesssong.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.bytedance.applog.AppLog;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.LoadingDialog;
import com.obvolia.guesssong.util.ScreenUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    /**
     * Single loading dialog shared by every onShowLoading variant and by onHideLoading.
     */
    protected Dialog loadingDialog;
    /**
     * Not assigned in this class; onDestroy detaches it when non-null.
     */
    public T mPresenter;

    @Override
    public <B> AutoDisposeConverter<B> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers as the current activity at creation; onResume registers again, so the pointer
        // follows whichever screen returns to the foreground.
        BaseApplication.getInstance().setCurrentActivity(this);
        Log.d(getClass().getSimpleName(), "test ====  onCreate");
    }

    @Override
    public void showToast(String text){
        Toast.makeText(this,text,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int id){
        Toast.makeText(this,id,Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        Log.d(getClass().getSimpleName(), "test ====  onDestroy");
        if(mPresenter != null){
            mPresenter.detachView();
        }
        // Clears the pointer only if it still refers to this activity, so a newer activity that
        // has already registered is not unset.
        if(BaseApplication.getInstance().getActivity() == this){
            BaseApplication.getInstance().setCurrentActivity(null);
        }
        super.onDestroy();
    }

    @Override
    public void onHideLoading() {
        // A dialog that exists but is no longer showing stays in the field until the next
        // onShowLoading replaces it.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onShowLoading() {
        // This guard keeps a second loading dialog from stacking over a visible one.
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showDefaultLoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void onShowLoading(String text) {
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showLoadingDialog(this, text);
        loadingDialog.show();

    }

    @Override
    public void onShowLoading(boolean isCanceLabe) {
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showDefaultLoadingDialogWithText(this,isCanceLabe);
        loadingDialog.show();


    }

    @Override
    public void onShowLoading(String text, boolean isCanceLabe) {
        if(loadingDialog != null && loadingDialog.isShowing()){return;}
        loadingDialog = LoadingDialog.showLoadingDialogWithCancel(this, text,isCanceLabe);
        loadingDialog.show();

    }

    @Override
    public void showHintDialog(String content ,
                               String leftName , String rightName, boolean isClickOutside,
                               ConfirmDialog2.ButtonListener buttonListener){
        // A new ConfirmDialog2 is built on each call, so repeated calls stack dialogs.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(this, isClickOutside, content, leftName, rightName, buttonListener);
        confirmDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(getClass().getSimpleName(), "test ====  onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(getClass().getSimpleName(), "test ====  onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
        BaseApplication.getInstance().setCurrentActivity(this);
        Log.d(getClass().getSimpleName(), "test ====  onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
        Log.d(getClass().getSimpleName(), "test ====  onPause");

    }
    public void setViewHeight(View view) {
        // The view's layout params must be ConstraintLayout.LayoutParams, or this cast throws
        // ClassCastException.
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // If the status bar is taller than 80 px, the margin is reset to its height minus 20 (96
        // px gives 76); otherwise the existing margin is kept.
        if (getStatusBarHeight() > 80) {
            ll.topMargin = getStatusBarHeight() - 20;
        }
        // When ScreenUtils.screenAspectRatio is below 0.53, main_title_height_full is added on
        // top: 76 plus a 48 px dimension gives 124. If the first branch was skipped, the addition
        // builds on the margin that was already set.
        if (ScreenUtils.screenAspectRatio < 0.53F){
            float height = this.getResources().getDimension(R.dimen.main_title_height_full);
            ll.topMargin += (int) height;
        }
        view.setLayoutParams(ll);
    }
}
