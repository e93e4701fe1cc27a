package app.manifest

/**
 * Shared helpers called statically under this name. Index checks of the persistent lists.
 */
object CommonUtils {
    /** Throws unless 0 <= index < size. */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /** Throws unless 0 <= index <= size (a position, so size itself is allowed). */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * A new sub-page of an EBook or Wizard page: an empty element list, as a page's elements start
     * (ProjectOpenAction appends one to the page's pages).
     */
    @JvmStatic
    fun createDefaultItems(): MutableList<app.ui2.ElementItem> = ArrayList()

    // For app/tasks/BackgroundTaskContinuation, its release upload.

    /** Whether the FTP reply [code] is a positive completion (2xx). */
    @JvmStatic
    fun isSuccessCode(code: Int): Boolean = org.apache.commons.net.ftp.FTPReply.isPositiveCompletion(code)
}
