/*
 * Screen with back, copy-code and share buttons. init must create the ToolPresenter and attach
 * this view, then look up the views before setListener runs, because the listeners are bound to
 * those fields and would receive null otherwise. Each button gets a scale animation on click
 * through AnimationUtils2, and the handler classes receive this activity so they can call back
 * into it. showShareDialog opens a ConfirmDialog whose buttons go to InviteShareDialogListener.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.dialog.ConfirmDialog;
import com.obvolia.guesssong.presenter.ToolPresenter;
import com.obvolia.guesssong.view.AdView;
import com.pavel.animationutils.AnimationUtils2;

public class InviteFriendsActivity extends BaseMvpActivity<ToolPresenter> implements AdView,
        View.OnClickListener {

    private ImageView iv_back, iv_inviteCode, iv_invite_down;
    /**
     * Package-private, unlike the image views, so other classes in this package that hold the
     * activity can reach it.
     */
    TextView tv_inviteCode;

    @Override
    public void init() {
        mPresenter = new ToolPresenter();
        mPresenter.attachView(this);
        iv_back = findViewById(R.id.iv_back);
        tv_inviteCode = findViewById(R.id.tv_inviteCode);
        // This field holds the view with id iv_inviteCopy; InviteCodeCopyClick is attached to it.
        iv_inviteCode = findViewById(R.id.iv_inviteCopy);
        iv_invite_down = findViewById(R.id.iv_inviteDown);

        setListener();
    }

    private void setListener() {
        AnimationUtils2.setScaleClick(iv_back, new InviteFriendsCloseClick(this));

        AnimationUtils2.setScaleClick(iv_inviteCode, new InviteCodeCopyClick(this));

        AnimationUtils2.setScaleClick(iv_invite_down, new InviteShareClick(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View v) {

    }

    public void setUserInfo(UserInfoBean userInfo) {

    }

    /**
     * 展示分享对话框
     */
    final void showShareDialog() {
        new ConfirmDialog(this, new InviteShareDialogListener(this)).show();
    }
}
