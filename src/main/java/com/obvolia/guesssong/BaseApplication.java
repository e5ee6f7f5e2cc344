/*
 * Application singleton that holds process-wide state and starts the app's SDKs. onCreate
 * publishes the instance and context that the static getters return, restores the saved user info
 * from preferences, and registers with EventBus so the agreement dialog and the kicked-out dialog
 * can be shown on whichever activity was last passed to setCurrentActivity. It also runs a
 * one-second countdown thread over a lock-guarded list of SubTimeEvent entries, posting a
 * SubTimeRealEvent for each entry on every tick. Callers fill the list through the add and remove
 * methods, and startTimer must be called for ticks to happen. Static helpers relaunch the app or
 * kill its processes.
 */
package com.obvolia.guesssong;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.Gson;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.dialog.AgreementDialog;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.event.AccountLoginInOtherDeviceEvent;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.event.SubTimeRealEvent;
import com.obvolia.guesssong.util.AdManager2;
import com.obvolia.guesssong.util.AppDataStore;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.prefs.LanguageManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseApplication extends Application {
    public static boolean sessionFlag;
    public static String sharedTag = "";
    /**
     * Set once the kicked-out dialog is shown; while it stays true, later
     * AccountLoginInOtherDeviceEvents show nothing.
     */
    public static boolean loginKickDialogShown;
    public static BaseApplication instance;
    public static String roomId;
    private static Context appContext;
    private static UserInfoBean userInfo;
    private static GameUserInfoBean gameUserInfo;
    private int lastState = -1;
    private Activity currentActivity;
    private AgreementDialog messageDialog;
    private Activity messageDialogActivity;
    private String currentActivityName;

    /**
     * Volatile because stopTimer writes it on the caller's thread while the timer thread reads it.
     */
    private volatile boolean timerStopped = false;
    /**
     * Guards subTimeEvents for both the timer thread and callers on other threads;
     * clearSubTimeEvents also resets subscribeExpired and roomId under it.
     */
    private Object timerLock = new Object();
    private List<SubTimeEvent> subTimeEvents = new ArrayList<>();
    /**
     * Set by the timer when a type 2 entry runs out; while true, removeSubTimeEvents(2) leaves
     * type 2 entries in place. Only clearSubTimeEvents sets it back to false.
     */
    public volatile boolean subscribeExpired = false;
    private Thread timerThread = null;

    public static void setUserInfo(UserInfoBean infoBean1) {
        userInfo = infoBean1;
    }

    public static GameUserInfoBean getGameUserInfo() {
        return gameUserInfo;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static Context getContext() {
        return appContext;
    }


    public static void restartApp() {
        // Depends on appContext having been set in onCreate.
        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager == null)
            return;
        Intent intent = packageManager.getLaunchIntentForPackage(appContext.getPackageName());
        // Returns quietly when the package has no launcher activity.
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除原来的先前所有窗口
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // only takes effect together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    private void initUtils() {
        AdManager2.initAds(this);
    }

    private void initHumeSdk() {
        HumeSDK.getChannel(appContext);
        Log.i("Application", "HumeSDK version: " + HumeSDK.getVersion());
    }

    private void initAppLog() {
        InitConfig init = new InitConfig("YOUR_APPLOG_APP_ID", "1353622979234222081");
        init.setUriConfig(0);
        // Routes the SDK's log messages and throwables to logcat at debug level.
        init.setLogger((s, throwable) -> Log.d("Application", s, throwable));
        init.setEnablePlay(true);
        init.setAbEnable(true); // 开启AB实验功能
        init.setAutoStart(true);
        AppLog.init(this, init); // AppLog的初始化

        // 在AppLog初始化之后, 设置自定义的设备信息
        HashMap<String, Object> map = new HashMap<>();
        map.put("level", 8);
        map.put("gender", "female");
        AppLog.setHeaderInfo(map);
    }

    /**
     * Any MessageEvent shows the agreement dialog on the current activity. The dialog is rebuilt
     * only when the current activity instance changes, because a dialog is bound to the activity it was
     * created with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            if (messageDialog == null) {
                messageDialog = new AgreementDialog(currentActivity);
                messageDialogActivity = currentActivity;
                currentActivityName = currentActivity.getClass().getSimpleName();
            } else {
                if (currentActivity != messageDialogActivity) {
                    messageDialog = new AgreementDialog(currentActivity);
                    messageDialogActivity = currentActivity;
                    currentActivityName = currentActivity.getClass().getSimpleName();
                }
            }
            if (messageDialog == null) return;
            // The isShowing check keeps repeated events from calling show again on a dialog that
            // is already visible.
            if (!messageDialog.isShowing()) {
                messageDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountLoginInOtherDeviceEvent(AccountLoginInOtherDeviceEvent event) {
        if (!loginKickDialogShown) {
            // Unlike Event, this checks only that the activity is not destroyed, not whether it is
            // finishing.
            if (currentActivity != null && !currentActivity.isDestroyed()) {
                loginKickDialogShown = true;
                ConfirmDialog2 customDialog3 = new ConfirmDialog2(currentActivity, false, getString(R.string.account_login_in_other_device), "", getString(R.string.re_login), new LogoutDialogListener(this));
                customDialog3.setOnCancelListener(new DialogCancelListener2(this));
                customDialog3.show();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load before any of them are used.
        MultiDex.install(this);
    }

    /**
     * 初始化友盟全局配置
     */
    public void initUmeng() {
        // Full initialisation follows the preInit call made early in onCreate.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "1353622979234222081", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        //开启页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public Activity getActivity(){
        return currentActivity;
    }

    /**
     * 初始化 预初始化友盟
     */
    public void preInitUmeng() {
        /**
         * 预初始化函数
         */
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "1353622979234222081");
    }

    public void initWechat() {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID");
    }

    public void startTimer() {
        // Stopping any previous thread first means only one thread ticks the shared list.
        if (timerThread != null) {
            stopTimer();
        }
        timerStopped = false;
        Runnable timerEvent = () -> {
            while (!timerStopped) {
                try {
                    // Ticks about once a second; an interrupt from stopTimer ends the loop at
                    // once.
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                    break;
                }
                // Second check so a stop that arrives during the sleep does not produce one more
                // tick.
                if (timerStopped) {
                    break;
                }
                // The lock keeps other threads from adding or removing entries while the list is
                // walked by index.
                synchronized (timerLock) {
                    for (int i = 0; i < subTimeEvents.size(); i++) {
                        SubTimeEvent event = subTimeEvents.get(i);
                        // An entry with sec 3 posts kind 1 with sec 2, 1 and 0, then kind 2 at -1.
                        // Entries are not removed here, so every later tick posts kind 2 again
                        // with -2, -3 and so on until a caller removes the entry.
                        event.sec -= 1;
                        if (event.sec <= -1) {
                            if (event.type == 2) {
                                subscribeExpired = true;
                            }
                            // Posted from the timer thread; each subscriber's thread mode decides
                            // where it is handled.
                            EventBus.getDefault().post(new SubTimeRealEvent(2, event));
                        } else {
                            EventBus.getDefault().post(new SubTimeRealEvent(1, event));
                        }
                    }
                }
            }
        };
        timerThread = new Thread(timerEvent);
        timerThread.start();
    }

    public void stopTimer() {
        // The flag covers a thread that is between sleeps, and the interrupt wakes a thread that
        // is inside sleep.
        timerStopped = true;
        if (timerThread != null) {
            timerThread.interrupt();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the language chosen through LanguageManager after the system configuration
        // changes.
        LanguageManager.getInstance().applyLanguage();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the static getters and restartApp read these fields.
        instance = this;
        appContext = getApplicationContext();
        AppDataStore.init(appContext);
        UserPrefs.init(appContext); // 初始化偏好存储
        // User info is stored as JSON under "userInfo"; the empty default means nothing was saved,
        // and userInfo then stays null.
        String localUserInfoStr = (String) UserPrefs.getInstance().get("userInfo", "");
        if (!localUserInfoStr.equals("")) {
            userInfo = new Gson().fromJson(localUserInfoStr, UserInfoBean.class);
        }
        Handler mHandler = new BaseAppHandler(this, getMainLooper());
        preInitUmeng();
        // Runs on the main looper one second later, so these three SDKs start after the rest of
        // onCreate has finished.
        mHandler.postDelayed(() -> {
            //在此处初始化sdk
            initWechat();
            initHumeSdk();
            initAppLog();
        }, 1000L);
        initUtils();
        SoundPlayer.getInstance();
        LanguageManager.init(appContext);
        // Registration is what lets Event and accountLoginInOtherDeviceEvent receive posted
        // events.
        EventBus.getDefault().register(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The memory classes are only logged.
        int memory = activityManager.getMemoryClass();
        int memory2 =activityManager.getLargeMemoryClass();
        Log.i("Application", "正常分配内存: " + memory);
        Log.i("Application", "最大分配内存: " + memory2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = this.getPackageName();
            // A process name that differs from the package name marks a secondary process; from
            // Android P, WebView there needs its own data directory suffix, because WebView data
            // directories cannot be shared between processes.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static void setGameUserInfo(GameUserInfoBean bean) {
        gameUserInfo = bean;
    }

    /**
     * 精确完全退出键
     */
    public static void exitApp(Activity c) {
        ActivityManager am = (ActivityManager) c.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        // Kills every listed process except this one, then this process; System.exit runs only if
        // the kill has not already ended the process.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * 精确完全退出键2
     */
    public static void exitAppCompletely(Activity ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
        // On API 21 and up, each of the app's tasks is finished and removed from recents first;
        // both branches end in exitApp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.finishAndRemoveTask();
            }
            exitApp(ctx);
        } else {
            exitApp(ctx);
        }
    }

    /**
     * Removes every type 1 entry, whatever the new event's type, then adds the new one. For
     * example, [type1, type2] plus a new type1 becomes [type2, new].
     */
    public void addSubTimeEventReplacing(SubTimeEvent event) {
        synchronized (timerLock) {
            removeSubTimeEvents(1);
            subTimeEvents.add(event);
        }
    }

    public void clearSubTimeEvents() {
        synchronized (timerLock) {
            subTimeEvents.clear();
            subscribeExpired = false;
            roomId = null;
        }
    }

    /**
     * Returns true when at least one queued entry has the given type.
     */
    public boolean hasSubTimeEvent(int type) {
        synchronized (timerLock) {
            if (subTimeEvents.size() == 0)
                return false;
            for (SubTimeEvent subTimeEvent : subTimeEvents) {
                if (subTimeEvent.type == type) {
                    return true;
                }
            }
            return false;
        }
    }

    public void addSubTimeEvent(SubTimeEvent subTimeEvent) {
        synchronized (timerLock) {
            subTimeEvents.add(subTimeEvent);
        }
    }

    public void removeSubTimeEvents(int type) {
        synchronized (timerLock) {
            if (subTimeEvents.size() == 0)
                return;
            // Once a subscription has expired, type 2 entries are kept, so the timer keeps
            // reporting their expiry.
            if (type == 2 && subscribeExpired) {
                return;
            }
            // Removing through the iterator avoids ConcurrentModificationException while the list
            // is being walked.
            Iterator<SubTimeEvent> iterator = subTimeEvents.iterator();
            while (iterator.hasNext()) {
                SubTimeEvent next = iterator.next();
                if (next.type == type) {
                    iterator.remove();
                }
            }
        }
    }
}
