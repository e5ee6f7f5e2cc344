/*
 * When tapped, opens the in-app web screen on an external survey page with a fixed title. The
 * title and address go in the "title" and "URL" extras.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SurveyClickListener extends SafeClickListener {
    final UserInfoActivity activity;

    SurveyClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "问卷调查");
        intent.putExtra("URL", "https://www.wenjuan.com/s/UZBZJvrLWOg/#");
        activity.startActivity(intent);
    }
}
