/*
 * When tapped, opens the in-app web screen on the privacy agreement page. It passes a localized
 * title as the "title" extra and the page address as the "URL" extra.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class PrivacyClickListener extends SafeClickListener {
    final UserInfoActivity activity;

    PrivacyClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", activity.getString(R.string.privacy_prompt));
        intent.putExtra("URL", "http://api.songquiz.example/gsg-user/api/view/privacy-agreement.html");
        activity.startActivity(intent);
    }
}
