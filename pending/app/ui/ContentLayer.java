/*
 * Composable lambda body that renders a ContentLayout with fixed slot contents, or skips the whole
 * group when the composer's check says not to run.
 */
package app.ui;

import app.coroutines.LayoutSpec;
import base.Unit;
import functions.Function2;
import lambdas.ComposableLambda;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ContentLayer implements Function2 {
    public final int index;
    public final ComposableLambda startContent;
    public final ComposableLambda endContent;
    public final Function2 footer;
    public final Function2 header;
    public final Function2 content;
    public final LayoutSpec layout;

    public ContentLayer(int i, ComposableLambda composableLambda, ComposableLambda composableLambda2, Function2 function2, Function2 function22, LayoutSpec layoutSpec, Function2 function23) {
        this.index = i;
        this.startContent = composableLambda;
        this.endContent = composableLambda2;
        this.footer = function2;
        this.header = function22;
        this.layout = layoutSpec;
        this.content = function23;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        // obj2 is accepted as any Number, not only Integer, and its low two bits drive the check
        // below.
        int i = ((Number) obj2).intValue();
        ComposerImpl composer2 = (ComposerImpl) composer;
        // (i & 3) != 2 is false only when bit 1 is set and bit 0 is clear; for example, i = 2
        // passes 0 and false, while i = 3 passes 1 and true.
        if (composer2.shouldExecute(i & 1, (i & 3) != 2)) {
            int i2 = this.index;
            Function2 function2 = this.content;
            // The second argument is always 0, and content, the constructor's last argument, goes
            // last even though layout is passed before the lambdas.
            ContentLayout.render(i2, 0, this.layout, composer2, this.startContent, this.endContent, this.footer, this.header, function2);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
