/*
 * Drives an AdvertisingView on a given looper through two message codes: 1 starts loading a
 * banner, and 2 puts the loaded banner view into the view, polling until the banner exists.
 */
package com.obvolia.guesssong.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class AdvertisingHandler extends Handler {
    final AdvertisingView owner;

    AdvertisingHandler(AdvertisingView owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if(owner.bannerAd != null){
                return;
            }
            Log.d("View", "开始初始化");
            owner.loadBanner();
            // Drops any load requests still queued, so repeated code 1 messages do not start
            // further loads.
            owner.handler.removeMessages(1);
        }
        if (msg.what == 2) {
            if (owner.bannerAd != null) {
                owner.adView = owner.bannerAd.getBannerView();
                if (owner.adView != null) {
                    // Clearing first keeps a single ad child when message 2 arrives more than
                    // once.
                    owner.removeAllViews();
                    try {
                        owner.addView(owner.adView);
                    } catch (Exception ignored) {
                    }
                }
                Log.d("View", "广告已添加");
            } else {
                // Retries every 50 ms until bannerAd is set.
                owner.handler.sendEmptyMessageDelayed(2, 50);
                Log.d("View", "广告未初始化完成");
            }
        }
    }
}
