/*
 * Contract implemented by BaseMvpActivity and BaseMvpFragment. It lets callers such as
 * BaseRespObserver tie Rx disposal to the screen lifecycle and show loading dialogs, toasts and
 * two-button hint dialogs without knowing which screen type they use.
 */
package com.obvolia.guesssong.base;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {
    <B> AutoDisposeConverter<B> bindAutoDispose();
    void onError(Throwable throwable);
    void onHideLoading();
    void onShowLoading();
    void showToast(String text);
    void showToast(int id);
    void showHintDialog(String content , String leftName , String rightName, boolean isClickOutside, ConfirmDialog2.ButtonListener buttonListener);
    void onShowLoading(String text);
    void onShowLoading(boolean isCanceLabe);
    void onShowLoading(String text, boolean isCanceLabe);

}
