/*
 * Click action with two modes that share three state cells. Mode 0 validates the entered email; on
 * success it stores a random six-digit code in codeState, starts a background task with the email
 * and code cells, and sets navigator to 2. An empty or malformed address only sets an error key
 * through ChatHelper. Mode 1 writes one of two fixed strings into codeState, depending on
 * navigator and a Boolean held in emailState.
 */
package app.ui2;

import app.chat.ChatHelper;
import app.checks.ColorRef;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlinx.serialization.json.Json;
import app.tasks.BackgroundTaskContinuation;
import java.security.SecureRandom;
import java.util.regex.Pattern;
import android.util.Log;

public final class EmailValidationAction implements Function0 {
    // Verification codes are secrets, so they come from a secure source.
    private static final SecureRandom CODE_RANDOM = new SecureRandom();

    /**
     * 0 for the email step and 1 for the status write, fixed by the constructor used.
     */
    public final int mode;
    public final MutableState emailState;
    public final MutableState codeState;
    public final MutableIntState navigator;

    public EmailValidationAction(MutableState emailState, MutableState codeState, MutableIntState navigator) {
        this.mode = 0;
        this.emailState = emailState;
        this.codeState = codeState;
        this.navigator = navigator;
    }

    /**
     * In mode 1, emailState must hold a Boolean rather than a String, because invoke casts its
     * value to Boolean.
     */
    public EmailValidationAction(MutableIntState navigator, MutableState emailState, MutableState codeState) {
        this.mode = 1;
        this.navigator = navigator;
        this.emailState = emailState;
        this.codeState = codeState;
    }

    // Uniform value in [from, until).
    private static int secureInt(int from, int until) {
        // span is computed as a long so that until - from cannot overflow an int. Java's % can
        // return a negative value, so adding span and taking % span again keeps the offset in [0,
        // span): with from 100000 and until 1000000, span is 900000 and the result stays within
        // 100000..999999.
        long span = (long) until - from;
        return (int) (from + ((CODE_RANDOM.nextLong() % span) + span) % span);
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.codeState;
        MutableState mapCell = this.emailState;
        MutableIntState chatSyncListener = this.navigator;
        switch (i) {
            case 0:
                // An empty address sets the empty-email key and returns without generating a code.
                if (((String) mapCell.getValue()).length() == 0) {
                    ChatHelper.setActiveKey("@email_cannot_be_empty");
                } else {
                    String str = (String) mapCell.getValue();
                    Json json = StringResources.json;
                    str.getClass();
                    Pattern compile = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
                    compile.getClass();
                    if (!compile.matcher(str).matches()) {
                        ChatHelper.setActiveKey("@invalid_email_entered");
                    } else {
                        IntRange range = new IntRange(100000, 999999);
                        Random randomSource = Random.Default;
                        int code;
                        try {
                            Random randomSource2 = Random.Default;
                            if (!range.isEmpty()) {
                                int i2 = range.getLast();
                                int i3 = range.getFirst();
                                // The range ends below Integer.MAX_VALUE, so the first branch runs
                                // and calls secureInt(100000, 1000000); the other branches cover
                                // ranges that end at MAX_VALUE.
                                code = i2 < Integer.MAX_VALUE ? secureInt(i3, i2 + 1)
                                        : i3 > Integer.MIN_VALUE ? secureInt(i3 - 1, i2) + 1 : CODE_RANDOM.nextInt();
                            } else {
                                ColorRef.emptyRangeError(range, "Cannot get random in empty range: ");
                                code = 0;
                            }
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException is logged and invoke returns null,
                            // leaving codeState and navigator unchanged.
                            Log.e("EmailValidation", String.valueOf(e.getMessage()));
                            return null;
                        }
                        // The code is stored before the background task is launched, so the code
                        // cell handed to the task already holds the new value.
                        mutableState.setValue(String.valueOf(code));
                        BuildersKt.launch(AppScope.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskContinuation(mapCell, mutableState, null, 2));
                        chatSyncListener.setIntValue(2);
                    }
                }
                return unit;
            default:
                // Writes "ol" only when navigator is not -1 and emailState holds true; otherwise
                // it writes "op".
                mutableState.setValue(chatSyncListener.getIntValue() != -1 && ((Boolean) mapCell.getValue()).booleanValue() ? "ol" : "op");
                return unit;
        }
    }
}
