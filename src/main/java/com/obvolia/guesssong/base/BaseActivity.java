/*
 * Base activity that fixes the setup order for every subclass. attachBaseContext wraps the context
 * through LanguageManager. onCreate then sets the theme, runs the beforeSetContent hook (by
 * default a transparent status bar), inflates getLayoutId() and calls init() last. The status-bar,
 * keyboard and permission helpers are tools that subclasses call; permission results come back
 * through the doRequestPermissionsResult hook. onResume and onPause report the activity to AppLog.
 */
package com.obvolia.guesssong.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.AppLog;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.util.RomUtil;
import com.obvolia.guesssong.util.StatusBarUtil;
import com.obvolia.guesssong.util.prefs.LanguageManager;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends FragmentActivity {


    /**
     * Takes a color resource id, not a color value, and resolves it through the activity's
     * resources; below API 21 the call changes nothing.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }

    /**
     * Called last in onCreate, after the layout is set, so views from getLayoutId() can be looked
     * up here.
     */
    public abstract void init();

    /**
     * Layout resource that onCreate inflates between beforeSetContent and init.
     */
    public abstract int getLayoutId();

    /**
     * 隐藏输入法键盘
     */
    public void HideSoftInput(final Activity context) {
        // A fresh Timer delays the hide by 50 ms, and run() cancels it first so its background
        // thread ends after this one task. The keyboard is hidden only when the input method is
        // active and a focused view with a window token exists; otherwise nothing happens.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()
                        && context.getCurrentFocus() != null
                        && context.getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(context
                                    .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 50);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity runs on whatever context LanguageManager.wrapContext returns for the
        // incoming one, so its resources resolve through that wrapper.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }   
        
    @Override   
    protected void onCreate(Bundle savedInstanceState) {   
        super.onCreate(savedInstanceState);   
        setTheme(R.style.IWantAppTheme); 
        // Must stay before setContentView, because the default hook requests FEATURE_NO_TITLE, and
        // Android accepts window features only before content is set.
        beforeSetContent();   
        setContentView(getLayoutId());   
        init();   
    }   
  
    /**   
     * setContentView()之前调用，如果子类需要在setContentView()之前增加一些逻辑操作
     * 重写该方法即可   
     */   
    public void beforeSetContent() { 
        // Default pre-content step; a subclass that overrides beforeSetContent without calling
        // super loses the transparent status bar.
        titleColorPalette();
    }
    
    /**
     * 按系统类型设置白色状态栏及深色状态栏图标
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public void titleAdaptation() {
        // Like titleColorPalette, this requests a window feature, so it only works when called
        // before setContentView, for example from an overridden beforeSetContent.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            // ROM types 1, 2, 3 and 5 each get a white status bar plus a StatusBarUtil call for
            // dark icons; any other returned value leaves only the flag changes above. Exceptions
            // from the lookup or the utilities are swallowed, so whatever was applied before the
            // failure stays.
            int color = RomUtil.getRomType();
            switch (color){
                case 1:
                    window.setStatusBarColor(getResources().getColor(R.color.color_ffffffff));
                    StatusBarUtil.setMiuiDarkStatusBar(this, true);
                    break;
                case 2:
                    window.setStatusBarColor(getResources().getColor(R.color.color_ffffffff));
                    StatusBarUtil.setMeizuDarkStatusBar(this, true);
                    break;
                case 3:
                    window.setStatusBarColor(getResources().getColor(R.color.color_ffffffff));
                    StatusBarUtil.setLightStatusBarUi(this, true);
                    break;
                case 5:
                    window.setStatusBarColor(getResources().getColor(R.color.color_ffffffff));
                    StatusBarUtil.setLightStatusBarUi(this, true);
                    break;

            }
        } catch (Exception e) {
        }
    }

    /**
     * 状态栏背景透明，内容延伸到状态栏下
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void titleColorPalette() {
        // On API 21 and up this clears two window flags and lets the layout extend under the
        // status bar while keeping stable insets. It then adds a flag and sets the bar color to 0,
        // which is fully transparent. Content then starts at the top edge, and
        // getStatusBarHeight() gives the offset that views may need.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(67108864 | 134217728);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
    }

    /**
     * 隐藏状态栏
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void titleHint() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar; because of requestWindowFeature this also belongs
        // before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    /**   
     * 判断是否拥有指定权限   
     */   
    public boolean hasPermission(String... permissions) {   
    
        // Returns false at the first permission that is not granted; with no arguments the loop is
        // skipped and the result is true.
        for (String permission : permissions) {   
            if (ContextCompat.checkSelfPermission(this, permission)   
                    != PackageManager.PERMISSION_GRANTED) {   
                return false;   
            }   
        }   
        return true;   
    }   
    
    /**   
     * 申请指定的权限.   
     */   
    public void requestPermission(int requestCode, String... permissions) {   
        // Results come back through onRequestPermissionsResult and then doRequestPermissionsResult
        // with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);   
    }   
    
    @Override   
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {   
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);   
    
        // Only the request code and results are forwarded, and permission names are dropped. A
        // subclass must therefore match results by requestCode and by the order in which it asked.
        doRequestPermissionsResult(requestCode, grantResults);   
    }   
    
    /**   
     * 请求权限结果，对应{@link #onRequestPermissionsResult(int, String[], int[])}   
     */   
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {   
    
    }   
    
    /**
     * Focus is requested at once, but the keyboard is asked for 200 ms later on a single-task
     * Timer whose run() cancels it, so its thread ends.
     */
    public void showSoftInput(final EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view,0);
            }
        }, 200);
    }

    public int getStatusBarHeight() {
        Resources resources = getApplicationContext().getResources();
        // Looks up the platform's status_bar_height dimension by name; if the lookup returns 0,
        // getDimensionPixelSize throws Resources.NotFoundException instead of returning a height.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with AppLog.onPause below, so AppLog sees each foreground period of this activity.
        AppLog.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
    }
}
