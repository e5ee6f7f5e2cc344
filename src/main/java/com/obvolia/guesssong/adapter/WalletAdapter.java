/*
 * Fills each cash-out option with its amount, formatted by MathUtils.formatMoney and followed by
 * the wxphb string. The row whose adapter position equals isSelectPosition gets the circle_cash_1
 * background and a visible BackEffectsView sized between 5 and 20. Every other row gets
 * circle_cash_b and a hidden effect.
 */
package com.obvolia.guesssong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.util.MathUtils;
import com.obvolia.guesssong.widgets.BackEffectsView;

import java.text.DecimalFormat;

public class WalletAdapter extends BaseQuickAdapter<CashDrawListBean, BaseViewHolder> {
    private DecimalFormat df;
    private Context context;
    /**
     * 背景效果
     */
    private BackEffectsView bev_bg;

    /**
     * Only rows bound after this call see the new choice. The int field starts at 0, so the first
     * row is highlighted until this is called.
     */
    public void setSelectPosition(int selectPosition) {
        isSelectPosition = selectPosition;
    }

    /**
     * 选中的位置
     */
    private int isSelectPosition;

    public WalletAdapter(Context context) {
        super(R.layout.item_withdraw_money);
        this.df = new DecimalFormat("#0.00");
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDrawListBean item) {
        TextView tv_free = helper.getView(R.id.tv_money);
        TextView iv_check_icon = helper.getView(R.id.iv_check_icon);
        // A negative amount skips setText, so the row keeps whatever text its view held before.
        if (item.getDrawMoney() > 0 || item.getDrawMoney() == 0) {
            tv_free.setText(MathUtils.formatMoney(item.getDrawMoney(), 100, 2) + context.getString(R.string.wxphb));
        }
        BackEffectsView bev_bg = helper.getView(R.id.bev_bg);
        RelativeLayout rl_ienm = helper.getView(R.id.rl_ienm);
        // Both branches hide the check icon first, so only the type test below decides whether it
        // shows.
        if (isSelectPosition == helper.getAdapterPosition()) {
            iv_check_icon.setVisibility(View.INVISIBLE);
            rl_ienm.setBackgroundResource(R.drawable.circle_cash_1);
            bev_bg.setVisibility(View.VISIBLE);
            bev_bg.setMax_size(20.0F);
            bev_bg.setMin_size(5.0F);
        } else {
            iv_check_icon.setVisibility(View.INVISIBLE);
            rl_ienm.setBackgroundResource(R.drawable.circle_cash_b);
            bev_bg.setVisibility(View.INVISIBLE);
        }
        // Only items of type 0 show the check icon.
        if (item.getType() == 0) {
            iv_check_icon.setVisibility(View.VISIBLE);
        }
    }
}
