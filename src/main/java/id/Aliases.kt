package id

import java.util.regex.Pattern

/**
 * The date patterns of okhttp's cookie parser (private to okhttp3.Cookie, so held here), as
 * textcompat.TextCompatUtils.parseDate reads them: a time "hh:mm:ss", a day of the month, a month
 * name (the names four characters apart) and a year.
 */
object DatePatterns {
    @JvmField
    val YEAR_PATTERN: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")

    @JvmField
    val MONTH_PATTERN: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")

    @JvmField
    val DAY_OF_MONTH_PATTERN: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")

    @JvmField
    val TIME_PATTERN: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}
