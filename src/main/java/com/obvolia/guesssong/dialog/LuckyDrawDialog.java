/*
 * Lucky-draw dialog that lights up one of eight grid cells at a time. initServiceData fetches the
 * prize configuration through LuckyDrawObserver. requestLuckyDraw asks the server for a draw, and
 * LuckyDrawObserver2 handles the result. startSpin runs a decelerating animation that walks the
 * highlight around the cells while a looping sound plays. Two decoded bitmap backgrounds, one
 * normal and one highlighted, are swapped between cells by highlightCell and are recycled when the
 * dialog is cancelled.
 */
package com.obvolia.guesssong.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.SoundPlayer;
import com.pavel.animationutils.AnimationUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 幸运大抽奖界面
 */
public class LuckyDrawDialog extends BaseDialog {

    // 最后选中的项
    private ImageView selectedCell;

    // 抽奖8个格子
    ImageView[] cells = new ImageView[8];

    boolean spinning = false;

    // 奖品列表
    List<LuckyDrawBean> prizes;
    
    /**
     * -1 means no sound id is held. startSpin stores the looping wheel sound's id here, and the
     * cancel listener stops the sound only when the value is not -1.
     */
    int soundId = -1;
    
    /**
     * Shared by every cell that is not highlighted; highlightCell puts it back on the previously
     * selected cell.
     */
    private BitmapDrawable normalBackground;

    /**
     * A single drawable instance that moves from cell to cell, so at most one cell shows it.
     */
    private BitmapDrawable highlightBackground;

    ImageView drawButton;

    private ImageView closeButton;

    PrizeListener listener = null;

    public interface PrizeListener {
        /**
         * @param bean 抽中的奖品
         */
        void onPrizeDrawn(LuckyDrawBean bean);
    }

    public LuckyDrawDialog(@NonNull Context context, PrizeListener listener) {
        super(context, R.style.prompt_dialog);
        this.listener = listener;
    }

    @Override
    protected void initServiceData() {
        // 获取转盘的奖品
        loadPrizeList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_luckey_draw);
        // 记录抽奖页面
        AnalyticsEvents.trackLuckDrawPage();
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        normalBackground = new BitmapDrawable(getContext().getResources(),
                BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lucky_draw_grid));
        highlightBackground = new BitmapDrawable(getContext().getResources(),
                BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lucky_draw_event_button));
        // 8个格子
        cells[0] = findViewById(R.id.cell1);
        cells[1] = findViewById(R.id.cell2);
        cells[2] = findViewById(R.id.cell3);
        cells[3] = findViewById(R.id.cell4);
        cells[4] = findViewById(R.id.cell5);
        cells[5] = findViewById(R.id.cell6);
        cells[6] = findViewById(R.id.cell7);
        cells[7] = findViewById(R.id.cell8);
        // 抽奖按钮
        drawButton = findViewById(R.id.draw_button);
        closeButton = findViewById(R.id.close_button);
        AnimationUtils2.setScaleClick(closeButton, 1.0f, new CancelClick(this));
        AnimationUtils2.setScaleClick(drawButton, 0.9f, new ImageClick(this));
        // Cancelling stops any wheel sound that is still held and recycles both decoded bitmaps,
        // so neither background can be drawn again after the dialog is cancelled.
        setOnCancelListener(dialog -> {
            if (soundId != -1) {
                SoundPlayer.getInstance().stopSound(soundId);
            }
            normalBackground.getBitmap().recycle();
            highlightBackground.getBitmap().recycle();
            normalBackground = null;
            highlightBackground = null;
            System.gc();
        });
    }

    /**
     * 转动转盘，最终停在第 (index + 90) % 8 个格子上
     */
    final void startSpin(final int index) {
        // true asks for looping, and the returned id is kept so the cancel listener can stop the
        // sound.
        soundId = SoundPlayer.getInstance().playSoundWithLoop(R.raw.wheel_acc, true);
        // Counts from 0 to index + 90, so the highlight makes at least eleven full rounds. For
        // example, index 3 ends on 93, and 93 % 8 = 5 leaves cells[5] highlighted.
        ValueAnimator logonMoveAnim = ValueAnimator.ofInt(0, index + 90);
        // Decelerating over 4000 ms makes the early steps fast and the last cells slow, so the
        // spin comes gradually to rest.
        logonMoveAnim.setInterpolator(new DecelerateInterpolator());
        logonMoveAnim.setDuration(4000);
        logonMoveAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Each frame highlights the cell for the current count; a value seen twice just
            // reapplies the same cell.
            highlightCell(value % 8);
        });
        logonMoveAnim.addListener(new AnimationEndListener2(this));
        logonMoveAnim.start();
    }

    /**
     * 请求抽奖
     */
    final void requestLuckyDraw() {
        // The request runs on the io scheduler and the observer's callbacks run on the main
        // thread, so LuckyDrawObserver2 can touch the dialog's views and fields directly.
        RetrofitClient.getInstance().getApi()
                .getLuckyDraw()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LuckyDrawObserver2(LuckyDrawDialog.this, LuckyDrawDialog.this, true));
    }

    /**
     * 高亮某个格子
     *
     * @param index 格子下标
     */
    private void highlightCell(int index) {
        // Null only before the first highlight; after that the previous cell is reset, so one cell
        // at a time carries the highlight.
        if (selectedCell != null) {
            selectedCell.setBackground(normalBackground);
        }
        // The index comes from value % 8 in startSpin, so it is always 0 to 7, and the highlight
        // travels in array order from cell1 to cell8.
        cells[index].setBackground(highlightBackground);
        selectedCell = cells[index];
    }

    /**
     * 获取抽奖列表
     */
    private void loadPrizeList() {
        // Same threading as requestLuckyDraw; the response goes to LuckyDrawObserver, with this
        // dialog passed both as owner and as the BaseDialog resource.
        RetrofitClient.getInstance().getApi()
                .getLuckyDrawConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LuckyDrawObserver(LuckyDrawDialog.this, LuckyDrawDialog.this, true));
    }
}
