/*
 * Stand-in for the device's audio and video decoders and for how this app was installed. Under
 * Robolectric a MediaPlayer only plays a data source it has media info for, so every source is
 * given a short clip here: prepare succeeds after a few milliseconds and playback completes after
 * the clip's length. The installed app can be given the signing certificate of the server
 * stand-in's update package, as on a device where it was installed signed with that key.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.robolectric.shadows.ShadowMediaPlayer;

public final class Device {
    private Device() {
    }

    /** Lets every MediaPlayer data source prepare and play a clip of clipMillis. */
    public static void registerMedia(int clipMillis) {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(clipMillis, 10));
    }

    /** The installed app carries the certificate that signs ServerFiles.updatePackage. */
    public static void installSignedWithUpdateKey(Context context) throws IOException, GeneralSecurityException {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(ServerFiles.updateKey().getCertificate().getEncoded())};
    }
}
