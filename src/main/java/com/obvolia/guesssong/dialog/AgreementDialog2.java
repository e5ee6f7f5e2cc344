/*
 * Shows a one-time agreement dialog with four tappable links in its text, and remembers the user's
 * choice under "isShow" in the "product" preferences. show() reads that flag: if it is unset, the
 * dialog appears; if it is set, the dialog is never shown and the listener's onAgree runs at once,
 * so setListener must come before show(). Agreeing stores the flag, notifies the listener and
 * cancels the dialog. Exiting finishes the app's tasks and kills its processes. Back presses and
 * outside taps do nothing, so the two buttons are the only ways out.
 */
package com.obvolia.guesssong.dialog;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.WebActivity;

import java.util.List;

/**
 * 用户协议弹窗
 * 未同意前显示协议内容，用户必须同意才能继续使用
 * 为协议文本中的四处书名号内容添加超链接（服务协议、隐私政策）
 */
public class AgreementDialog2 extends Dialog {

    // ============================================================
    // UI组件
    // ============================================================
    // 协议文本显示
    private TextView messageText;
    // 同意按钮
    private ImageView agreeButton;
    // 退出按钮
    private ImageView exitButton;

    // ============================================================
    // 回调接口
    // ============================================================
    private AgreeListener listener;

    /**
     * 同意协议回调接口
     */
    public interface AgreeListener {
        /**
         * Runs after a tap on agree, and also from show() when agreement was already stored, so it
         * can run without the dialog ever appearing.
         */
        void onAgree();
    }

    /**
     * 设置同意监听器
     * @param listener 监听器实例
     */
    public void setListener(AgreeListener listener) {
        // Must be called before show(), because show() may call onAgree at once without displaying
        // anything.
        this.listener = listener;
    }

    /**
     * 构造方法
     * @param context 上下文
     */
    public AgreementDialog2(@NonNull Context context) {
        // style 用于设置弹窗的样式
        super(context, 2131755293);
    }

    /**
     * Dialog创建回调
     * 设置内容、布局、超链接
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in the layout set
        // here.
        this.setContentView(2131427411);
        // 设置窗口大小（宽度全屏，高度自适应）
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 初始化视图组件
        agreeButton = (ImageView) findViewById(2131231080);
        exitButton = (ImageView) findViewById(2131231078);
        messageText = (TextView) findViewById(2131231707);
        // 设置同意按钮点击事件
        agreeButton.setOnClickListener(v -> {
            // The flag is written with apply(), which saves in the background; show() reads the
            // same file and key, so a later show() skips the dialog and calls onAgree directly.
            SharedPreferences product = getContext().getSharedPreferences("product", Context.MODE_PRIVATE);
            product.edit().putBoolean("isShow", true).apply();
            if (listener != null) {
                listener.onAgree();
            }
            // Cancel comes after the listener, so onAgree runs while the dialog is still attached.
            cancel();
        });
        // 设置退出按钮点击事件
        exitButton.setOnClickListener(v -> {
            // The dialog is cancelled first, then the app's tasks are removed and its processes
            // killed.
            cancel();
            ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // getAppTasks exists only from Lollipop on, hence the version check; older devices
                // go straight to exitApp.
                List<ActivityManager.AppTask> taskList = manager.getAppTasks();
                for (ActivityManager.AppTask task : taskList) {
                    task.finishAndRemoveTask();
                }
                exitApp();
            } else {
                exitApp();
            }
        });

        // 点击外部不关闭
        setCanceledOnTouchOutside(false);
        // 设置协议文本
        String protocolTail = getContext().getString(2131689595);
        // The tail is appended to the text already in the layout; the links are searched for in
        // protocolTail and placed after that text.
        SpannableStringBuilder builder = new SpannableStringBuilder(messageText.getText().toString());
        // offset is where the tail begins inside builder; each index found in protocolTail is
        // shifted by it to land on the same character in builder.
        int offset = builder.length();
        builder.append(protocolTail);
        // 为协议中的书名号内容添加超链接
        int[] startIndices = new int[4];
        int[] endIndices = new int[4];
        int start = 0;
        int end = 0;
        // Each pass finds the next 《 and the next 》 separately, each search starting one past the
        // previous hit. The span runs from 《 through 》 inclusive, hence the +1 on the end. For a
        // tail "读《A》和《B》", pass 0 finds 1 and 3, giving span offset+1 to offset+4. The tail needs
        // at least four such pairs, because a missing bracket makes indexOf return -1. The pass
        // number i becomes the link type.
        for (int i = 0; i < 4; i++) {
            startIndices[i] = protocolTail.indexOf('《', start);
            endIndices[i] = protocolTail.indexOf('》', end);
            start = startIndices[i] + 1;
            end = endIndices[i] + 1;
            // 设置可点击的协议链接
            builder.setSpan(new AgreementLinkSpan(i), offset + startIndices[i], offset + endIndices[i] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn but
        // do not respond.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(builder);
    }

    /**
     * 显示弹窗
     * 检查是否已经同意过协议，如果没有才显示
     */
    @Override
    public void show() {
        SharedPreferences product = getContext().getSharedPreferences("product", Context.MODE_PRIVATE);
        // This is the same key the agree button sets; a missing value counts as not yet agreed.
        boolean isShow = product.getBoolean("isShow", false);
        if (!isShow) {
            // The real show is queued on the main thread's looper 1 ms later, so it runs on the
            // main thread after the current message finishes.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                super.show();
            }, 1L);
        } else {
            // 如果已经同意过，直接执行同意回调
            if (listener != null) {
                listener.onAgree();
            }
        }
    }

    /**
     * 协议超链接点击事件
     */
    private class AgreementLinkSpan extends ClickableSpan {

        /**
         * Position of this link's bracket pair in the tail, 0 to 3, as set by the loop in
         * onCreate.
         */
        int linkType;  // 链接序号

        AgreementLinkSpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // 点击回调
            Log.d("TextClick", "点击了=" + linkType);
            // Even positions open the service agreement and odd ones the privacy policy, both in
            // WebActivity with a title from resources. So the tail's bracket pairs must alternate
            // in that order. Any other value does nothing.
            switch (linkType) {
                case 0:
                case 2:
                    // 用户服务协议
                    WebActivity.loadURL(getContext(), getContext().getString(2131689901), "http://api.app.example/gsg-user/api/view/service-agreement.html");
                    break;
                case 1:
                case 3:
                    // 隐私政策
                    WebActivity.loadURL(getContext(), getContext().getString(2131689753), "http://api.app.example/gsg-user/api/view/privacy-agreement.html");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super runs first and sets the default link colour and underline, so the two lines
            // below override it: an opaque colour and no underline.
            super.updateDrawState(ds);
            // 设置链接颜色和样式
            ds.setColor(Color.parseColor("#FFFFDF47"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 退出App
     * 杀死所有进程并退出
     */
    public void exitApp() {
        // The loop skips this app's own pid, so every other listed process is killed first and
        // this process is killed last.
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo proc : procList) {
            if (proc.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(proc.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 返回键回调
     * 不做任何处理，禁止返回
     */
    @Override
    public void onBackPressed() {
        // 什么都不干，禁止返回
    }
}
