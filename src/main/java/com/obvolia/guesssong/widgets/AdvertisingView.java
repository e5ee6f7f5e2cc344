/*
 * A FrameLayout that hosts a banner ad: the constructor reads its declared width, height, ad id
 * and autoShow flag from layout attributes. With autoShow false it requests the banner at once;
 * otherwise each measure pass schedules message 1 on a main-looper handler, and refreshAd sends
 * message 2. loadBanner walks the context chain to the hosting Activity and asks AdManager for a
 * banner sized in pixels, keeping the returned GMBannerAd. On detach, both pending messages are
 * dropped, children are removed and the banner is destroyed.
 */
package com.obvolia.guesssong.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.util.AdManager;
import com.obvolia.guesssong.util.DisplayUtil;

public class AdvertisingView extends FrameLayout {
    private String adId;
    boolean autoShow = true;
    private int layoutWidth;
    private int layoutHeight;
    /**
     * Field initializers run right after super(...) returns, so getContext() is already set when
     * the handler is built on the main looper.
     */
    Handler handler = new AdvertisingHandler(this, getContext().getMainLooper());
    GMBannerAd bannerAd;
    View adView;

    public AdvertisingView(Context context) {
        this(context, null);
    }

    public AdvertisingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertisingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取宽高
        int heightResId = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout_height", 0);
        // A nonzero id is returned only when layout_height is given as a resource reference; a
        // literal value leaves layoutHeight at 0.
        if (heightResId != 0) {
            String layoutHeightString = context.getString(heightResId);
            // Keeps only the digits before the first '.', so a string such as "50.0dip" yields 50;
            // the string must contain a '.' for substring to succeed.
            layoutHeight = Integer.parseInt(layoutHeightString.substring(0, layoutHeightString.indexOf(".")));
        }

        int widthResId = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout_width", 0);
        if (widthResId != 0) {
            String layoutWidthString = context.getString(widthResId);
            layoutWidth = Integer.parseInt(layoutWidthString.substring(0, layoutWidthString.indexOf(".")));
        }
        // 获取自定义属性
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AdvertisingView, defStyleAttr, 0);
        // An absent bannerAdId attribute gives null here, which the check below replaces with a
        // fixed id string.
        adId = ta.getString(R.styleable.AdvertisingView_bannerAdId);
        Log.d("View", "banner广告ID：" + adId);
        autoShow = ta.getBoolean(R.styleable.AdvertisingView_autoShow, true);
        ta.recycle();

        if (adId == null) {
            adId = "YOUR_BANNER_AD_ID";
        }

        // With autoShow false the banner is requested once, from the constructor, rather than from
        // onMeasure.
        if (!autoShow) {
            Log.d("View", "手动展示广告");
            loadBanner();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (autoShow) {
            Log.d("View", "自动展示广告");
            // Removing any pending message 1 before re-sending collapses repeated measure passes,
            // so only the last one within 100 ms is delivered.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    /**
     * 加载Banner
     */
    final void loadBanner() {
        Activity activity = findActivity(this);
        if (activity == null) {
            return;
        }
        // layoutWidth and layoutHeight hold dp numbers and are converted to pixels here; an
        // attribute that was not a resource reference passes 0.
        bannerAd = AdManager.instance.loadBannerAd(activity, DisplayUtil.dpToPx(layoutWidth), DisplayUtil.dpToPx(layoutHeight), adId, new AdLoadCallback(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(1);
        handler.removeMessages(2);
        removeAllViews();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    public void refreshAd() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears; returns null
     * for a null view or when the chain ends at a context that is not a wrapper.
     */
    public static Activity findActivity(View view) {
        if (view != null) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
