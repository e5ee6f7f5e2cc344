/*
 * User profile screen that shows the avatar, nickname, user id and version label, with rows for
 * the agreement, privacy, survey, logout, update and nickname editing. init wires the views and
 * click listeners, then asks the presenter for the user info and the version status. setUserInfo
 * fills the header from BaseApplication's stored user. isNeedUpdate updates the version label. On
 * the first positive update check in this activity instance, it also requests the storage
 * permissions and opens the update dialog.
 */
package com.obvolia.guesssong;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.presenter.MainPresenter;
import com.obvolia.guesssong.util.AppDataStore;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.UpdateDialogHelper;
import com.obvolia.guesssong.view.UserInfoView;
import com.pavel.animationutils.AnimationUtils2;

import java.util.ArrayList;
import java.util.List;

//用户信息界面
public class UserInfoActivity extends BaseMvpActivity<MainPresenter> implements UserInfoView {

    private ImageView ivBack;
    ImageView ivUserHead;
    TextView tvUserName;
    private TextView tvUserId;
    private TextView tvVersionName;
    private LinearLayout llYHXY;
    private LinearLayout llYSZC;
    private LinearLayout llWJDC;
    private LinearLayout llUserId;
    private FrameLayout flLoginOut;
    private LinearLayout llUpdateVersion;
    private TextView tv_versionInfo;
    private int count = 0;
    int count2 = 0;
    private Handler handler;
    private long time = 0L;
    private LinearLayout llUserNickName;


    /**
     * Ensures the update dialog opens at most once per activity instance, no matter how many
     * version results arrive.
     */
    private boolean firstCheck = true;


    private void ShowUpdateVersionDialog() {
        // Storage permissions are requested first, but the dialog opens right away without waiting
        // for the permission result.
        checkPermission();
        UpdateDialogHelper.showUpdateDialog(this);
    }

    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Rebuilt on each check to hold only the permissions not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();
    private static final int PERMISSION_REQUEST = 1;

    private void checkPermission() {
        mPermissionList.clear();
        // Each permission is checked separately, so already granted ones are never requested
        // again.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // When both permissions are already granted, no request is made.
        if (!mPermissionList.isEmpty()) {
            // The user's answer comes back to onRequestPermissionsResult under PERMISSION_REQUEST.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), PERMISSION_REQUEST);
            //请求权限方法
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void init() {
        // The timer handler is bound to the main looper, so its messages run on the UI thread.
        handler = new UserInfoTimerHandler(this, this.getMainLooper());
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        ivBack = findViewById(R.id.ivBackUser);
        flLoginOut = findViewById(R.id.fl_loginout);
        llUpdateVersion = findViewById(R.id.ll_update);
        ivUserHead = findViewById(R.id.iv_userhead);
        tvUserName = findViewById(R.id.tv_username);
        tvUserId = findViewById(R.id.tv_userid);
        tv_versionInfo = findViewById(R.id.tv_versioninfo);
        llYHXY = findViewById(R.id.ll_yhxy);
        llYSZC = findViewById(R.id.ll_yszc);
        llWJDC = findViewById(R.id.ll_wjdc);
        llUserId = findViewById(R.id.ll_userid);
        tvVersionName = findViewById(R.id.tv_versionName);
        // The version label is the localised prefix string followed by fixed version text.
        tvVersionName.setText(getString(R.string.banbenhao)+"\uff1av1.0.41a80ce6");

        // When the stored language is "COMPLEX_FONT", the survey row and the view with id
        // ll_wjdc_v are hidden.
        if ("COMPLEX_FONT".equals(AppDataStore.getInstance().get("language", ""))) {
            llWJDC.setVisibility(View.GONE);
            findViewById(R.id.ll_wjdc_v).setVisibility(View.GONE);
        }

        AnimationUtils2.setScaleClick(ivBack, new FinishClickListener(this));
        AnimationUtils2.setScaleClick(llYHXY,0.95f, new UserAgreementClickListener(this));
        AnimationUtils2.setScaleClick(llYSZC,0.95f, new PrivacyClickListener(this));
        AnimationUtils2.setScaleClick(llWJDC,0.95f, new SurveyClickListener(this));
        AnimationUtils2.setScaleClick(flLoginOut,0.95f, new LogoutClickListener(this));
        // The update row is looked up again by id here instead of reusing llUpdateVersion, and
        // gets no explicit scale value.
        AnimationUtils2.setScaleClick(findViewById(R.id.ll_update), new ProfileActionClickListener(this));

        AnimationUtils2.setScaleClick(findViewById(R.id.ll_username),0.95f, new NicknameEditClickListener(this));

        // Requests the user info; setUserInfo then fills the header views.
        mPresenter.loadUserInfo();

        llUserId.setOnClickListener((view)->{

        });

        //检查是否需要更新
        mPresenter.checkVersion();
    }

    @Override
    public void isNeedUpdate(VersionInfoBean versionInfoBean) {
        // A null version result is treated as having no network, and a toast is shown instead.
        if (versionInfoBean != null) {
            // The label states whether a newer version exists; only the first positive result
            // opens the dialog.
            if (versionInfoBean.isNeedUpdate()) {
                tv_versionInfo.setText(R.string.youxinbanbenwanba);
                if (firstCheck) {
                    firstCheck = false;
                    ShowUpdateVersionDialog();
                }
            } else {
                tv_versionInfo.setText(getString(R.string.duoguoshenqinghondiao));
            }
        } else {
            Toast.makeText(UserInfoActivity.this, R.string.NONET, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_REQUEST results need no extra handling beyond the super call already made
        // above; other request codes are passed to super a second time.
        switch (requestCode) {
            case PERMISSION_REQUEST:

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBeanBaseObjectBean) {
        // The avatar is loaded through GlideLoader with a UserAvatarLoadTask bound to this
        // activity.
        GlideLoader.load(ivUserHead, new UserAvatarLoadTask(this));
        // The name and id come from BaseApplication.getUserInfo(), not from the bean passed to
        // this method.
        tvUserName.setText(BaseApplication.getUserInfo().getNickname());
        tvUserId.setText(BaseApplication.getUserInfo().getId());
    }

}
