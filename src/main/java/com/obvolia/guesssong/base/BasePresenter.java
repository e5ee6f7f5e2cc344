package com.obvolia.guesssong.base;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly. mView is public because the observers in the presenter package read
 * presenter.mView.get(); it is null before attachView and after detachView.
 */
public class BasePresenter<V extends BaseView> {

    public WeakReference<V> mView;

    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    /**
     * False once the view is detached or collected, so requests are not sent for a gone screen.
     */
    public boolean isViewAttached() {
        return mView != null && mView.get() != null;
    }
}
