/*
 * Receives the responses the WeChat SDK sends back to the app. onCreate and onNewIntent hand each
 * incoming intent to the SDK, which calls onResp. A successful authorization sends its code to the
 * app server through wxLogin, and LoginObserver handles the reply; share results and failures only
 * toast and close the activity. A separate path builds WeChat's token URL from a code and posts
 * it. AccessTokenHandler then calls the two getUserInfo overloads, and UserInfoHandler receives
 * the profile.
 */
package com.obvolia.guesssong.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.util.UserPrefs;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * SDK handle created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI wxapi;
    /**
     * Token-exchange template. The upper-case words APPID, SECRET and CODE are placeholders that
     * getCodeRequest replaces.
     */
    private String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    /**
     * Profile template whose ACCESS_TOKEN and OPENID placeholders getUserInfo(String, String)
     * replaces. String.replace is case-sensitive, so the lower-case names access_token and openid
     * stay intact.
     */
    private String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    /**
     * Replaces each placeholder with its URL-encoded value, in the order APPID, SECRET, CODE.
     * Case-sensitive matching leaves authorization_code untouched. For code "a b" the query ends
     * with code=a+b&grant_type=authorization_code.
     */
    private String getCodeRequest(String code) {
        String request = GetCodeRequest;
        String result = null;
        request = request.replace("APPID", urlEnodeUTF8("YOUR_WECHAT_APP_ID"));
        request = request.replace("SECRET", urlEnodeUTF8("YOUR_WECHAT_APP_SECRET"));
        request = request.replace("CODE", urlEnodeUTF8(code));
        result = request;
        return result;

    }

    /**
     * Sends an asynchronous GET for a profile URL that has already been built; AccessTokenHandler
     * calls this with the two-argument overload's result. A new client is created for each call.
     */
    final void getUserInfo(String url) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new UserInfoHandler(this));
    }

    //通过code获取用户信息
    private void getWXUserInfo(String code) {
        // The token exchange is sent as a POST with every parameter in the query string.
        // AccessTokenHandler carries the chain on when the JSON reply arrives.
        String url = getCodeRequest(code);

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(url, new AccessTokenHandler(this));
    }

    /**
     * Encodes str as UTF-8 so values containing &, = or spaces keep the query intact; for example
     * "a&b c" becomes "a%26b+c". If encoding throws, including the NullPointerException for a null
     * str, the input is returned unchanged.
     */
    private String urlEnodeUTF8(String str) {
        String result = str;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void wxLogin(String code) {

        // Sends the stored user id, or an empty string if none is stored; LoginObserver resets it
        // to empty on success.
        String userId = (String) UserPrefs.getInstance().get("user_id", "");
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers LoginObserver's
        // callbacks on the main thread, where its toast is shown.
        RetrofitClient.getInstance().getApi().wxLogin(userId, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LoginObserver(this, code));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the SDK handle for this app id. handleIntent parses the launch intent and calls
        // onReq or onResp on this activity.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that first started
        // the activity. The new intent is then parsed the same way as in onCreate.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are not acted on; only responses to the app's own requests are.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Dispatches on the error code first, then on the request type. For ERR_OK, an auth response
     * starts the server login and the activity closes while the Rx request goes on. Denied and
     * cancelled results show their own toasts. Other codes show a share-failed toast or, for auth,
     * the auth-denied message.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d("devuser","onResp" + resp.toString());
        if (resp == null) {
            return;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 用户同意
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // The cast holds because COMMAND_SENDAUTH responses are SendAuth.Resp. Its
                        // code field carries the authorization code that is sent to the server.
                        String code = ((SendAuth.Resp) resp).code;
                        Log.d("devuser", "code received");
                        wxLogin(code);
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        // 分享回调
                        finish();
                        break;
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                String msg = BaseApplication.getInstance().getActivity().getString(R.string.toast_err_auth_denied);
                ToastUtil.showToast(BaseApplication.getInstance(), msg);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                String msg2 = BaseApplication.getInstance().getActivity().getString(R.string.toast_err_user_cancel);
                ToastUtil.showToast(BaseApplication.getInstance(), msg2);
                finish();
                break;
            default:
                // 其他错误码
                switch (resp.getType()) {
                    //分享失败
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        String shareMsg = BaseApplication.getInstance().getActivity().getString(R.string.toast_share_failed);
                        ToastUtil.showToast(BaseApplication.getInstance(), shareMsg);
                        finish();
                        break;
                    //登录失败
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // Login failures with any other error code reuse the auth-denied message.
                        String loginMsg = BaseApplication.getInstance().getActivity().getString(R.string.toast_err_auth_denied);
                        ToastUtil.showToast(BaseApplication.getInstance(), loginMsg);
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Builds the profile URL from the token reply: both values are URL-encoded and substituted,
     * ACCESS_TOKEN first, then OPENID. It is package-private so AccessTokenHandler can call it.
     */
    final String getUserInfo(String accessToken, String openId) {
        String url = GetUserInfo.replace("ACCESS_TOKEN", urlEnodeUTF8(accessToken));
        url = url.replace("OPENID", urlEnodeUTF8(openId));
        return url;
    }

}
