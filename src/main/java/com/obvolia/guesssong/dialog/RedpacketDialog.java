/*
 * Centered dialog offering a red packet, which a touch outside cannot cancel. The open button
 * calls the tollgate open endpoint; TollgateOpenObserver then posts a data update, parses the
 * amount and calls claimRedpack. claimRedpack shows the details screen directly or through a
 * reward video, depending on BaseApplication.sessionFlag. The later button, shown after 3 seconds,
 * cancels the dialog and calls the deny endpoint, and the back key also cancels. The container
 * pulses 450 ms after creation.
 */
package com.obvolia.guesssong.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.RedpacketDetailsActivity;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RequestSigner;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.pavel.animationutils.AnimationUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RedpacketDialog extends BaseDialog {

    public interface Callback {
    }

    private ConstraintLayout container;

    private Callback callback = null;

    Activity activity;

    public RedpacketDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        // The context must be an Activity, because claimRedpack and the ad callback start
        // activities from it; any other Context throws ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    protected void initServiceData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_redpacket);

        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        // 监听弹窗释放回收内存
        setOnCancelListener(dialog -> System.gc());

        container = findViewById(com.google.android.material.R.id.container);
        ImageView openBtn = findViewById(R.id.openBtn);
        ImageView closeBtn = findViewById(R.id.closeBtn);
        TextView getLaterTv = findViewById(R.id.getLaterTv);

        setOnKeyListener(new CancelOnBackKeyListener(this));

        openBtn.setOnClickListener(new OpenClickListener(this));

        AnimationUtils2.bindClick(getLaterTv, 0.95f, new ConfirmClickListener2(this));

        // 3秒后显示按钮
        showViewsDelayed(new View[]{getLaterTv}, 3000);

        // 延迟450毫秒播放缩放动画
        new Handler().postDelayed(() -> {
            pulse(container);
        }, 450);
    }

    // 刷新红包
    final void refreshRedpackData() {
        // The request is subscribed on the io scheduler, and RedpackRefreshObserver receives the
        // result on the UI thread.
        RetrofitClient.getInstance().getApi().denyRedPacket()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RedpackRefreshObserver(this));
    }

    // 开启任务
    final void openTollgate() {
        Map<String, Object> params = new HashMap<>();
        // The timestamp is stored as the decimal text of epoch milliseconds, built by string
        // concatenation.
        params.put("timestamp", "" + System.currentTimeMillis());
        final String requestPath = "red-packet/tollgate/open";

        RequestSigner.signRequest(params, requestPath);

        RetrofitClient.getInstance().getApi().openRedPacketTollgate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TollgateOpenObserver(this, this, true));
    }

    private void pulse(View view) {
        // Both axes animate from 1.05 down to 1.0, so the view starts 5% larger and settles back
        // to normal size within 200 ms with a bounce.
        float[] values = new float[]{1.05f, 1.0f};
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleX", values);
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleY", values);
        animY.setDuration(200);
        animY.setInterpolator(new BounceInterpolator());
        animX.setDuration(200);
        animX.setInterpolator(new BounceInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animY, animX);
        animatorSet.start();
    }

    private void showViewsDelayed(View[] views, int delay) {
        for (View v : views) {
            // INVISIBLE rather than GONE, so the views keep their layout space and nothing shifts
            // when they appear.
            v.setVisibility(View.INVISIBLE);
        }

        new Handler().postDelayed(() -> {
            for (View v : views) {
                v.setVisibility(View.VISIBLE);
                AnimationUtils2.bounce(v).start();
            }
        }, delay);
    }

    public void claimRedpack(int count) {
        // With sessionFlag set, the reward is shown at once. Otherwise a reward video plays first,
        // and RedpackAdCallback decides whether the details screen opens. Either way the dialog is
        // cancelled right after the call returns, before any video ends.
        if (BaseApplication.sessionFlag) {
            activity.startActivity(new Intent(activity, RedpacketDetailsActivity.class).putExtra("count", count));
            EventBus.getDefault().post(new UpdateDiamondEvent());

            cancel();
        } else {
            RewardVideoAd.getInstance().showRewardVideo(activity, "GetAnswerRedPack", count, "947498097", "", new RedpackAdCallback(this, count));

            cancel();
        }
    }
}
