/*
 * Pairs a File with a path string and treats two instances as equal only when both parts are
 * equal. hashCode combines the parts as path.hashCode() + 31 * file.hashCode(), which is
 * consistent with equals, and toString prints them as JarFile(file=..., path=...).
 */
package app.studio;

import java.io.File;

public final class JarPath {
    /**
     * Both fields are mutable and start as null; equals and hashCode dereference them, so both
     * must be set before comparing or hashing, and changing either after insertion into a hashed
     * collection changes the hash.
     */
    public File file;
    public String path;

    @Override
    public final boolean equals(Object obj) {
        // Comparing an instance with itself returns true without reading the fields.
        if (this != obj) {
            if (obj instanceof JarPath) {
                JarPath jarPath = (JarPath) obj;
                if (!this.file.equals(jarPath.file) || !this.path.equals(jarPath.path)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode() + (this.file.hashCode() * 31);
    }

    @Override
    public final String toString() {
        File file = this.file;
        String str = this.path;
        StringBuilder sb = new StringBuilder("JarFile(file=");
        sb.append(file);
        sb.append(", path=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
