/*
 * Startup screen. onCreate closes at once when the activity is only brought to the front of an
 * existing task; otherwise it stores a default language on first run. init attaches the presenter
 * and registers a layout listener on the ad container. initAD loads user info through the
 * presenter with SplashAdCallback, and loadSplashAd shows the splash ad in the container and opens
 * the main screen when the ad's callback runs. requestPower checks the phone-state permission, and
 * setUpdateVersion saves update details to UserPrefs and posts UpdateVersionEvent.
 */
package com.obvolia.guesssong;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.event.UpdateVersionEvent;
import com.obvolia.guesssong.presenter.UserInfoPresenter;
import com.obvolia.guesssong.view.DialogView;
import com.obvolia.guesssong.util.AdManager;
import com.obvolia.guesssong.util.AppDataStore;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.prefs.LanguageManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class SplashActivity extends BaseMvpActivity<UserInfoPresenter> implements DialogView, View.OnClickListener {
    private static final String TAG = "SplashActivity";
    private FrameLayout container_bg;
    FrameLayout container;
    Handler handler;
    /**
     * Kept so onDestroy can release the ad.
     */
    private GMSplashAd splashAd;

    //  到主页
    final void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so Back from the main screen
        // does not return here. finish() also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    //  加载广告
    final void initAD() {
        mPresenter.loadUserInfo(new SplashAdCallback(this));
    }

    private void initInternation(String language) {
        // A language is chosen only on first run. Once any value is stored under "language", this
        // returns without restarting.
        if (!TextUtils.isEmpty("" + AppDataStore.getInstance().get("language", ""))) {
            return;
        }
        // Maps the name to LanguageManager index 1, 2 or 3 and stores the name. An unknown name
        // stores nothing but still reaches the restart below.
        switch (language) {
            case "ENGLISH":
                LanguageManager.getInstance().setLanguage(1);
                AppDataStore.getInstance().put("language", "ENGLISH");
                break;
            case "CHINESE":
                LanguageManager.getInstance().setLanguage(2);
                AppDataStore.getInstance().put("language", "CHINESE");
                break;
            case "COMPLEX_FONT":
                LanguageManager.getInstance().setLanguage(3);
                AppDataStore.getInstance().put("language", "COMPLEX_FONT");
                break;
        }
        // Restarts the app after the first-run language is stored.
        BaseApplication.restartApp();
    }

    final void loadSplashAd() {
        //加载开屏广告，container为装载广告视图的容器
        splashAd = AdManager.instance.loadSplashAd(this, container, () -> {
            goToMainActivity();
            return null;
        });
    }


    @Override
    public int getLayoutId() {
        return 2131427369;
    }

    @Override
    public void init() {
        // The handler runs on the main looper, so its messages are handled on the UI thread.
        handler = new SplashHandler(this, getMainLooper());
        mPresenter = new UserInfoPresenter();
        mPresenter.attachView(this);
        container_bg = (FrameLayout) findViewById(R.id.container_bg);
        container = findViewById(R.id.container);
        // SplashLayoutListener is called on the container's global layout passes.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new SplashLayoutListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is only brought to the front of a running task, it closes at once and
        // skips the language setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // First-run default language; initInternation ignores it once any language has been saved.
        initInternation("CHINESE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad once and clears the field, so a second destroy does nothing.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches requestPower's request. initAD runs after any permission result,
        // whether granted or denied, and for every request code.
        if (requestCode == 100) {
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }
        initAD();
    }

    public void requestPower() {
        //判断是否已经获得权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            //未获得权限，采用兜底策略
            //判断是否需要向用户解释请求权限的目的
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                // When a rationale should be shown, the permission is not requested and the ad
                // load goes ahead directly.
                initAD();
            } else {
                //请求权限,可以一次性传入多个权限，需要保证其与requestCode的一致性
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.READ_PHONE_STATE}, 100);
            }
        } else {

            // Permission already granted, so loading starts at once.
            initAD();
        }
    }

    /**
     * 保存版本更新信息并发送更新事件
     */
    public void setUpdateVersion(BaseObjectBean<VersionInfoBean> bean) {
        VersionInfoBean versionInfoBean = bean.getData();
        Boolean isNeedUpdate = versionInfoBean.isNeedUpdate();
        // When an update is needed, all six values are saved; otherwise each is reset to 0, an
        // empty string or false so earlier update details are overwritten.
        if (isNeedUpdate) {
            int versionNumber = versionInfoBean.getVersionNumber();
            String versionName = versionInfoBean.getVersionName();
            String versionDesc = versionInfoBean.getDescription();
            String versionUrl = versionInfoBean.getUrl();
            Boolean versionForce = versionInfoBean.isMandatoryUpdate();
            //保存版本信息
            UserPrefs.getInstance().put("VERSION_CODE", versionNumber);
            UserPrefs.getInstance().put("VERSION_NAME", versionName);
            UserPrefs.getInstance().put("VERSION_DESC", versionDesc);
            UserPrefs.getInstance().put("VERSION_URL", versionUrl);
            UserPrefs.getInstance().put("VERSION_FORCE", versionForce);
            UserPrefs.getInstance().put("VERSION_NEEDUPDATE", isNeedUpdate);
        } else {
            UserPrefs.getInstance().put("VERSION_CODE", 0);
            UserPrefs.getInstance().put("VERSION_NAME", "");
            UserPrefs.getInstance().put("VERSION_DESC", "");
            UserPrefs.getInstance().put("VERSION_URL", "");
            UserPrefs.getInstance().put("VERSION_FORCE", false);
            UserPrefs.getInstance().put("VERSION_NEEDUPDATE", false);
        }
        // Posted only after every value is written, so subscribers reading UserPrefs get the
        // current values.
        EventBus.getDefault().post(new UpdateVersionEvent());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void showToast(String message) {
        // Short toast tied to this activity.
        Toast.makeText(SplashActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void onAnnoLoginSuccess(BaseObjectBean<String> bean) {

    }

    @Override
    public void onClick(View v) {

    }
}
