/*
 * Loads one ranking entry's avatar URL into a CircleImageView through the request manager of the
 * GlideLoader.ImageLoadCallback base class. RankingListAdapter creates one for each bound row
 * whose avatar URL is not empty.
 */
package com.obvolia.guesssong.adapter;

import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.util.GlideLoader;

import de.hdodenhof.circleimageview.CircleImageView;

class RankingAvatarTarget extends GlideLoader.ImageLoadCallback{

    final RankingListAdapter rankingAdapter;
    final RankingListBean rankingBean;
    final CircleImageView avatarView;

    RankingAvatarTarget(RankingListAdapter rankingAdapter, RankingListBean rankingBean, CircleImageView avatarView) {
        super();
        this.rankingAdapter = rankingAdapter;
        this.rankingBean = rankingBean;
        this.avatarView = avatarView;
    }

    @Override
    public void loadImage() {
        getRequestManager().load(rankingBean.getAvatarUrl()).into(avatarView);
    }
}
