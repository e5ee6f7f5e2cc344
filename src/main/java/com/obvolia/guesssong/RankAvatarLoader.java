/*
 * Glide callback for one ranking row: it loads that record's avatar URL as a bitmap into the row's
 * circular image view.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.util.GlideLoader;

import de.hdodenhof.circleimageview.CircleImageView;

class RankAvatarLoader extends GlideLoader.ImageLoadCallback {

    final PkReadyActivity.RankListAdapter holder;
    final PkRankListBean.RecordsBean bean;
    final CircleImageView avatarView;

    RankAvatarLoader(PkReadyActivity.RankListAdapter rankListAdapter, PkRankListBean.RecordsBean bean, CircleImageView avatarView) {
        holder = rankListAdapter;
        this.bean = bean;
        this.avatarView = avatarView;
    }

    @Override
    public void onLoad() {
        // No placeholder or error image is set here.
        getRequestManager().asBitmap().load(bean.getAvatar()).into(avatarView);
    }
}
