/*
 * Runs a three-argument callback by copying the captured scope and source into a new instance that
 * holds the third argument as its continuation, then calling invokeSuspend on it at once. That
 * call checks its argument with bb.a_2.e, then passes the scope and a new SuspendAction built from
 * the source to zb.x_2.u.
 */
package app.studio;

import app.ui2.SuspendAction;

public final class LaunchLoadLambda extends hb.i_2 implements ob.q_2 {
    public final zb.v_2 $scope;
    public final x0.q0_2 $source;

    public LaunchLoadLambda(zb.v_2 scope, x0.q0_2 source, fb.c_2 continuation) {
        super(3, continuation);
        this.$scope = scope;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z.x0_2 event = (z.x0_2) obj;
        long packedValue = ((w1.b_2) obj2).a;
        fb.c_2 continuation = (fb.c_2) obj3;
        LaunchLoadLambda lambda = new LaunchLoadLambda($scope, $source, continuation);
        bb.z_2 unit = bb.z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2.e(obj);
        zb.x_2.u($scope, null, new SuspendAction($source, null, 3), 3);
        return bb.z_2.a;
    }
}
