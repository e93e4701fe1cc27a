/*
 * Static helpers grouped in one class: fixed lookups from small integer codes, string builders,
 * and thin wrappers that call composer, map, list or app methods in a set order. The lookup
 * methods throw NullPointerException, through throw null, for any code they do not list. Methods
 * that take a StringBuilder append to it, so the caller's builder keeps the new text.
 */
package app.ui;

import a.a_2;
import app.premium.AppScreensKt;
import app.premium.Field;
import app.ui2.AppState;
import e1.h1_2;
import e1.t_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TextUtil {
    /**
     * Maps 1 to 42 onto FTP command names in the order shown; for example, 6 gives "CWD" and 42
     * gives "USER". Zero, negative or larger codes throw NullPointerException.
     */
    public static String ftpCommand(int packedValue) {
        switch (packedValue) {
            case 1:
                return "ABOR";
            case 2:
                return "ACCT";
            case 3:
                return "ALLO";
            case 4:
                return "APPE";
            case 5:
                return "CDUP";
            case 6:
                return "CWD";
            case 7:
                return "DELE";
            case 8:
                return "EPRT";
            case 9:
                return "EPSV";
            case 10:
                return "FEAT";
            case 11:
                return "HELP";
            case 12:
                return "LIST";
            case 13:
                return "MDTM";
            case 14:
                return "MFMT";
            case 15:
                return "MKD";
            case 16:
                return "MLSD";
            case 17:
                return "MLST";
            case 18:
                return "MODE";
            case 19:
                return "NLST";
            case 20:
                return "NOOP";
            case 21:
                return "OPTS";
            case 22:
                return "PASS";
            case 23:
                return "PASV";
            case 24:
                return "PORT";
            case 25:
                return "PWD";
            case 26:
                return "QUIT";
            case 27:
                return "REIN";
            case 28:
                return "REST";
            case 29:
                return "RETR";
            case 30:
                return "RMD";
            case 31:
                return "RNFR";
            case 32:
                return "RNTO";
            case 33:
                return "SITE";
            case 34:
                return "SIZE";
            case 35:
                return "SMNT";
            case 36:
                return "STAT";
            case 37:
                return "STOR";
            case 38:
                return "STOU";
            case 39:
                return "STRU";
            case 40:
                return "SYST";
            case 41:
                return "TYPE";
            case 42:
                return "USER";
            default:
                throw null;
        }
    }

    /**
     * Maps codes 1, 2 and 3 to 0, 8 and 99; any other code throws.
     */
    public static int toOffset(int packedValue) {
        switch (packedValue) {
            case 1:
                return 0;
            case 2:
                return 8;
            case 3:
                return 99;
            default:
                throw null;
        }
    }

    /**
     * Returns codes 1 to 3 unchanged and throws for any other value, so calling it also checks the
     * range.
     */
    public static int toIndex(int packedValue) {
        switch (packedValue) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                throw null;
        }
    }

    /**
     * Works like toIndex but accepts only 1 and 2.
     */
    public static int toCount(int packedValue) {
        switch (packedValue) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    /**
     * Example: a list hashing to 10, with baseHash 5 and salt 31, gives (10 + 5) * 31 = 465; large
     * values wrap on int overflow.
     */
    public static int hashKey(List values, int baseHash, int salt) {
        return (values.hashCode() + baseHash) * salt;
    }

    /**
     * Creates the cell, hands it to composer.j0 and returns that same instance, so the caller
     * holds the object the composer received.
     */
    public static h1_2 newRecorder(int initialValue, t_2 composer) {
        h1_2 cell = new h1_2(initialValue);
        composer.j0(cell);
        return cell;
    }

    /**
     * Appends first, then second, then the char; for example, ('!', "ab", "cd") gives "abcd!".
     */
    public static String concatWithChar(char suffix, String firstValue, String secondValue) {
        return new StringBuilder(firstValue)
                .append(secondValue)
                .append(suffix)
                .toString();

    }

    /**
     * Interleaves strings and ints as first, value1, second, value2; for example, (3, 4, "x=", ",
     * y=") gives "x=3, y=4".
     */
    public static String concatWithInts(int value1, int value2, String firstValue, String secondValue) {
        return new StringBuilder(firstValue)
                .append(value1)
                .append(secondValue)
                .append(value2)
                .toString();

    }

    /**
     * Returns the whole builder content, not just the appended part, and leaves the builder
     * holding it.
     */
    public static String appendLong(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Calls renderAppTitle with the primary pair before renderSpacer with the secondary pair, then
     * returns AppState.getLanguage(); the two composers may be different objects.
     */
    public static String configureAndGet(t_2 primaryComposer, int primaryState,
                                         t_2 secondaryComposer, int secondaryState) {
        AppScreensKt.renderAppTitle(primaryState, primaryComposer);
        AppScreensKt.renderSpacer(secondaryState, secondaryComposer);
        return AppState.getLanguage();
    }

    public static String concatInt(String prefix, int value) {
        return new StringBuilder(prefix)
                .append(value)
                .toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix)
                .append(value)
                .toString();

    }

    public static String concatLongSuffix(String prefix, long value, String suffix) {
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();

    }

    public static String concatFive(String first, String second, String third,
                                    String fourth, String fifth) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth)
                .toString();
    }

    /**
     * Like appendLong, this method and the next two change the given builder and return its entire
     * content.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first)
                .append(second)
                .append(third);
    }

    /**
     * Passes the five ints to a_2.e one at a time, in argument order.
     */
    public static void validateFive(int first, int second, int third,
                                    int fourth, int fifth) {
        a_2.e(first);
        a_2.e(second);
        a_2.e(third);
        a_2.e(fourth);
        a_2.e(fifth);
    }

    /**
     * The ints are boxed to Integer. If both keys are equal, the second put replaces the first, so
     * secondValue wins.
     */
    public static void putPair(int firstValue, HashMap target, String firstKey,
                               int secondValue, String secondKey) {
        target.put(firstKey, firstValue);
        target.put(secondKey, secondValue);
    }

    /**
     * Calls composer.p with the three flags in argument order.
     */
    public static void pushFlags(t_2 composer, boolean boolValue1,
                                 boolean boolValue2, boolean boolValue3) {
        composer.p(boolValue1);
        composer.p(boolValue2);
        composer.p(boolValue3);
    }

    /**
     * Calls y1.d_2.h() only when the reference is non-null; the reference itself is not passed on.
     */
    public static void releaseIfNotNull(Object reference) {
        if (reference == null) {
            return;
        }
        y1.d_2.h();
    }

    /**
     * Joins payload and delimiter, then passes destination and the joined string to y4.a_2.x.
     */
    public static void sendLine(String payload, String delimiter, String destination) {
        y4.a_2.x(destination, new StringBuilder(payload)
                .append(delimiter)
                .toString());
    }

    /**
     * Wraps the three strings and the int in a new Field and adds it to the end of target.
     */
    public static void addEntry(String first, String second, String third, int value,
                                ArrayList target) {
        target.add(new Field(first, second, third, value));
    }

    /**
     * Appends only and returns nothing; the caller reads the result back from its own builder.
     */
    public static void appendPairs(StringBuilder builder, int firstValue, String suffix1,
                                   int secondValue, String suffix2) {
        builder.append(firstValue);
        builder.append(suffix1);
        builder.append(secondValue);
        builder.append(suffix2);
    }

    public static void appendFour(StringBuilder builder, String first, String second,
                                  String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

}
