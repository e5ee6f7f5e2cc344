/*
 * Screen listing the user's withdrawal records in a pull-to-refresh list. init builds the
 * presenter and views, registers listeners and requests the first page; the presenter replies
 * through onHistorySuccess or onError, and both always stop the refresh and load-more indicators.
 * The page field decides what a reply does: page 1 replaces the rows or shows the empty view, a
 * later page appends rows, and a short page turns off further loading.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.adapter.WithdrawalRecordAdapter;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;
import com.obvolia.guesssong.presenter.CashHistoryPresenter;
import com.obvolia.guesssong.view.CashDrawHistoryView;
import com.obvolia.guesssong.widgets.HintViewHolder;
import com.pavel.animationutils.AnimationUtils2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WithdrawalRecordActivity extends BaseMvpActivity<CashHistoryPresenter> implements CashDrawHistoryView, View.OnClickListener {

    /**
     * Page number sent with each request, starting at 1; onHistorySuccess reads it to choose
     * between replacing and appending rows.
     */
    int page = 1;
    WithdrawalRecordAdapter resultAdapter;
    private ImageView iv_back;
    private RecyclerView rv_result;
    private RefreshLayout refreshLayout;

    final void getData() {
        // The page size 20 here is the same threshold onHistorySuccess uses to detect the last
        // page.
        mPresenter.loadCashHistory(false, page, 20, "");
    }

    /**
     * Must run after init has created the adapter and found refreshLayout, since both are used
     * here.
     */
    private void setListener() {
        AnimationUtils2.setScaleClick(iv_back, new WithdrawalCloseClickListener(this));
        resultAdapter.setOnItemClickListener(new WithdrawalItemClickListener(this));
        refreshLayout.setOnRefreshListener(new WithdrawalRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new WithdrawalRecordLoadMoreListener(this));
    }

    @Override
    public void init() {
        mPresenter = new CashHistoryPresenter();
        // The presenter is attached before getData, the last step, so the first reply has a view
        // to report to.
        mPresenter.attachView(this);
        iv_back = (ImageView) findViewById(2131231102);
        iv_back.setOnClickListener(this);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv_result = (RecyclerView) findViewById(R.id.rv_result);
        rv_result.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new WithdrawalRecordAdapter(WithdrawalRecordActivity.this);
        rv_result.setAdapter(resultAdapter);
        // Starts the adapter with no rows until the first reply arrives.
        resultAdapter.setNewData(null);
        setListener();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The paired resume and pause calls let the analytics agent track time spent on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onHistorySuccess(BaseObjectBean<CashDrawHistoryBean> response) {
        // A null response or null data finishes the refresh or load-more indicators and returns.
        if (response == null || response.getData() == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        CashDrawHistoryBean bean = response.getData();
        List<CashDrawHistoryBean.RecordsBean> list = bean.getRecords();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A null or empty list shows the empty view only on page 1; later pages keep their rows.
        if (list == null && page > 1) {
            return;
        } else if (list == null) {
            resultAdapter.setNewData(null);
            HintViewHolder hintViewHolder = new HintViewHolder(this, null);
            hintViewHolder.setState(2000);
            resultAdapter.setEmptyView(hintViewHolder.getView());
            return;
        } else if (list.size() == 0 && page == 1) {
            resultAdapter.setNewData(null);
            HintViewHolder hintViewHolder = new HintViewHolder(this, null);
            hintViewHolder.setState(2000);
            resultAdapter.setEmptyView(hintViewHolder.getView());
            return;
        }
        // A short page ends paging: for example, 12 rows on page 1 disables load-more and replaces
        // the list, while an empty list on page 2 also disables it and appends nothing.
        if (list.size() < 20) {
            refreshLayout.setNoMoreData(true);
        }
        if (page == 1) {
            resultAdapter.setNewData(list);
        } else {
            resultAdapter.addData(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request only stops both indicators, leaving the rows shown as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
