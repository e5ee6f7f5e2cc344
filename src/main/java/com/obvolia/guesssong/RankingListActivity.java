/*
 * Shows the ranking board and the user's daily level count. init wires the views and adapter,
 * attaches a RankPresenter, then asks it for the ranking list and the user's rank info. The
 * presenter answers through setRankBoardData and userGameInfo, which fill the list or its empty
 * hint and the count text. onResume and onPause report session time to Umeng.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.adapter.RankingListAdapter;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;
import com.obvolia.guesssong.presenter.RankPresenter;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.view.RankingView;
import com.obvolia.guesssong.widgets.HintViewHolder;
import com.pavel.animationutils.AnimationUtils2;
import com.umeng.analytics.MobclickAgent;

public class RankingListActivity extends BaseMvpActivity<RankPresenter> implements RankingView, View.OnClickListener {
    private ImageView iv_back;
    private RecyclerView rv_result;
    private RankingListAdapter resultAdapter;
    private Dialog dialog;
    private TextView tv_today_tollgateNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    /**
     * Must run after init has created resultAdapter and found iv_back, or these calls hit null.
     * Item taps go to RankingItemClickListener and back-button taps go to RankingListCloseClick
     * through AnimationUtils2.
     */
    private void setListener() {

        resultAdapter.setOnItemClickListener(new RankingItemClickListener(this));
        AnimationUtils2.bindClick(iv_back, new RankingListCloseClick(this));
    }

    @Override
    public void init() {
        AnalyticsEvents.trackRankingListPage();
        // The presenter is attached before the two load calls at the end of init, so their results
        // can reach this view.
        mPresenter = new RankPresenter();
        mPresenter.attachView(this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_today_tollgateNum = findViewById(R.id.tv_today_tollgateNum);
        rv_result = findViewById(R.id.rv_result);
        rv_result.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new RankingListAdapter(this);
        rv_result.setAdapter(resultAdapter);
        // The list starts empty until the presenter delivers data.
        resultAdapter.setNewData(null);


        setListener();
        mPresenter.loadRankingList();
        mPresenter.loadUserRankInfo();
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

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setRankBoardData(BaseArrayBean<RankingListBean> baseArrayBean) {
        // A null bean, a null list and an empty list all fall through to the else branch.
        if (baseArrayBean != null && baseArrayBean.getData() != null && baseArrayBean.getData().size() > 0) {
            resultAdapter.setNewData(baseArrayBean.getData());
        } else {
            resultAdapter.setNewData(null);
            // For a missing or empty result, a hint view set to state 2000 becomes the adapter's
            // empty view.
            HintViewHolder hintViewHolder = new HintViewHolder(this, null);
            hintViewHolder.setState(2000);
            resultAdapter.setEmptyView(hintViewHolder.getView());
        }
    }

    @Override
    public void userGameInfo(BaseObjectBean<UserGameInfoBean> userGameInfoBeanBaseObjectBean) {
        // Only the data is null-checked, so the bean itself must not be null. The number is turned
        // into text by string concatenation, so a count of 7 shows as "7".
        if (userGameInfoBeanBaseObjectBean.getData() != null) {
            tv_today_tollgateNum.setText(""+userGameInfoBeanBaseObjectBean.getData().getDailyTollgateNum());
        }
    }
}
