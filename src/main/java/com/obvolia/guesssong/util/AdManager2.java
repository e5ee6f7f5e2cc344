/*
 * Builds the configuration for the GM mediation ad SDK and starts that SDK at most once.
 * buildAdConfig combines three parts: user segment data (the stored user_id plus fixed values), a
 * GMPangleOption and a PrivacyConfig. It also sets the device id from getDeviceId as the publisher
 * did. initAds is the public entry. It defers to initAdSdkOnce, which a static flag guards so that
 * later calls do nothing.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import java.util.HashMap;
import java.util.Map;

public class AdManager2 {
    /**
     * Set only after initialize returns, so an exception thrown by initialize leaves it false and
     * the next initAds tries again. It is a plain static with no lock.
     */
    private static boolean sdkInitialized; /* 确保仅执行初始化一次 */

    /**
     * 构造自定义参数
     * @param context
     * @return GMAdConfig
     */
    public static GMAdConfig buildAdConfig(Context context) {
        // 设置个性化标签
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        // UserPrefs yields "" when no user_id is stored, so the segment then carries an empty id.
        // The value is captured when this config is built.
        userInfoForSegment.setUserId(UserPrefs.getInstance().get("user_id", "").toString());  // 用于标记用户唯一身份
        userInfoForSegment.setGender("male");  // 用于标记用户性别
        userInfoForSegment.setChannel("1353622979234222081");  // 用于标记用户渠道
        userInfoForSegment.setSubChannel("1353622979234222081");  // 用于标记用户子渠道
        userInfoForSegment.setAge(0);  // 用于标记用户年龄
        userInfoForSegment.setUserValueGroup("defualt");  // 用于标记用户等级
        Map<String, String> customInfos = new HashMap<>();  // 用于标记用户其他字段
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfos);

        // 构造穿山甲自定义参数
        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false) // 是否是付费用户
                .setTitleBarTheme(1) // 落地页主题
                .setAllowShowNotify(true) // 是否允许sdk展示通知栏提示
                .setAllowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                .setDirectDownloadNetworkType(4, 3) // 允许直接下载的网络状态集合
                .setIsUseTextureView(true) // 使用TextureView控件播放视频
                .setNeedClearTaskReset()
                .setKeywords("") // 自定义关键词
                .build();

        // 构建GMAdConfig
        return new GMAdConfig.Builder()
                .setAppId("YOUR_GM_APP_ID")
                .setAppName("猜歌冲冲冲")
                .setDebug(true)
                .setPublisherDid(getDeviceId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(pangleOption)
                .setPrivacyConfig(new PrivacyConfig()) // 设置隐私权限配置
                .build();
    }

	/**
	 * Reads the android_id entry through Settings.System. Any exception is printed and swallowed,
	 * so the caller gets null, and buildAdConfig passes that on as the publisher did.
	 */
	public static String getDeviceId(Context context) {
		String androidId = null;
		try {
			androidId = Settings.System.getString(context.getContentResolver(), "android_id");//获取androidID
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

    /**
     * 初始化广告SDK
     */
    public static void initAds(Context context) {
        initAdSdkOnce(context);
    }

    /* 初始化广告SDK */
	private static void initAdSdkOnce(@NonNull Context context) {
        if (!sdkInitialized) {
            // buildAdConfig runs only on this first pass. User id and device id are therefore read
            // once per process, and a later change to user_id does not reach the SDK.
            GMMediationAdSdk.initialize(context, buildAdConfig(context));
            sdkInitialized = true;
        }
    }

}
