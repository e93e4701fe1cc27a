package app.ui2;

import app.chat.ChatHelper;
import app.checks.ColorRef;
import app.function.Action0;
import app.jobs.JobLauncher;
import app.lang.UnitValue;
import app.random.Clock;
import app.random.RandomSource;
import app.ranges.IntSpan;
import app.runtime.ChatSyncListener;
import app.runtime.IntCell;
import app.runtime.MapCell;
import app.runtime.MutableValue;
import app.serial.JsonFormat;
import app.tasks.BackgroundTaskContinuation;
import java.security.SecureRandom;
import java.util.regex.Pattern;
import v4.ErrorReporter;

public final class EmailValidationAction implements Action0 {
    // Verification codes are secrets, so they come from a secure source.
    private static final SecureRandom CODE_RANDOM = new SecureRandom();

    public final int mode;
    public final MutableValue emailState;
    public final MutableValue codeState;
    public final ChatSyncListener navigator;

    public EmailValidationAction(MutableValue emailState, MutableValue codeState, ChatSyncListener navigator) {
        this.mode = 0;
        this.emailState = emailState;
        this.codeState = codeState;
        this.navigator = navigator;
    }

    public EmailValidationAction(ChatSyncListener navigator, MutableValue emailState, MutableValue codeState) {
        this.mode = 1;
        this.navigator = navigator;
        this.emailState = emailState;
        this.codeState = codeState;
    }

    // Uniform value in [from, until).
    private static int secureInt(int from, int until) {
        long span = (long) until - from;
        // Using a long span avoids int overflow on wide ranges. Adding span before the second
        // modulo turns a negative remainder into [0, span). For example, 100000 to 1000000 gives
        // span 900000.
        return (int) (from + ((CODE_RANDOM.nextLong() % span) + span) % span);
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MutableValue mutableState = this.codeState;
        MapCell mapCell = this.emailState;
        ChatSyncListener chatSyncListener = this.navigator;
        switch (i) {
            case 0:
                // An empty address reports an error key and sends no code.
                if (((String) mapCell.getValue()).length() == 0) {
                    ChatHelper.setActiveKey("@email_cannot_be_empty");
                } else {
                    String str = (String) mapCell.getValue();
                    JsonFormat json = StringResources.json;
                    str.getClass();
                    Pattern compile = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
                    compile.getClass();
                    if (!compile.matcher(str).matches()) {
                        ChatHelper.setActiveKey("@invalid_email_entered");
                    } else {
                        // Codes are six digits, 100000 through 999999 inclusive.
                        IntSpan range = new IntSpan(100000, 999999, 1);
                        RandomSource randomSource = Clock.INSTANCE;
                        int code;
                        try {
                            RandomSource randomSource2 = Clock.INSTANCE;
                            if (!range.isEmpty()) {
                                int i2 = range.last;
                                int i3 = range.first;
                                // When last is Integer.MAX_VALUE, the range shifts down by one to
                                // avoid overflow. The full int range falls back to nextInt.
                                code = i2 < Integer.MAX_VALUE ? secureInt(i3, i2 + 1)
                                        : i3 > Integer.MIN_VALUE ? secureInt(i3 - 1, i2) + 1 : CODE_RANDOM.nextInt();
                            } else {
                                ColorRef.emptyRangeError(range, "Cannot get random in empty range: ");
                                code = 0;
                            }
                        } catch (IllegalArgumentException e) {
                            ErrorReporter.logError(e.getMessage());
                            // This path returns null, not UnitValue.
                            return null;
                        }
                        // The code is stored before the background job starts, so the job reads
                        // the same value through codeState.
                        mutableState.setValue(String.valueOf(code));
                        JobLauncher.launch(AppScope.appScope, null, new BackgroundTaskContinuation(mapCell, mutableState, null, 2), 3);
                        ((IntCell) chatSyncListener).set(2);
                    }
                }
                return unit;
            default:
                // In this mode emailState holds a Boolean, not text. The result is "ol" only when
                // the listener value is not -1 and that flag is true.
                mutableState.setValue(((IntCell) chatSyncListener).get() != -1 && ((Boolean) mapCell.getValue()).booleanValue() ? "ol" : "op");
                return unit;
        }
    }
}
