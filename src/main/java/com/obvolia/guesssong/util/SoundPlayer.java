/*
 * Lazily created singleton that preloads a fixed list of raw sound resources into one SoundPool
 * and plays them by resource id. loadSound records each resource's pool sound id in soundIds, and
 * playSoundWithLoop looks that id up. The stream id that playSoundWithLoop returns is the one
 * stopSound needs.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
    private static SoundPlayer instance;
    private final Map<Integer, Integer> soundIds=new HashMap<>();
    private SoundPool soundPool;
    
    private SoundPlayer(){
        // At most 4 streams play at once, on the music stream.
        soundPool=new SoundPool(4, AudioManager.STREAM_MUSIC,0);
        loadAllSounds();
    }

    public static SoundPlayer getInstance(){
        // Double-checked locking: the unsynchronized test skips the lock once the instance exists,
        // and the second test inside the lock stops two threads from both constructing it.
        if (instance==null){
            synchronized (SoundPlayer.class){
                if (instance==null){
                    instance=new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * SoundPool loads asynchronously, so a sound requested right after construction may not be
     * ready to play yet.
     */
    private void loadAllSounds(){
        loadSound(R.raw.make_click_sound);
        loadSound(R.raw.click_sound);//1
        loadSound(R.raw.bgm);//2
        loadSound(R.raw.right);//3
        loadSound(R.raw.wrong);//4
        loadSound(R.raw.next);//5
        loadSound(R.raw.float_award);//6
        loadSound(R.raw.countdown10);//7
        loadSound(R.raw.countdown);//8
        loadSound(R.raw.word_tip);//9
        loadSound(R.raw.lose_heart);//10
        loadSound(R.raw.next_tip);//11
        loadSound(R.raw.blow_up);//12
        loadSound(R.raw.no_pick_answer);//13
        loadSound(R.raw.answer_error);
        loadSound(R.raw.diamond_bounced);
        loadSound(R.raw.boom);
        loadSound(R.raw.reward);
        loadSound(R.raw.click);
        loadSound(R.raw.lttl);
        loadSound(R.raw.wheel_acc);
        loadSound(R.raw.double_hit);
        loadSound(R.raw.answer_good);
        loadSound(R.raw.answer_great);
        loadSound(R.raw.answer_perfect);
        loadSound(R.raw.match_success);
        loadSound(R.raw.result_win);
        loadSound(R.raw.result_draw);
    }

    public void stopSound(int streamId){
        soundPool.stop(streamId);
    }

    public void loadSound(int resId){
        // Loading the same resId again replaces its map entry with the new pool id.
        soundIds.put(resId,soundPool.load(BaseApplication.getContext(),resId,1));
    }
    public int playSoundWithLoop(int resId,boolean isloop){
        AudioManager audioManager= (AudioManager)BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A volume of 1 is full scale on both channels, relative to the music stream's volume. For
        // a resId missing from soundIds, null is unboxed into play and a NullPointerException is
        // thrown.
        float volume=1;
        // resId must be one of the resources loaded above.
        Integer soundId=soundIds.get(resId);
        // SoundPool's loop -1 repeats the sound until stopSound. Returns a stream id for
        // stopSound, or 0 on failure.
        return soundPool.play(soundId,volume, volume, 1, isloop?-1:0, 1);
    }

    /**
     * Plays the sound once with no loop and returns the same stream id as playSoundWithLoop.
     */
    public int playSound(int resId){
        return playSoundWithLoop(resId,false);
    }

}
