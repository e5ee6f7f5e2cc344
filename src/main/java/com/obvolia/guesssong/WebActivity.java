/*
 * Screen that shows a web page in a WebView under a title bar with a back button. Callers start it
 * through loadURL, which puts the address and title in the intent; onCreate sets up the window
 * before inflating the layout, configures the WebView, and finishes at once if either extra is
 * missing.
 */
package com.obvolia.guesssong;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pavel.animationutils.AnimationUtils2;

/**
 * 网页页面
 */
public class WebActivity extends AppCompatActivity {
    /**
     * Intent extra keys shared by loadURL and onCreate.
     */
    public final static String URL = "URL";
    public final static String TITLE = "title";
    /**
     * Page addresses kept here for callers of loadURL.
     */
    public final static String USER_AGREEMENT = "http://api.songquiz.example/gsg-user/api/view/service-agreement.html";
    public final static String PRIVACY_POLICY = "http://api.songquiz.example/gsg-user/api/view/privacy-agreement.html";
    public final static String FEED_BACK = "https://www.wenjuan.com/s/UZBZJvrLWOg/#";

    private WebView webView;
    private ImageView ivBack;
    private TextView tvTitle;


    public static void loadURL(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        titleColorPalette();
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webVIew);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // A transparent background lets what lies behind the WebView show through until the page
        // paints its own.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        AnimationUtils2.setScaleClick(ivBack, new WebCloseClickListener(this));
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or a null URL or title extra closes the screen without loading
        // anything.
        if (bundle == null || bundle.getString(URL) == null || bundle.getString(TITLE) == null) {
            finish();
        } else {
            webView.loadUrl(bundle.getString(URL));
            tvTitle.setText(bundle.getString(TITLE));
            String url = bundle.getString(URL);
            Log.d("mWebView", "url：" + bundle.getString(URL));
        }
    }

    /**
     * Removes the title bar and, on Lollipop and later, lays content out full screen behind a
     * transparent status bar; the translucent flags are cleared so that setStatusBarColor takes
     * effect.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void titleColorPalette() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//清除透明状态栏
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
