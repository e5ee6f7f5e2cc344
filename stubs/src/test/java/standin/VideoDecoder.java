/*
 * Stand-in for the device's video decoder behind util/VideoPlayer, whose native library
 * (media-handle) is not on this machine. A Robolectric shadow, named in robolectric.properties:
 * the class loads without the library, and play, setPlayRate and release return at once.
 */
package standin;

import com.obvolia.guesssong.util.VideoPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoPlayer.class)
public class VideoDecoder {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int play(String url, Object window) {
        return 0;
    }

    @Implementation
    protected void release() {
    }

    @Implementation
    protected void setPlayRate(float rate) {
    }
}
