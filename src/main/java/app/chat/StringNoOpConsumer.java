/*
 * Supplies a one-argument callback that accepts a String, discards it and returns Unit. The five
 * shared instances differ only in caseIndex, and every case runs the same check. readSetting
 * forwards a key to AppComponents.readSetting.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringNoOpConsumer implements Function1 {
    /**
     * All five instances behave the same, because invoke does the same thing for every caseIndex,
     * including values outside 0 to 4.
     */
    public static final StringNoOpConsumer instance0 = new StringNoOpConsumer(0);
    public static final StringNoOpConsumer instance1 = new StringNoOpConsumer(1);
    public static final StringNoOpConsumer instance2 = new StringNoOpConsumer(2);
    public static final StringNoOpConsumer instance3 = new StringNoOpConsumer(3);
    public static final StringNoOpConsumer instance4 = new StringNoOpConsumer(4);
    public final int caseIndex;
    public StringNoOpConsumer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /** The setting [key], "" when unset (AppComponents.readSetting), as ComposerLoadEffect reads a chat's history. */
    public static String readSetting(String key) {
        return app.ui2.AppComponents.readSetting(key);
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
           case 0:
           ((String) value).getClass();
           return Unit.INSTANCE;
           case 1:
           ((String) value).getClass();
           return Unit.INSTANCE;
           case 2:
           ((String) value).getClass();
           return Unit.INSTANCE;
           case 3:
           ((String) value).getClass();
           return Unit.INSTANCE;
           default:
           ((String) value).getClass();
           return Unit.INSTANCE;
        }
    }
}
