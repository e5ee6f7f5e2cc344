/*
 * Stand-in for the device's file system under the platform's APK signature check (used by
 * PackageManager.getPackageArchiveInfo). The platform maps an archive into memory to digest it,
 * which Robolectric cannot do (MemoryMappedFileDataSource needs Android's own DirectByteBuffer);
 * for a file on an incremental file system it reads with pread instead, which works here. So every
 * file counts as incremental. Registered as a Robolectric shadow (robolectric.properties).
 */
package standin;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.os.incremental.IncrementalManager", isInAndroidSdk = false)
public class IncrementalFiles {

    @Implementation
    protected static boolean isIncrementalFileFd(FileDescriptor fd) {
        return true;
    }
}
