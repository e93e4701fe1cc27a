package app.time;

/** Texts shown in error messages. */
public final class StringEscaper {
    private StringEscaper() {
    }

    /** [text] cut to [length] characters, with "..." where it was cut. */
    public static String truncate(String text, int length) {
        return text.length() <= length ? text : text.substring(0, length) + "...";
    }
}
