/*
 * Shows a red-packet result: the coin count from the intent extra "count", its money value, and a
 * banner that is hidden when BaseApplication.sessionFlag is set. init attaches a PrizePresenter
 * and finds the views. It then binds the two buttons through AnimationUtils2 to the close and back
 * click handlers. onResume and onPause report session time to Umeng.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.presenter.PrizePresenter;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.view.SplashView;
import com.obvolia.guesssong.widgets.AdvertisingView;
import com.pavel.animationutils.AnimationUtils2;
import com.umeng.analytics.MobclickAgent;

public class RedpacketDetailsActivity extends BaseMvpActivity<PrizePresenter> implements SplashView, View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_money, tv_diamondAmount;
    private ImageView iv_go;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpacket_details;
    }

    /**
     * Must be called after init has found ll_back and iv_go, because it binds clicks to both
     * views.
     */
    private void setListener() {
        AnimationUtils2.bindClick(ll_back, new RedpacketDetailsCloseClick(this));
        AnimationUtils2.bindClick(iv_go, new RedpacketDetailsBackClick(this));
    }

    @Override
    public void init() {
        mPresenter = new PrizePresenter();
        mPresenter.attachView(this);

        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_money = findViewById(R.id.tv_money);
        tv_diamondAmount = findViewById(R.id.tv_diamondAmount);
        iv_go = findViewById(R.id.iv_go);
        iv_go.setOnClickListener(this);

        setListener();

        // A missing extra reads as 0, which shows "0" coins.
        int count = getIntent().getIntExtra("count", 0);
        tv_diamondAmount.setText(count + "");
        // The money value is the count divided by AppUtils.coinRatio, formatted to two decimals in
        // the default locale.
        tv_money.setText(String.format("%.2f", count / AppUtils.coinRatio));

        AdvertisingView advertisingView = findViewById(R.id.bannerView);
        // INVISIBLE hides the banner but keeps its space in the layout.
        if (BaseApplication.sessionFlag) {
            advertisingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void openRedpacket(BaseObjectBean<String> baseObjectBean) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
