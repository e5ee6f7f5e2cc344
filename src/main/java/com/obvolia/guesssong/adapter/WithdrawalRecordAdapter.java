/*
 * Fills each withdrawal-history row with the amount, the creation time cut to date plus hours and
 * minutes, and one of two layouts chosen by drawsType.
 */
package com.obvolia.guesssong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;
import com.obvolia.guesssong.util.MathUtils;

import java.text.DecimalFormat;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<CashDrawHistoryBean.RecordsBean, BaseViewHolder> {

    private DecimalFormat df;
    private Context context;

    public WithdrawalRecordAdapter(Context context) {
        super(R.layout.item_withdrawal_recoder);
        this.df = new DecimalFormat("#0.00");
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDrawHistoryBean.RecordsBean item) {
        LinearLayout linearLayout_left = helper.getView(R.id.linearLayout_left);
        LinearLayout linearLayout_right = helper.getView(R.id.linearLayout_right);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_money = helper.getView(R.id.tv_money);
        int money = item.getActualMoney();
        String createTime = item.getCreateTime();
        String currentTimeString = "";
        // A createTime of the form dateThh:mm:ss… becomes "date hh:mm". A value without "T" leaves
        // the time blank. A time part shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        String[] spStr = createTime.split("T");
        if (spStr != null && spStr.length > 1) {
            currentTimeString = spStr[1].substring(0, 5);
            currentTimeString = spStr[0] + " " + currentTimeString;
        }
        // The amount goes through MathUtils.formatMoney with 100 and 2, behind a plus sign and the
        // fullwidth currency sign U+FFE5.
        tv_money.setText("+\uffe5" + MathUtils.formatMoney(money, 100, 2));
        tv_time.setText(currentTimeString);
        // drawsType 0 shows the right layout; any other value shows the left one.
        if (item.getDrawsType() == 0) {
            linearLayout_left.setVisibility(View.GONE);
            linearLayout_right.setVisibility(View.VISIBLE);
        } else {
            linearLayout_left.setVisibility(View.VISIBLE);
            linearLayout_right.setVisibility(View.GONE);
        }
    }
}
