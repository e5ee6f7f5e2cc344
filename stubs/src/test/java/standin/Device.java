/*
 * Stand-in for the device's audio and video decoders. Under Robolectric a MediaPlayer only plays
 * a data source it has media info for, so every source is given a short clip here: prepare
 * succeeds after a few milliseconds and playback completes after the clip's length.
 */
package standin;

import org.robolectric.shadows.ShadowMediaPlayer;

public final class Device {
    private Device() {
    }

    /** Lets every MediaPlayer data source prepare and play a clip of clipMillis. */
    public static void registerMedia(int clipMillis) {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(clipMillis, 10));
    }
}
