/*
 * Shows the match-found screen before a PK round. It reads both players' data from intent extras
 * and fills in names, win counts and avatars, then plays a full-screen video on a TextureView
 * while MusicPlayer caches the round's question audio. The player is rebuilt each time the surface
 * texture becomes available, and it gets this activity through its prepared and completion
 * listeners. showMatchAnimation slides the two player panels in and out on a fixed timeline and
 * finally sends message 2 to MatchSuccessHandler. While matchIsFail is true, any pause reports
 * failure and closes the screen.
 */
package com.obvolia.guesssong;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.event.PkMatchFailEvent;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.GlideLoader;
import com.pavel.animationutils.AnimationUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchSuccessActivity extends BaseMvpActivity implements TextureView.SurfaceTextureListener {
    /**
     * Intent extra keys. OPPONENT_INFO carries only the PkMatchInfoBean, while OPPONENT_INFO_V2
     * carries the full bean whose questions are cached.
     */
    public static final String OPPONENT_INFO = "opponentInfo";
    public static final String OPPONENT_INFO_V2 = "opponentInfo_v2";
    public static final String MY_PK_INFO = "myPkInfo";

    private TextureView surfaceView;
    private ImageView ivVsLog;
    private ConstraintLayout consLeft;
    private ConstraintLayout consRight;
    ImageView ivCancelMatch;
    CircleImageView ivMyHeadImg;
    CircleImageView ivOpponentHeadImg;

    private TextView tvMyName;
    private TextView tvOpponentName;
    private TextView tvMyWinNum;
    private TextView tvOpponentWinNum;
    private FrameLayout flContent;

    SearchPkOpponentV2Bean.PkMatchInfoBean searchPkOpponentBean;
    PkInfoBean myPkInfoBean;

    /**
     * Created in onSurfaceTextureAvailable. It stays null until the surface texture first becomes
     * available.
     */
    MediaPlayer player;
    Surface videoSurface;
    Handler handler;
    /**
     * Starts true, so leaving the screen triggers the failure path in onPause unless other code
     * has cleared the flag first.
     */
    boolean matchIsFail = true;
    /**
     * Key returned by cacheMusic, kept so onDestroy can unregister the cache callback.
     */
    String hashCode;
    Runnable showQuiteBtnRunnable = new ShowCancelButtonRunnable(this);
    SearchPkOpponentV2Bean searchPkOpponentBeanV2;

    @Override
    public int getLayoutId() {
        return 2131427361;
    }

    @Override
    public void init() {
        // The extras are read first because the setText calls below dereference myPkInfoBean and
        // searchPkOpponentBean and need both to be present.
        searchPkOpponentBean = (SearchPkOpponentV2Bean.PkMatchInfoBean) getIntent().getSerializableExtra(OPPONENT_INFO);
        myPkInfoBean = (PkInfoBean) getIntent().getSerializableExtra(MY_PK_INFO);
        searchPkOpponentBeanV2 = (SearchPkOpponentV2Bean) getIntent().getSerializableExtra(OPPONENT_INFO_V2);

        consLeft = findViewById(R.id.consLeft);
        consRight = findViewById(R.id.consRight);
        surfaceView = findViewById(R.id.surfaceView);
        ivVsLog = findViewById(R.id.ivVsLog);
        ivCancelMatch = findViewById(R.id.ivCancelMatch);
        ivMyHeadImg = findViewById(R.id.ivMyHeadImg);
        ivOpponentHeadImg = findViewById(R.id.ivOpponentHeadImg);

        tvMyName = findViewById(R.id.tvMyName);
        tvOpponentName = findViewById(R.id.tvOpponentName);
        tvMyWinNum = findViewById(R.id.tvMyWinNum);
        tvOpponentWinNum = findViewById(R.id.tvOpponentWinNum);

        tvMyName.setText(myPkInfoBean.getNickname());
        tvOpponentName.setText(searchPkOpponentBean.getPkUser().getNickName());
        // Appending "" makes the win count a String, so setText shows the number itself rather
        // than treating an int as a resource id.
        tvMyWinNum.setText(myPkInfoBean.getWinTimes() + "");
        tvOpponentWinNum.setText(searchPkOpponentBean.getPkUser().getWinTimes() + "");

        // Radius 6 with zero offset draws an even glow around the digits instead of a drop shadow.
        tvMyWinNum.setShadowLayer(6, 0, 0, Color.parseColor("#FFF219F0"));
        tvOpponentWinNum.setShadowLayer(6, 0, 0, Color.parseColor("#FFF219F0"));

        // 我的头像
        GlideLoader.load(this, new MyHeadImageLoader(this));
        // 对手头像
        GlideLoader.load(this, new OpponentHeadImageLoader(this));

        flContent = findViewById(R.id.flContent);
        // The content stays hidden until showMatchAnimation makes it visible.
        flContent.setVisibility(View.INVISIBLE);

        // The handler must exist before the delayed post below and before any surface callback or
        // animation schedules work on it.
        handler = new MatchSuccessHandler(this, getMainLooper());

        surfaceView.setKeepScreenOn(true);
        surfaceView.setSurfaceTextureListener(this);

        // The cancel button's runnable runs 100 ms after init. onStop and onDestroy drop it if it
        // is still pending.
        handler.postDelayed(showQuiteBtnRunnable, 100);

        AnimationUtils2.setScaleClick(ivCancelMatch, new MatchCancelClickListener(this));

        chcheRes();
    }

    final void chcheRes() {
        // Without the V2 bean there is nothing to cache, so hashCode stays unset.
        if (searchPkOpponentBeanV2 == null) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        List<SearchPkOpponentV2Bean.QuestionsBean> questions = searchPkOpponentBeanV2.getQuestions();
        // 缓存全部资源
        if (questions != null && questions.size() > 0) {
            // URLs are collected in question order. A null or empty list still reaches cacheMusic,
            // but with an empty URL list.
            for (SearchPkOpponentV2Bean.QuestionsBean question : questions) {
                urls.add(question.getUrl());
            }
        }
        int total = searchPkOpponentBeanV2.getPkMatchInfo().getTotalQuestion();
        // The call passes 0 and the match's total question count along with the URLs, and
        // MatchSuccessResultCallback receives the result.
        hashCode = MusicPlayer.getInstance().cacheMusic(urls, 0, total, new MatchSuccessResultCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Pending animation steps, message 2 and the cancel-button runnable are dropped first, so
        // none of them runs after the player and surface are released.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        super.onDestroy();
        MusicPlayer.getInstance().removeCallback(hashCode);
    }

    /**
     * The back key does nothing, so this screen can only be left by other paths, such as the
     * cancel button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause while the match is not confirmed, such as going home, posts a sticky failure
        // event and finishes. Because the event is sticky, subscribers that register later still
        // receive it.
        if (matchIsFail) {
            // 通知比赛失败
            EventBus.getDefault().postSticky(new PkMatchFailEvent());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This resumes the video that onStop paused. Any exception from start is ignored.
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {
        }
    }

    final void showResLoadFail() {
        new ConfirmDialog2(MatchSuccessActivity.this,
                true,
                getString(2131689576),
                getString(2131689538),
                getString(2131689563),
                new MatchSuccessRetryDialogListener(MatchSuccessActivity.this)).show();

    }

    @Override
    protected void onStop() {
        // Clearing the handler here stops the animation timeline and message 2 whenever the screen
        // is no longer visible.
        handler.removeCallbacksAndMessages(null);
        // player is null until the surface texture is available. The catch absorbs the exception
        // in that case, or when pause is not allowed in the player's current state.
        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The matrix treats the video frame as 720 by 1280. For a 1080 by 2340 view, the ratios
        // are 1.5 and about 1.83, so 1.83 wins, the frame grows to about 1316 px wide, and about
        // 118 px is cropped from each side. A 1080 by 1920 view gives an identity transform.
        Matrix matrix = new Matrix();
        // 把视频扩大到视图大小
        matrix.preTranslate((width - 720) / 2F, (height - 1280) / 2F);
        matrix.preScale(720 / (float) width, 1280 / (float) height);
        // 按宽高中较大的比例缩放，铺满视图并居中裁剪
        float widthBounds = 1F * width / 720;
        float heightBounds = 1F * height / 1280;
        if (widthBounds >= heightBounds) {
            matrix.postScale(widthBounds, widthBounds, width / 2F, height / 2F);
        } else {
            matrix.postScale(heightBounds, heightBounds, width / 2F, height / 2F);
        }

        surfaceView.setTransform(matrix);
        surfaceView.postInvalidate();

        // The old player and surface are released before new ones are made, so a repeated
        // availability callback leaves no earlier player alive.
        if (player != null) {
            player.release();
        }
        if (videoSurface != null) {
            videoSurface.release();
        }
        player = new MediaPlayer();
        videoSurface = new Surface(surface);
        player.setSurface(videoSurface);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        player.setOnPreparedListener(new MatchSuccessPreparedListener(MatchSuccessActivity.this));
        player.setOnCompletionListener(new MatchSuccessCompletionListener(MatchSuccessActivity.this));
        AssetFileDescriptor afd = null;
        try {
            // The descriptor is closed in finally once setDataSource has taken it. prepare runs
            // synchronously, and an IOException is only printed, which leaves the player
            // unprepared.
            afd = getResources().openRawResourceFd(2131623947);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView that no more rendering happens into this texture.
        surface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Timeline: both panels slide in from 1000 px off each side over 1000 ms. At 1000 ms the VS
     * image appears and shrinks from 10x to 1x about its centre in 200 ms. At 3200 ms pkInfoOut
     * starts, and fillAfter keeps each panel at its end position.
     */
    private void pkInfoIn() {
        TranslateAnimation translateAnimation = new TranslateAnimation(-1000, 0, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AnticipateOvershootInterpolator());

        TranslateAnimation translateAnimation1 = new TranslateAnimation(1000, 0, 0, 0);
        translateAnimation1.setDuration(1000);
        translateAnimation1.setFillAfter(true);
        translateAnimation1.setInterpolator(new AnticipateOvershootInterpolator());

        //VS缩放动画
        handler.postDelayed(() -> {
            ivVsLog.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnimation = new ScaleAnimation(10, 1, 10, 1, ivVsLog.getWidth() / 2F, ivVsLog.getHeight() / 2F);
            scaleAnimation.setDuration(200);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator());
            ivVsLog.startAnimation(scaleAnimation);
        }, 1000);

        consLeft.startAnimation(translateAnimation);
        consRight.startAnimation(translateAnimation1);
        handler.postDelayed(this::pkInfoOut, 3200);
    }

    private void pkInfoOut() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -1000, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AnticipateOvershootInterpolator());

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 1000, 0, 0);
        translateAnimation1.setDuration(1000);
        translateAnimation1.setFillAfter(true);
        translateAnimation1.setInterpolator(new AnticipateOvershootInterpolator());

        //VS上移
        handler.postDelayed(() -> {
            // The VS image leaves by moving 2000 px upward over 500 ms, starting 500 ms into the
            // slide-out.
            TranslateAnimation scaleAnimation = new TranslateAnimation(0, 0, 0, -2000);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator());
            ivVsLog.startAnimation(scaleAnimation);
        }, 500);

        consLeft.startAnimation(translateAnimation);
        consRight.startAnimation(translateAnimation1);

        // Message 2 arrives 1500 ms after pkInfoOut starts, which is 4700 ms after
        // showMatchAnimation, once both the panels and the VS image have finished moving.
        handler.sendEmptyMessageDelayed(2, 1500);
    }

    /**
     * Plays the match sound, reveals the content hidden in init and starts the in/out animation
     * timeline.
     */
    final void showMatchAnimation() {
        // 放一个匹配成功的音效
        SoundPlayer.getInstance().playSound(2131623948);
        flContent.setVisibility(View.VISIBLE);
        pkInfoIn();
    }
}
