package app.flow;

import android.view.Choreographer;

import app.sync.lifecycle.DelayedAction;

import app.ui2.AppComponents;

import app.ui2.AppState;

import app.ui2.AppUtils;

import bb.z_2;

import java.util.concurrent.Executors;

import java.util.concurrent.TimeUnit;

import z.a1_2;

public final class StartupTask extends hb.i_2 implements ob.p_2 {
    public final int kind;

    public StartupTask(int kind) {
        super(2, null);
        this.kind = kind;
    }

    /**
     * The arity passed here is forwarded to the superclass, but create always rebuilds with arity
     * 2.
     */
    public StartupTask(int arity, int kind, fb.c_2 continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final fb.c_2 create(Object obj, fb.c_2 continuation) {
        return new StartupTask(2, this.kind, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 expects an a1_2 as p1, the rest a zb.v_2. Only kind 1 returns the result of
        // invokeSuspend.
        switch (this.kind) {
            case 0:
                StartupTask task = (StartupTask) create((a1_2) p1, (fb.c_2) p2);
                z_2 unit = z_2.a;
                task.invokeSuspend(unit);
                return unit;
            case 1:
                return ((StartupTask) create((zb.v_2) p1, (fb.c_2) p2)).invokeSuspend(z_2.a);
            // Kinds 2 to 12 share the default path with any unlisted kind.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            default:
                StartupTask task2 = (StartupTask) create((zb.v_2) p1, (fb.c_2) p2);
                z_2 unit3 = z_2.a;
                task2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0:
                bb.a_2.e($result);
                return z_2.a;
            case 1:
                bb.a_2.e($result);
                return Choreographer.getInstance();
            case 2:
                bb.a_2.e($result);
                AppComponents.navigate("orders", "");
                return z_2.a;
            case 3:
                bb.a_2.e($result);
                AppComponents.navigate("tickets", "");
                return z_2.a;
            case 4:
                bb.a_2.e($result);
                // Takes element 0 of the lookup result. A null result opens nothing.
                String s = (String) cb.k_2.s0(0, a.a_2.O("terms"));
                if (s != null) {
                    AppUtils.openLink(AppUtils.parseLink(s));
                }
                return z_2.a;
            case 5:
                bb.a_2.e($result);
                AppComponents.navigate("online-support", "");
                return z_2.a;
            case 6:
                bb.a_2.e($result);
                AppUtils.launch(AppState.getConfig().data.value);
                return z_2.a;
            case 7:
                bb.a_2.e($result);
                AppUtils.goBack();
                return z_2.a;
            case 8:
                bb.a_2.e($result);
                // Each run creates its own single-thread scheduler. The delayed action fires 3000
                // ms later.
                Executors.newSingleThreadScheduledExecutor().schedule(new DelayedAction(1), 3000L, TimeUnit.MILLISECONDS);
                return z_2.a;
            case 9:
                bb.a_2.e($result);
                return z_2.a;
            case 10:
                bb.a_2.e($result);
                // Text fields are cleared to empty strings, while iconUrl and version get fixed
                // non-empty values.
                AppState.heading.setValue("");
                AppState.badge.setValue("");
                AppState.iconName.setValue("");
                AppState.iconUrl.setValue("white");
                AppState.version.setValue("1.0");
                // Tab 1 is selected after the reset.
                AppState.selectedTab.l(1);
                return z_2.a;
            case 11:
                bb.a_2.e($result);
                return z_2.a;
            default:
                bb.a_2.e($result);
                return z_2.a;
        }
    }
}
