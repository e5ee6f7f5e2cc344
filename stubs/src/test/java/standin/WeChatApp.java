/*
 * Stand-in for the WeChat app, a host program that is not on this machine. It makes the WeChat
 * package known to the package manager (so the open SDK finds it installed) and delivers WeChat's
 * answer (a SendAuth.Resp with a code, or a share result) to the app's WXEntryActivity in the form
 * the open SDK's handleIntent accepts, as the WeChat app does after a login or share.
 */
package standin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

public final class WeChatApp {
    private static final String PACKAGE = "com.tencent.mm";
    private static final int SDK_VERSION = 638058496;

    private WeChatApp() {
    }

    /** Makes WeChat appear installed. */
    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = 2000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        // The open SDK checks WeChat's signing certificate against the one it carries.
        info.signatures = new Signature[]{new Signature(sdkConstant("WX_APP_SIGNATURE"))};
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static String sdkConstant(String name) {
        try {
            Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent WeChat sends back to the app's WXEntryActivity with this answer. */
    public static Intent answer(Context context, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?from=standin";
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", SDK_VERSION);
        intent.putExtra("_mmessage_appPackage", PACKAGE);
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_checksum", a.a(content, SDK_VERSION, PACKAGE));
        return intent;
    }
}
