/*
 * Dialog base that calls initServiceData once the dialog's window is attached, then notifies one
 * optional listener. A listener set after attachment is called at once, so a caller is notified
 * whether it registers before or after the dialog shows.
 */
package com.obvolia.guesssong.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog{
    /**
     * Set on attachment and never cleared by this class, so any later listener fires immediately.
     */
    private boolean isAttachedWindow = false;
    private OnAttachedToWindowListener onAttachedToWindowListener;
    public interface OnAttachedToWindowListener{void onAttachedToWindow();}

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subclass data setup runs before the flag is set and before the listener fires.
        initServiceData();
        isAttachedWindow = true;
        if(onAttachedToWindowListener !=null)
            onAttachedToWindowListener.onAttachedToWindow();
    }

    public void setOnAttachedToWindowListener(OnAttachedToWindowListener onAttachedToWindowListener) {
        this.onAttachedToWindowListener = onAttachedToWindowListener;
        if(isAttachedWindow && onAttachedToWindowListener!=null) onAttachedToWindowListener.onAttachedToWindow();
    }

    /**
     * 自定义初始化服务数据，在onAttachedToWindow中调用
     */
    protected abstract void initServiceData();
}
