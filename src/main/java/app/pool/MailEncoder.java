package app.pool;

import jakarta.mail.internet.MimeUtility;
import java.io.UnsupportedEncodingException;

/** Encodes header texts for a MIME mail (RFC 2047) and folds long header lines. */
public final class MailEncoder {
    private MailEncoder() {
    }

    /** [text] encoded when it holds non-ASCII: as one encoded word for a phrase ([word]), else as header text. */
    public static String encodeText(String text, boolean word) throws UnsupportedEncodingException {
        return word ? MimeUtility.encodeWord(text) : MimeUtility.encodeText(text);
    }

    /** [text] folded into lines of at most 76 characters, [used] of the first line being taken by the header name. */
    public static String foldHeader(String text, int used) {
        return MimeUtility.fold(used, text);
    }
}
