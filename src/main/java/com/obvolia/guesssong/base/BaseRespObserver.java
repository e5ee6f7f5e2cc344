/*
 * RxJava observer that turns a BaseResponseBean stream into success, respError or netError
 * callbacks, with standard UI feedback. onSubscribe shows a loader, either through a BaseView or
 * as a LoadingDialog shown when a host BaseDialog attaches. onNext treats recode 0 or 200 as
 * success and otherwise reports the error in a dialog or toast, while onError calls netError and
 * shows a generic error. onComplete hides the loader and nulls both view references, so when
 * onNext, onError and the stream each call it, only the first call takes effect.
 */
package com.obvolia.guesssong.base;

import android.app.Dialog;
import android.widget.Toast;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.BaseResponseBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseRespObserver<T extends BaseResponseBean> implements Observer<T> {

    /**
     * Code whose toast is suppressed in the useErrorMsg branch of onNext.
     */
    private static final int ERROR_TO_LOGIN = 420001;

    private BaseView baseView;

    private BaseDialog dialog;
    private Dialog loadingDialog;
    private boolean showLoading = false;
    private boolean showErrorDialog = true;
    private boolean useErrorMsg = false;


    public BaseRespObserver() {
        // Here null resolves to the BaseView constructor, because a primitive boolean cannot take
        // null; the observer gets no view and no loader.
        this(null);
    }

    public BaseRespObserver(boolean useErrorMsg) {
        // Only constructor that sets useErrorMsg; baseView stays null, so error responses reach
        // the toast of msg in onNext.
        this.useErrorMsg = useErrorMsg;
    }

    public BaseRespObserver(BaseView view) {
        this(view, false);
    }

    public BaseRespObserver(BaseView view, boolean isShowLoading) {
        this.baseView = view;
        showLoading = isShowLoading;
    }

    public BaseRespObserver(BaseDialog view, boolean isShowLoading) {
        this.dialog = view;
        showLoading = isShowLoading;
    }

    public BaseRespObserver(BaseView view, boolean isShowLoading, boolean showErrorDialog) {
        this.baseView = view;
        showLoading = isShowLoading;
        this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void onComplete() {
        if (baseView != null && showLoading) baseView.onHideLoading();
        if(dialog!=null&& showLoading){
            // Removing the listener stops a later attachment of the host dialog from showing a
            // loader for a finished request.
            dialog.setOnAttachedToWindowListener(null);
            loadingDialog.cancel();
            loadingDialog = null;
        }
        baseView = null;
        dialog = null;

    }

    @Override
    public void onError(final Throwable e) {
        e.printStackTrace();
        netError(e);
        if(baseView!=null) {
            // The string lookups need BaseApplication to hold a current activity, which
            // BaseMvpActivity registers on create and resume.
            baseView.showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.errMessage), "", BaseApplication.getInstance().getActivity().getString(R.string.confirm), false, new ConfirmDialog2.ButtonListener() {
                @Override
                public void doRight(Dialog dialog) {
                    dialog.cancel();
                }

                @Override
                public void doLeft(Dialog dialog) {

                }
            });
        }else{
            Toast.makeText(BaseApplication.getInstance().getActivity(), R.string.errMessage, Toast.LENGTH_SHORT).show();
        }
        onComplete();
    }

    @Override
    public void onNext(T t) {
        if (t == null){
            onError(new NullPointerException(BaseApplication.getInstance().getActivity().getString(R.string.data_error)));
            onComplete();
            return;
        }
        if (t.getRecode() == 0 || t.getRecode() == 200) {
            success(t);
            onComplete();
        } else {
            // Example: recode 500 with a view and showErrorDialog true calls respError(500, msg)
            // and then shows request_error_msg in a dialog. Without a view, useErrorMsg toasts
            // msg; otherwise the generic errMessage is toasted.
            String msg = AppUtils.getErrorMessage(t.getRecode(), t.getMessage());
            respError(t.getRecode(), msg);
            if (baseView != null && showErrorDialog) {
                baseView.showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.request_error_msg), "", BaseApplication.getInstance().getActivity().getString(R.string.confirm), false, new ConfirmDialog2.ButtonListener() {
                    @Override
                    public void doRight(Dialog dialog) {
                        dialog.cancel();
                    }

                    @Override
                    public void doLeft(Dialog dialog) {

                    }
                });
            }else if(useErrorMsg){
                if(t.getRecode() != ERROR_TO_LOGIN) Toast.makeText(BaseApplication.getInstance().getActivity(), msg, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(BaseApplication.getInstance().getActivity(), R.string.errMessage, Toast.LENGTH_SHORT).show();
            }
            onComplete();
        }
    }

    public abstract void respError(int errorCode, String errorMsg);

    public abstract void success(T t);

    public abstract void netError(Throwable e);


    @Override
    public void onSubscribe(Disposable d) {
        if (baseView != null && showLoading) baseView.onShowLoading(false);
        else if (showLoading) {
            if(dialog!=null){
                loadingDialog = LoadingDialog.showDefaultLoadingDialog(dialog.getContext());
                // If the host dialog is already attached, setOnAttachedToWindowListener fires at
                // once and the loader shows immediately.
                dialog.setOnAttachedToWindowListener(new BaseDialog.OnAttachedToWindowListener() {
                    @Override
                    public void onAttachedToWindow() {
                        loadingDialog.show();
                    }
                });
            }
        }
    }

}
