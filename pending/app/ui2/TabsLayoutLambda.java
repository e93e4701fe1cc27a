/*
 * Serves three roles selected by mode. Modes 0 and 1 replay a StringResources buyButton or
 * payButton call with captured text, action and style. Mode 2 is the measure step of a tab row: it
 * subcomposes the tabs, gives them all the tallest tab's height, measures them and records a width
 * per tab in dp. It then sums the row width and passes everything to a TabPlacement, which the
 * returned layout result uses to place the tabs.
 */
package app.ui2;

import app.collections.EmptyEntries;
import app.compose.ContentLambda;
import app.function.Action0;
import app.function.Action2;
import app.lang.LambdaBase;
import app.lang.UnitValue;
import app.layout.MeasureTarget;
import app.layout.PlacedItem;
import app.layout.SubcomposeScope;
import app.runtime.ComposeRuntime;
import app.runtime.NodeComposer;
import app.ui.TabDefaults;
import app.ui.TabPadding;
import app.ui.TabPlacement;
import app.ui.TabSelection;
import app.ui.TabSlots;
import app.unit.DpValue;
import app.unit.SizeMath;
import java.util.ArrayList;
import java.util.List;

public final class TabsLayoutLambda implements Action2 {
    public final int mode;
    public final float spacing;
    public final ContentLambda tabStyle;
    public final Object content;
    public final Object title;
    public final int flags;
    public final LambdaBase onSelect;

    /**
     * Fills the fields read by the layout branch: title becomes tabStyle, the content that is
     * subcomposed as tabs; content stays content; onSelect is stored in title, style in onSelect
     * and icon in flags.
     */
    public TabsLayoutLambda(float f, ContentLambda title, ContentLambda content, TabSelection onSelect, int icon, ContentLambda style) {
        this.mode = 2;
        this.spacing = f;
        this.tabStyle = title;
        this.content = content;
        this.title = onSelect;
        this.flags = icon;
        this.onSelect = style;
    }

    /**
     * Used for the button branches, so mode must be 0 or 1; any other value reaches the layout
     * branch, whose casts expect the field types set by the first constructor.
     */
    public TabsLayoutLambda(String titleText, float spacing, String messageText, Action0 onDismiss, ContentLambda buttonStyle, int flags, int mode) {
        this.mode = mode;
        this.content = titleText;
        this.spacing = spacing;
        this.title = messageText;
        this.onSelect = onDismiss;
        this.tabStyle = buttonStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String titleText = (String) this.content;
                String messageText = (String) this.title;
                Action0 onDismiss = (Action0) this.onSelect;
                NodeComposer composer = (NodeComposer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                StringResources.buyButton(titleText, this.spacing, messageText, onDismiss, this.tabStyle, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                String titleText2 = (String) this.content;
                String messageText2 = (String) this.title;
                Action0 onDismiss2 = (Action0) this.onSelect;
                NodeComposer composer2 = (NodeComposer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                StringResources.payButton(titleText2, this.spacing, messageText2, onDismiss2, this.tabStyle, composer2, changed2);
                return UnitValue.INSTANCE;
            default:
                ContentLambda content = (ContentLambda) this.content;
                TabSelection tabs = (TabSelection) this.title;
                ContentLambda divider = (ContentLambda) this.onSelect;
                SubcomposeScope scope = (SubcomposeScope) obj;
                SizeMath sizeMath = (SizeMath) obj2;
                // The minimum tab width and the spacing are both converted from dp to whole
                // pixels.
                int roundToPx = scope.roundToPx(TabDefaults.minWidth);
                int roundToPx2 = scope.roundToPx(this.spacing);
                List subcompose = scope.subcompose(TabSlots.Tabs, this.tabStyle);
                int size = subcompose.size();
                // Row height is the largest maximum intrinsic height of any tab at unbounded
                // width; with no tabs it stays 0.
                Integer num = 0;
                for (int i = 0; i < size; i++) {
                    MeasureTarget measurable = (MeasureTarget) subcompose.get(i);
                    num = Integer.valueOf(Math.max(num.intValue(), measurable.maxIntrinsicHeight(Integer.MAX_VALUE)));
                }
                int intValue = num.intValue();
                // Derives the child constraints from the incoming ones, the minimum tab width in
                // pixels and that shared height.
                long m = SizeMath.copyConstraints(sizeMath.constraints, roundToPx, 0, intValue, intValue, 2);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                int size2 = subcompose.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    MeasureTarget measurable2 = (MeasureTarget) subcompose.get(i2);
                    PlacedItem placeable = measurable2.measure(m);
                    // Each recorded width is the smaller of the tab's intrinsic width at its
                    // measured height and its measured width, converted to dp, minus the
                    // horizontal tab padding on both sides.
                    float width = scope.toDp(Math.min(measurable2.maxIntrinsicWidth(placeable.height), placeable.width)) - (TabPadding.horizontal * 2);
                    arrayList.add(placeable);
                    arrayList2.add(new DpValue(width));
                }
                // Row width is twice the spacing plus all measured tab widths: spacing 8 px with
                // tabs of 100 and 120 px gives 16 + 220 = 236.
                Number valueOf = Integer.valueOf(roundToPx2 * 2);
                int size3 = arrayList.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    PlacedItem placed = (PlacedItem) arrayList.get(i3);
                    valueOf = Integer.valueOf(valueOf.intValue() + placed.width);
                }
                int intValue2 = valueOf.intValue();
                TabPlacement placement = new TabPlacement(roundToPx2, arrayList, scope, content, tabs, this.flags, arrayList2, sizeMath, intValue2, intValue, divider);
                // No alignment lines are reported; the TabPlacement positions the measured tabs
                // inside the width and height computed above.
                return scope.layout(intValue2, intValue, EmptyEntries.INSTANCE, placement);
        }
    }
}
