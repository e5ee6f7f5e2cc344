/*
 * Fills each ranking row with the nickname, total withdrawal, pass count with a suffix string, and
 * avatar. The rank is taken from the row's place in the list and not from the bean, so the data
 * must already be in ranking order. Ranks 1 to 3 show trophy images and hide the number, and later
 * ranks show the number.
 */
package com.obvolia.guesssong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.util.GlideLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class RankingListAdapter extends BaseQuickAdapter<RankingListBean, BaseViewHolder> {
    private DecimalFormat df;
    private Context context;

    public RankingListAdapter(Context context) {
        super(R.layout.item_ranking_list);
        this.df = new DecimalFormat("#0.00");
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingListBean item) {
        TextView ranking_number = helper.getView(R.id.ranking_number);
        ImageView iv_ranking_trophy = helper.getView(R.id.iv_ranking_trophy);
        TextView user_name = helper.getView(R.id.tv_name);
        TextView withdrawal = helper.getView(R.id.withdrawal);
        TextView completion = helper.getView(R.id.completion);

        user_name.setText(item.getNickName() + "");
        withdrawal.setText(item.getTotalWithdrawal() + "");
        // The pass count is followed by the tollgate_num string resource, read through the Context
        // given to the constructor.
        completion.setText(item.getNumberOfPasses() + context.getString(R.string.tollgate_num));
        // The holder position is zero-based, so adding 1 gives the displayed rank: index 0 is rank
        // 1 and index 5 shows "6".
        int position = helper.getPosition() + 1;
        CircleImageView iv_user_avatar = helper.getView(R.id.iv_ranking_photo);
        // An empty URL clears the avatar, so a recycled row does not show another user's picture.
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            GlideLoader.load(context, new RankingAvatarTarget(this, item, iv_user_avatar));
        } else {
            iv_user_avatar.setImageDrawable(null);
        }

        // Each of the four branches sets both the trophy and the number visibility, because a
        // recycled row may come from any rank.
        if (position == 1) {
            iv_ranking_trophy.setVisibility(View.VISIBLE);
            iv_ranking_trophy.setImageResource(R.drawable.icon_first_level);
            ranking_number.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            iv_ranking_trophy.setVisibility(View.VISIBLE);
            iv_ranking_trophy.setImageResource(R.drawable.icon_secound);
            ranking_number.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
            iv_ranking_trophy.setVisibility(View.VISIBLE);
            iv_ranking_trophy.setImageResource(R.drawable.icon_third);
            ranking_number.setVisibility(View.INVISIBLE);
        } else {
            iv_ranking_trophy.setVisibility(View.INVISIBLE);
            ranking_number.setVisibility(View.VISIBLE);
            ranking_number.setText(position + "");
        }
    }
}
