package jd

import java.util.TimeZone

/** okhttp's time zone of its dates (okhttp3.internal's UTC), as textcompat.TextCompatUtils reads it. */
object DateLocaleHolder {
    @JvmField
    val UTC: TimeZone = TimeZone.getTimeZone("GMT")
}
