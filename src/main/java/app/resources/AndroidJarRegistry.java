/*
 * Finds Android framework APKs bundled as classpath resources and loads one into a FrameworkApk by
 * API level. getVersionPaths probes resource names upward from level 23 and caches a map from
 * level to path. loadApi looks up that path, reads the whole resource into memory, opens it as a
 * zip entry map and names it after the file. currentApi returns loadedApi under the instance lock,
 * touching its table block first.
 */
package app.resources;

import com.reandroid.archive.ZipEntryMap;

import com.reandroid.archive.ArchiveBytes;

import com.reandroid.archive.io.ZipByteInput;

import android.util.Log;

import com.reandroid.apk.FrameworkApk;

import com.reandroid.apk.AndroidFrameworks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class AndroidJarRegistry {
    /**
     * Shared instance whose monitor guards loadedApi and building the versionPaths map.
     */
    public static final AndroidJarRegistry instance = new AndroidJarRegistry();
    public FrameworkApk loadedApi;
    /**
     * Maps Integer API level to resource path; null until the first getVersionPaths call fills it.
     */
    public HashMap versionPaths;

    public final FrameworkApk currentApi() {
        // Holding the lock across getTableBlock means two callers do not run it on the same
        // framework at the same time.
        synchronized (this) {
            FrameworkApk api = this.loadedApi;
            if (api != null) {
                // On acquire, the framework's resource table is loaded before it is handed out.
                api.getTableBlock();
                return api;
            }
        }
        return null;
    }

    public final Map getVersionPaths() {
        // A fast path read outside the lock: two threads that both see null each rebuild the map
        // inside the lock in turn, and the later assignment is kept.
        HashMap cached = this.versionPaths;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            HashMap result = new HashMap<>();
            // maxApi is an exclusive bound that can move; the loop starts at 23 and stops before
            // 36 unless level 35 is found.
            int maxApi = 36;
            for (int androidApi = 23; androidApi < maxApi; androidApi++) {
                String resName = "/frameworks/android/android-" + androidApi + ".apk";
                InputStream stream = AndroidJarRegistry.class.getResourceAsStream(resName);
                if (stream != null) {
                    try {
                        // Opening the stream only proves the resource exists, so it is closed at
                        // once and an error from close is ignored.
                        stream.close();
                    } catch (IOException e) {
                    }
                    result.put(androidApi, resName);
                    // Keep probing past the upper bound while the last version is present
                    if (androidApi + 1 == maxApi) {
                        // For example, if 35 and 36 exist but 37 does not, finding 35 raises
                        // maxApi to 37, finding 36 raises it to 38, and 37's absence ends the
                        // loop; a missing 35 stops probing at 35.
                        maxApi++;
                    }
                }
            }
            this.versionPaths = result;
            return result;
        }
    }

    public final FrameworkApk loadApi(int androidApi) throws IOException {
        String res = (String) this.getVersionPaths().get(androidApi);
        if (res != null) {
            // The id is the file name with no directory or extension:
            // "/frameworks/android/android-30.apk" gives "android-30". A slash found only at index
            // 0 is kept, because start must be above 0.
            int start = res.lastIndexOf('/');
            if (start < 0) {
                start = res.lastIndexOf(File.separatorChar);
            }

            String id;
            if (start > 0) {
                id = res.substring(start + 1);
            } else {
                id = res;
            }

            int dot = id.lastIndexOf('.');
            if (dot >= 0) {
                id = id.substring(0, dot);
            }

            // Opened through AndroidFrameworks' class while the probe used this class. Both names
            // start with '/', so each resolves from the classpath root.
            InputStream inputStream = AndroidFrameworks.class.getResourceAsStream(res);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Starts at 1,024,000 bytes; each read that fills the buffer swaps in one 1,024,000
            // bytes larger, and growth stops once the length reaches 10,240,000. The bytes read
            // are written out before the buffer is replaced, so no data is lost.
            byte[] buffer = new byte[1024000];
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                int length = buffer.length;
                // Grow the buffer while reads fill it completely, up to a limit
                if (read == length && length < 10240000) {
                    buffer = new byte[length + 1024000];
                }
            }
            inputStream.close();
            outputStream.close();
            byte[] bytes = outputStream.toByteArray();
            // The whole APK sits in memory as one byte array, and ZipByteInput reads from it.
            ZipByteInput source = new ZipByteInput(bytes);
            ZipEntryMap archive = new ArchiveBytes(source).createZipEntryMap();
            FrameworkApk jar = new FrameworkApk(id, archive);
            // init runs before the archive is handed out.
            // In init, the version code, version name and package are read from its manifest.
            jar.getVersionCode();
            return jar;
        }
        // An unknown level is logged and gives null rather than an exception, so callers must
        // check for null.
        Log.d("AndroidJarRegistry", "No resource found for version: " + androidApi);
        return null;
    }
}
