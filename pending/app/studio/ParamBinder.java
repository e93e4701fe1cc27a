/*
 * Forwards two stored ids and a tag to StudioActions.bind together with the composer it is invoked
 * with, always passing ComposeRuntime.changedFlags(1) as the last argument; the second invoke
 * argument must be an Integer but is otherwise ignored.
 */
package app.studio;

import base.Unit;
import runtime.Composer;
import runtime.ComposeRuntime;
import functions.Function2;

public final class ParamBinder implements Function2 {
    public final long firstId;
    public final long secondId;
    public final String tag;
    public ParamBinder(long id, long id2, final String tag, int n) {
        this.firstId = id;
        this.secondId = id2;
        this.tag=tag;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).getClass();
        StudioActions.bind(this.firstId, this.secondId, this.tag, (Composer)obj, ComposeRuntime.changedFlags(1));
        return Unit.INSTANCE;
    }
}
