/*
 * Holds a volatile closed flag, a buffer pool descriptor, and an insertion-ordered tag map and tag
 * set. closeQuietly ignores null and closes anything else through HashUtils.close, rethrowing any
 * checked failure wrapped in a RuntimeException.
 */
package cleanup;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import types.TypeDescriptor;

import util.HashUtils;

public final class ResourceHolder {

    /**
     * Because the flag is volatile, a write from one thread is seen by readers on other threads.
     */
    public volatile boolean closed;
    public final TypeDescriptor bufferPool = new TypeDescriptor(24);
    public final LinkedHashMap tagMap = new LinkedHashMap();
    public final LinkedHashSet tagSet = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                HashUtils.close(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
