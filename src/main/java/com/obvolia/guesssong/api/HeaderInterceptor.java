/*
 * Runs on every request made through the client that RetrofitClient builds. Before sending, it
 * stamps the stored login token and fixed client headers onto the request, and adds one-shot
 * encryption headers when the URL matches a stored marker. After the reply arrives, it copies
 * numeric settings from the headers of HTTP 200 responses into static AppUtils fields and posts
 * EventBus events for stamina and update notices. It also peeks at the JSON body and posts a
 * MessageEvent for three specific recode values. The response is returned unchanged, so Retrofit
 * still decodes the full body.
 */
package com.obvolia.guesssong.api;

import android.text.TextUtils;
import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.event.RealTimeUpdateVersionEvent;
import com.obvolia.guesssong.event.UpdateDiamondForHeaderEvent;
import com.obvolia.guesssong.util.DeviceInfo;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HeaderInterceptor implements Interceptor {
    /**
     * This flag is static, so it applies to every instance, including the new one RetrofitClient
     * creates on each getApi call; until setNeedUpdateEnabled(true) is called, the needUpdate
     * header is ignored.
     */
    private static boolean needUpdateEnabled = false;

    public static void setNeedUpdateEnabled(boolean enabled) {
        needUpdateEnabled = enabled;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // With no stored token the default "" is used, so the TOKEN header is still sent, only
        // empty.
        String mToken = UserPrefs.getInstance().get("token", "").toString();
        builder.addHeader("TOKEN", mToken);
        // The channel id and version code are fixed constants attached to every request.
        builder.addHeader("CHANNELID", "1353622979234222081");
        builder.addHeader("VERSIONCODE", "17");
        builder.addHeader("IMEI", DeviceInfo.getImei(BaseApplication.getContext()));

        // 加密相关请求头
        Request request = chain.request();
        // The original request is passed so the URL match uses the unmodified address; the same
        // builder comes back, with extra headers only on a match.
        builder = addRsaHeaders(request, builder);

        Response response = chain.proceed(builder.build());
        response.code();
        // Handled before the body is read; any status other than 200 skips all header processing.
        applyResponseHeaders(response);
        // Read a copy of the buffered body so the response can still be consumed downstream
        BufferedSource source = response.body().source();
        // Long.MAX_VALUE makes okio buffer the whole body, and clone() reads a copy, so the
        // original buffer keeps its bytes for Retrofit.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        String data = buffer.clone().readString(Charset.forName("UTF-8"));
        Log.d("data:", data);
        // A body that is not a JSON object throws JSONException, which is swallowed, so replies
        // such as file downloads pass through with no event.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String recode = jsonObject.optString("recode");
            jsonObject.optString("message");
            // Each of the three recodes posts the same MessageEvent("show"); a missing recode
            // (optString gives "") or any other value posts nothing.
            if ("777777".equals(recode)) {
                EventBus.getDefault().post(new MessageEvent("show"));
            } else if ("777776".equals(recode)) {
                EventBus.getDefault().post(new MessageEvent("show"));
            } else if ("777775".equals(recode)) {
                EventBus.getDefault().post(new MessageEvent("show"));
            }
        } catch (JSONException e) {
        }
        return response;
    }

    /**
     * Each header that is present and non-empty overwrites one static AppUtils field, and an
     * absent header keeps the earlier value. For example, a rate header of "10000" sets coinRatio
     * to 10000.0 through Float.parseFloat, while the others go through Integer.parseInt.
     */
    private void applyResponseHeaders(Response response) {
        if (response.code() != 200) {
            return;
        }
        String walletDiamondExchangeRate = response.header("wallet_diamond_exchange_rate");
        String walletNewUserCashDrawMinCheckpoint = response.header("wallet_new_user_cash_draw_min_checkpoint");
        String antiStartCheckpoint = response.header("ad_anti_addiction_first_checkpoint");
        String antiCheckpointGap = response.header("ad_anti_addiction_frequency");
        String lotteryPrizesExpire = response.header("lottery_prizes_expire");
        String lotteryMinCheckpoint = response.header("lottery_min_checkpoint");
        response.header("ad_config");
        String pkAdFrequencyValue = response.header("pk_ad_frequency_value");
        String needUpdate = response.header("needUpdate");
        if (walletDiamondExchangeRate != null && !walletDiamondExchangeRate.equals("")) {
            AppUtils.coinRatio = Float.parseFloat(walletDiamondExchangeRate);
        }

        if (walletNewUserCashDrawMinCheckpoint != null && !walletNewUserCashDrawMinCheckpoint.equals("")) {
            AppUtils.gradientLimit = Integer.parseInt(walletNewUserCashDrawMinCheckpoint);
        }

        if (antiStartCheckpoint != null && !antiStartCheckpoint.equals("")) {
            AppUtils.maxRetry = Integer.parseInt(antiStartCheckpoint);
        }

        if (antiCheckpointGap != null && !antiCheckpointGap.equals("")) {
            AppUtils.rewardCount = Integer.parseInt(antiCheckpointGap);
        }

        if (lotteryPrizesExpire != null && !lotteryPrizesExpire.equals("")) {
            AppUtils.retryTimeoutSeconds = Integer.parseInt(lotteryPrizesExpire);
        }

        if (lotteryMinCheckpoint != null && !lotteryMinCheckpoint.equals("")) {
            AppUtils.timeoutSeconds = Integer.parseInt(lotteryMinCheckpoint);
        }

        if (pkAdFrequencyValue != null && !pkAdFrequencyValue.equals("")) {
            AppUtils.retryCount = Integer.parseInt(pkAdFrequencyValue);
        }
        String physicalPower = response.header("physicalPower");
        String surplusRenewTime = response.header("surplusRenewTime");
        // The stamina event needs both headers. For example, physicalPower "5" with
        // surplusRenewTime "120" posts UpdateDiamondForHeaderEvent(5, 120), but physicalPower
        // alone posts nothing.
        if (physicalPower != null && !physicalPower.equals("")) {
            if (surplusRenewTime != null && !surplusRenewTime.equals("")) {
                UpdateDiamondForHeaderEvent event = new UpdateDiamondForHeaderEvent(Integer.parseInt(physicalPower),
                        Integer.parseInt(surplusRenewTime));
                EventBus.getDefault().post(event);
            }
        }
        if (needUpdateEnabled && needUpdate != null && !needUpdate.equals("")) {
            // postSticky keeps the latest update event in EventBus, so a subscriber that registers
            // later still receives it.
            EventBus.getDefault().postSticky(new RealTimeUpdateVersionEvent(needUpdate));
        }
    }

    private Request.Builder addRsaHeaders(Request request, Request.Builder builder) {
        String RSA_URL = UserPrefs.getInstance().get("RSA_URL", "").toString();
        try {
            // The match is a substring test, so the stored marker can be any part of the URL, such
            // as an endpoint path.
            if (!TextUtils.isEmpty(RSA_URL)) {
                if (request.url().toString().contains(RSA_URL)) {
                    String AES = UserPrefs.getInstance().get("AES", "").toString();
                    String RSA = UserPrefs.getInstance().get("RSA", "").toString();
                    String timestamp = UserPrefs.getInstance().get("timestamp", "").toString();
                    builder.addHeader("AES", AES);
                    builder.addHeader("RSA", RSA);
                    builder.addHeader("timestamp", timestamp);
                    Log.d(" RSA加密", "header加密的接口:" + RSA_URL);
                    // The stored values are single-use: clear them once attached
                    UserPrefs.getInstance().put("RSA_URL", "");
                    UserPrefs.getInstance().put("AES", "");
                    UserPrefs.getInstance().put("RSA", "");
                    UserPrefs.getInstance().put("timestamp", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }
}
