/*
 * Wraps the WeChat open SDK for login and webpage sharing. Each call builds its own IWXAPI and
 * stops with a wechat_not_installed toast when the client is missing. Otherwise it sends one
 * request; sendReq only dispatches it, and no result comes back through these methods.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.obvolia.guesssong.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtils {
	/**
	 * Resolved once, when the class is first initialized.
	 */
	private static final String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath(); // SD卡路径

	public static void loginWechat(Context context) {
		// The true flag turns on the SDK's signature check. registerApp runs before sendReq so the
		// client accepts the request.
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		iwxapi.registerApp("YOUR_WECHAT_APP_ID");
		if (!iwxapi.isWXAppInstalled()) {
			ToastUtil.showToast(context, context.getString(R.string.wechat_not_installed));
			return;
		}
		SendAuth.Req req = new SendAuth.Req();
		// snsapi_userinfo asks for authorization covering profile data. The state value comes back
		// with the reply so the reply can be matched to this request.
		req.scope = "snsapi_userinfo";
		req.state = "example_guesssong";
		iwxapi.sendReq(req);
	}

	public static boolean isWechatLoggedIn() {
		// Counted as logged in only when a non-empty openid is stored. A missing key falls back to
		// "" and counts as logged out.
		return !TextUtils.isEmpty((String) UserPrefs.getInstance().get("wxopenid", "")); // 检测是否微信登录
	}

	public static void shareWebpage(Context context, boolean isSession, String webpageUrl, String title, String description, Bitmap bitmap) {
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		if (!iwxapi.isWXAppInstalled()) {
			ToastUtil.showToast(context, context.getString(R.string.wechat_not_installed));
			return;
		}
		WXWebpageObject webPage = new WXWebpageObject(); // 初始化一个WXWebpageObject对象
		webPage.webpageUrl = webpageUrl; // 填写网页链接
		WXMediaMessage msg = new WXMediaMessage(webPage); // 用WXWebpageObject对象初始化一个WXMediaMessage对象
		msg.title = title; // 填写网页标题
		msg.description = description; // 填写网页描述
		msg.setThumbImage(bitmap);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage";
		req.message = msg;
		// Session shares into a chat; Timeline posts to the user's Moments feed.
		if (isSession) {
			req.scene = SendMessageToWX.Req.WXSceneSession; // 设置分享场景
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline; // 设置分享场景
		}
		iwxapi.sendReq(req);
	}
}
