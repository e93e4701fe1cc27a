/*
 * Percent-encodes or percent-decodes part of a string with okio Buffers, picking the range and the
 * character handling through flag bits. Both encode and decode first scan for the first character
 * that needs work. If none is found, they return the plain substring without allocating a buffer.
 * Otherwise they copy the untouched prefix and process the rest one code point at a time, and
 * encode checks escapes through isEscapeAt.
 */
package encoding;

import kotlin.text.StringsKt;
import okhttp3.internal.Util;

import okio.Buffer;

/**
 * Percent-encoding and percent-decoding of string ranges.
 */
abstract public class UrlCodec {
    /**
     * Uppercase hex digits, indexed by a 4-bit value, used to write each escaped byte as two
     * characters.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Flag bits: 1 starts at index 0, 2 ends at the string's length, 8 encodes every '%',
     * 0x10 keeps a '%' without checking that a valid escape follows, 0x20 treats '+' as an
     * ordinary character, 0x40 encodes non-ASCII code points.
     */
    public static String encode(String string, int rangeStart, int rangeEnd, String allow, int flags) {
        if ((flags & 1) != 0) rangeStart = 0;
        int inputEnd = rangeEnd;
        if ((flags & 2) != 0) inputEnd = string.length();

        final boolean encodePercent = ((flags & 8) == 0);
        final boolean encodeValidEscapes = ((flags & 0x10) == 0);
        final boolean encodePlus = ((flags & 0x20) == 0);
        final boolean encodeNonAscii = ((flags & 0x40) != 0);

        int index = rangeStart;

        while (index < inputEnd) {
            int cp = string.codePointAt(index);
            // A code point switches to the slow path if it is a control character, DEL, non-ASCII
            // with 0x40 set, listed in allow, a '+' to encode, or a '%' that must be escaped.
            // Characters listed in allow are escaped, not kept.
            if (cp < 0x20 || cp == 0x7F
                    || (cp >= 0x80 && encodeNonAscii)
                    || StringsKt.contains(allow, (char) cp, false)
                    || (cp == '%' && (!encodePercent || (encodeValidEscapes && !isEscapeAt(string, index, inputEnd))))
                    || (cp == '+' && encodePlus)
            ) {
                Buffer sb = new Buffer();
                // The prefix before the first triggering code point is copied unchanged, and the
                // inner loop starts again from that same index.
                sb.writeUtf8(string, rangeStart, index);

                Buffer utf8 = null;
                int cp_;

                while (index < inputEnd) {
                    cp_ = string.codePointAt(index);

                    // tabs, line feeds, form feeds and carriage returns are dropped
                    if (encodePercent && (cp_ == 0x9 || cp_ == 0xA || cp_ == 0xC || cp_ == 0xD)
                    ) {
                        index += Character.charCount(cp_);
                        continue;
                    }

                    if (cp_ == ' ' && allow == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") { // + will be decoded as space
                        sb.writeUtf8("+");
                        index++;
                        continue;
                    } else if (cp_ == '+' && encodePlus) {
                        // A '+' that is to be encoded stays '+' when flag 8 is clear, and becomes
                        // %2B when flag 8 is set.
                        sb.writeUtf8(encodePercent ? "+" : "%2B");
                        index += Character.charCount(cp_);
                        continue;
                    } else if (cp_ >= 0x20 && cp_ != 0x7F && (cp_ < 0x80 || !encodeNonAscii) &&
                            !StringsKt.contains(allow, (char) cp_, false) &&
                            (cp_ != '%' || (encodePercent && (!encodeValidEscapes || isEscapeAt(string, index, inputEnd)))
                            )
                    ) {
                        sb.writeUtf8CodePoint(cp_);
                        index += Character.charCount(cp_);
                        continue;
                    }


                    // utf8 is created once and reused. Each escaped code point is written into it
                    // as UTF-8 and then drained byte by byte; for example, U+00E9 gives bytes C3
                    // and A9, which are written as %C3%A9.
                    if (utf8 == null) {
                        utf8 = new Buffer();
                    }

                    utf8.writeUtf8CodePoint(cp_);
                    while (!utf8.exhausted()) {
                        // & 0xff turns the signed byte into a value from 0 to 255, so the shift
                        // and mask pick its high and low hex digits.
                        int b = ((int) readByte(utf8)) & 0xff;
                        sb.writeByte('%');
                        sb.writeByte(HEX_DIGITS[(b >> 4) & 0xF]);
                        sb.writeByte(HEX_DIGITS[b & 0xF]);
                    }
                    index += Character.charCount(cp_);
                }
                return sb.readUtf8();
            }
            index += Character.charCount(cp);
        }

        return string.substring(rangeStart, inputEnd);
    }

    /**
     * Buffer.readByte declares EOFException; encode reads only after checking that the buffer is
     * not exhausted, so it never comes.
     */
    private static byte readByte(Buffer buffer) {
        try {
            return buffer.readByte();
        } catch (java.io.EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final boolean isEscapeAt(String string, int index, int endIndex) {
        // True only when index holds a '%' followed by two hex digits, all before endIndex. For
        // example, with "%2" and endIndex 2 the length check fails first, so charAt is never
        // called past the end.
        return (index + 2 < endIndex) && string.charAt(index) == '%' && Util.parseHexDigit(string.charAt(index + 1)) != -1 && Util.parseHexDigit(string.charAt(index + 2)) != -1;
    }

    /**
     * Flag bits: 1 starts at index 0, 2 ends at the string's length, 4 leaves '+' as it is
     * instead of decoding it as a space.
     */
    public static String decode(String string, int rangeStart, int rangeEnd, int flags) {
        if ((flags & 1) != 0) rangeStart = 0;
        int inputEnd = ((flags & 2) != 0) ? string.length() : rangeEnd;

        boolean decodePercent = ((flags & 4) == 0);

        int index = rangeStart;

        while (index < inputEnd) {
            char chr = string.charAt(index);
            // Scanning goes one char at a time. The first '%', or a '+' when flag 4 is clear,
            // switches to building the result in a Buffer.
            if (chr == '%' || (chr == '+' && decodePercent)) {
                Buffer sb = new Buffer();
                sb.writeUtf8(string, rangeStart, index);

                int cp;
                while (index < inputEnd) {
                    cp = string.codePointAt(index);
                    // An escape needs both of its hex digits before inputEnd. A '%' too close to
                    // the end, or one followed by a non-hex character, is copied literally. For
                    // example, "%20" writes byte 0x20, a space, and advances index by 3.
                    if (cp == '%' && index + 2 < inputEnd) {
                        char chCp1 = string.charAt(index + 1);
                        char chCp2 = string.charAt(index + 2);

                        int val1 = Util.parseHexDigit(chCp1);
                        int val2 = Util.parseHexDigit(chCp2);
                        if (val1 != -1 && val2 != -1) {
                            // Decoded bytes are collected raw and turned into text only by
                            // readUtf8 at the end, so a multi-byte sequence such as %C3%A9 joins
                            // into one character.
                            sb.writeByte(((val1 << 4) + val2));
                            index += Character.charCount(cp);
                            index += 2;
                            continue;
                        }

                    } else if (cp == '+' && decodePercent) {
                        sb.writeByte(' ');
                        index++;
                        continue;
                    }

                    sb.writeUtf8CodePoint(cp);
                    index += Character.charCount(cp);
                }
                return sb.readUtf8();
            }

            index++;
        }

        return string.substring(rangeStart, inputEnd);
    }
}
