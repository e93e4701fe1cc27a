package app.ui;

import androidx.compose.material3.MinimumInteractiveModifier;

/**
 * ToggleSwitch resolves defaults and the click callback, SwitchThumb adds click handling and
 * padding, and SwitchTrack animates and draws.
 */
public abstract class ToggleSwitchKt {
    public static final float MinPadding;
    public static final float ThumbPadding;
    public static final float TrackSize;

    static {
        // MinPadding pads the clickable area in SwitchThumb, and TrackSize sizes the drawn track
        // in SwitchTrack.
        int i = 2;
        MinPadding = i;
        TrackSize = 20;
        ThumbPadding = i;
    }

    /**
     * i packs one 3-bit field per parameter from bit 1: flag at 0x6, function1 at 0x30, modifier
     * at 0x180, flag2 at 0xC00 and listHolder at 0x6000. A zero field is filled with 4 or 2 from
     * g.g or g.h. Bit 3 of j marks flag2 as omitted, and an omitted flag2 defaults to true.
     */
    public static final void ToggleSwitch(final boolean flag, final ob.l_2 function1, final q1.s_2 modifier, boolean flag2, final ListHolder listHolder, final e1.o_2 composer, final int i, final int j) {
        final e1.t_2 g = (e1.t_2) composer;
        g.b0(-1406741137);
        int n;
        if ((i & 0x6) == 0x0) {
            n = ((g.g(flag) ? 4 : 2) | i);
        }
        else {
            n = i;
        }
        if ((i & 0x30) == 0x0) {
            n |= (g.h(function1) ? 32 : 16);
        }
        // modifier's field is forced to 0x180 without testing the argument. An omitted flag2
        // likewise gets 0xC00.
        int n2 = n | 0x180;
        final int flag2Default = j & 0x8;
        if (flag2Default != 0) {
            n2 = n | 0xD80;
        }
        else if ((i & 0xC00) == 0x0) {
            n2 |= (g.g(flag2) ? 2048 : 1024);
        }
        final int n3 = (((i & 0x6000) == 0x0) ? (n2 | 0x2000) : n2) | 0x30000;
        q1.s_2 x;
        ListHolder colors;
        // 0x12493 keeps bit 0 and the low bit of six fields. The body is skipped only when the
        // result is 74898 (0x12492), meaning every field holds exactly 2 and bit 0 is clear.
        if (g.R(n3 & 1, (0x12493 & n3) != 74898)) {
            g.W();
            int n4;
            // With bit 0 of i set and g.A() false, modifier and colors are kept as passed.
            // Otherwise flag2, colors and modifier get their defaults. Both paths clear
            // listHolder's field.
            if ((i & 1) != 0x0 && !g.A()) {
                g.U();
                n4 = n3 & ~0xE000;
                x = modifier;
                colors = listHolder;
            }
            else {
                if (flag2Default != 0) {
                    flag2 = true;
                }
                colors = ToggleSwitchDefaults.colors(g);
                n4 = n3 & ~0xE000;
                x = q1.p_2.a;
            }
            g.q();
            // Both strokes use the floored width, for example 2.75 becomes 2.0.
            final float n11 = (float) Math.floor(((l3.c_2) g.j(p2.o1_2.h)).y(ToggleSwitchDefaults.strokeWidth));
            y2.a_2 state;
            if (flag) {
                state = y2.a_2.On;
            }
            else {
                state = y2.a_2.Off;
            }
            ob.a_2 function0;
            if (function1 != null) {
                g.Z(2066152950);
                // The click lambda is rebuilt only when function1's field is 0x20, flag's field is
                // 0x4, or nothing is cached yet, so it closes over the current flag.
                final int changed = (((n4 & 0x70) == 0x20) ? 1 : 0) | (((n4 & 0xE) == 0x4) ? 1 : 0);
                Object j2 = g.O();
                if (changed != 0 || j2 == e1.n_2.a) {
                    j2 = new ToggleClickLambda(function1, flag, 0);
                    g.j0(j2);
                }
                function0 = (ob.a_2) j2;
                g.p(false);
            }
            else {
                g.Z(2066218639);
                g.p(false);
                // With a null function1, the thumb gets neither click handling nor the minimum
                // interactive size.
                function0 = null;
            }
            // Shifting by 6 moves each field two slots. modifier, flag2 and colors (slots 2 to 4)
            // land on SwitchThumb's modifier, b and listHolder (slots 4 to 6). 0x1FFE000 keeps
            // only slots 4 to 7.
            SwitchThumb(state, function0, new z1.i_2(n11, 0.0f, 2, 0, 26), new z1.i_2(n11, 0.0f, 0, 0, 30), x, flag2, colors, g, n4 << 6 & 0x1FFE000);
        }
        else {
            g.U();
            x = modifier;
            colors = listHolder;
        }
        final e1.u1_2 y = g.t();
        if (y != null) {
            // The stored lambda gets the resolved modifier and colors, but the original i and j.
            y.d = new ToggleSwitchRestart(flag, function1, x, flag2, colors, i, j);
        }
    }
    
    /**
     * The int1 fields hold state, function1, checkStroke, outlineStroke, modifier, b and
     * listHolder in slots 0 to 6. Slot 7 is filled by testing a constant null.
     */
    public static final void SwitchThumb(final y2.a_2 state, final ob.a_2 function1, final z1.i_2 checkStroke, final z1.i_2 outlineStroke, final q1.s_2 modifier, final boolean b, final ListHolder listHolder, final e1.o_2 composer, final int int1) {
        final e1.t_2 g = (e1.t_2) composer;
        g.b0(-406243761);
        int n;
        if ((int1 & 0x6) == 0x0) {
            n = (((g.d(state.ordinal())) ? 4 : 2) | int1);
        }
        else {
            n = int1;
        }
        int n2 = n;
        if ((int1 & 0x30) == 0x0) {
            n2 = (n | (g.h(function1) ? 32 : 16));
        }
        int n3 = n2;
        if ((int1 & 0x180) == 0x0) {
            n3 = (n2 | (g.h(checkStroke) ? 256 : 128));
        }
        int n4 = n3;
        if ((int1 & 0xC00) == 0x0) {
            n4 = (n3 | (g.h(outlineStroke) ? 2048 : 1024));
        }
        int n5 = n4;
        if ((int1 & 0x6000) == 0x0) {
            n5 = (n4 | (g.f(modifier) ? 16384 : 8192));
        }
        int n6 = n5;
        if ((0x30000 & int1) == 0x0) {
            n6 = (n5 | (g.g(b) ? 131072 : 65536));
        }
        int n7 = n6;
        if ((0x180000 & int1) == 0x0) {
            n7 = (n6 | (g.f(listHolder) ? 1048576 : 524288));
        }
        int n8 = n7;
        if ((0xC00000 & int1) == 0x0) {
            n8 = (n7 | (g.f(null) ? 8388608 : 4194304));
        }
        if (g.R(n8 & 1, (0x492493 & n8) != 4793490)) {
            g.W();
            if ((1 & int1) != 0x0 && !g.A()) {
                g.U();
            }
            g.q();
            q1.s_2 part = q1.p_2.a;
            // The chain is the caller's modifier, then the minimum interactive size and toggle
            // handling when function1 is set, then MinPadding around everything.
            final q1.s_2 h = (function1 != null)
                    ? androidx.compose.foundation.selection.b_2.c(state, RippleFactory.create(d1.e_2.d / 2, 4, 0L, false), b,
                    new w2.h_2(1), function1) : part;
            if (function1 != null) {
                final m2.o_2 enforcement = MinimumInteractiveSizeKt.enforcementLocal;
                part = MinimumInteractiveModifier.a;
            }
            final q1.s_2 padded = androidx.compose.foundation.layout.c_2.h(modifier.then(part).then(h), ToggleSwitchKt.MinPadding);
            final int shifted = n8 << 6;
            // Fields are reordered for SwitchTrack. b moves from slot 5 to 0 (>>15), state from 0
            // to 1 (<<3), listHolder from 6 to 3 (>>9), checkStroke from 2 to 4 and outlineStroke
            // from 3 to 5 (<<6). The padded modifier's field stays 0 because it is a new value.
            SwitchTrack(b, state, padded, listHolder, checkStroke, outlineStroke, g, (n8 >> 15 & 0xE) | (n8 << 3 & 0x70) | (n8 >> 9 & 0x1C00) | (0xE000 & shifted) | (shifted & 0x70000));
        }
        else {
            g.U();
        }
        final e1.u1_2 y = g.t();
        if (y != null) {
            y.d = new SwitchThumbRestart(state, function1, checkStroke, outlineStroke, modifier, b, listHolder, int1);
        }
    }
    
    /**
     * b selects the normal colors, animated with the state's spec, or the disabled colors, applied
     * without animation.
     */
    public static final void SwitchTrack(final boolean b, final y2.a_2 state, final q1.s_2 modifier, final ListHolder listHolder, final z1.i_2 checkStroke, final z1.i_2 outlineStroke, final e1.o_2 composer, final int int1) {
        final e1.t_2 g = (e1.t_2) composer;
        g.b0(-891330208);
        int n;
        if ((int1 & 0x6) == 0x0) {
            n = (((g.g(b)) ? 4 : 2) | int1);
        }
        else {
            n = int1;
        }
        int n2 = n;
        if ((int1 & 0x30) == 0x0) {
            n2 = (n | (g.d(state.ordinal()) ? 32 : 16));
        }
        int n3 = n2;
        if ((int1 & 0x180) == 0x0) {
            n3 = (n2 | (g.f(modifier) ? 256 : 128));
        }
        int n4 = n3;
        if ((int1 & 0xC00) == 0x0) {
            n4 = (n3 | (g.f(listHolder) ? 2048 : 1024));
        }
        int n5 = n4;
        if ((int1 & 0x6000) == 0x0) {
            n5 = (n4 | (g.h(checkStroke) ? 16384 : 8192));
        }
        int n6 = n5;
        if ((0x30000 & int1) == 0x0) {
            n6 = (n5 | (g.h(outlineStroke) ? 131072 : 65536));
        }
        if (g.R(n6 & 1, (0x12493 & n6) != 74898)) {
            final v.d1_2 transition = v.h1_2.c(n6 >> 3 & 0xE, 2, g, state);
            final e1.k1_2 targetState = transition.b;
            v.x_2 spatialSpec = MotionSpecs.fromToken(d1.q_2.DefaultSpatial, g);
            final v.j1_2 floatConverter = v.d_2.j;
            final y2.a_2 initialState = (y2.a_2) transition.c();
            g.Z(-768316570);
            // For the check fraction, ordinal 1 maps to 0, and ordinals 0 and 2 map to 1.
            final int ordinal = initialState.ordinal();
            float shiftTo = 0.0f;
            float checkFrom;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    checkFrom = 0.0f;
                }
                else {
                    if (ordinal != 2) {
                        a9.c_2.d();
                        return;
                    }
                    checkFrom = 1.0f;
                }
            }
            else {
                checkFrom = 1.0f;
            }
            g.p(false);
            final Float checkFromValue = checkFrom;
            final y2.a_2 target = (y2.a_2) targetState.getValue();
            g.Z(-768316570);
            final int ordinal1 = target.ordinal();
            float checkTo;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    checkTo = 0.0f;
                }
                else {
                    if (ordinal1 != 2) {
                        a9.c_2.d();
                        return;
                    }
                    checkTo = 1.0f;
                }
            }
            else {
                checkTo = 1.0f;
            }
            g.p(false);
            final Float checkToValue = checkTo;
            final v.z0_2 segment = transition.d();
            g.Z(1780794470);
            final Object segmentInitial = segment.a;
            final y2.a_2 off = y2.a_2.Off;
            // Coming from Off uses the spatial spec. Going to Off uses v.o0_2(100). Any other
            // change uses the spatial spec.
            final v.x_2 checkSpec = segmentInitial == off ? spatialSpec : segment.b == off ? new v.o0_2(100) : spatialSpec;
            g.p(false);
            final v.a1_2 checkFraction = v.h1_2.b(transition, checkFromValue, checkToValue, checkSpec, floatConverter, g, 0);
            final y2.a_2 initialState2 = (y2.a_2) transition.c();
            g.Z(1840054703);
            // For the center shift, ordinal 2 maps to 1, and ordinals 0 and 1 map to 0.
            final int ordinal2 = initialState2.ordinal();
            float shiftFrom;
            if (ordinal2 != 0 && ordinal2 != 1) {
                if (ordinal2 != 2) {
                    a9.c_2.d();
                    return;
                }
                shiftFrom = 1.0f;
            }
            else {
                shiftFrom = 0.0f;
            }
            g.p(false);
            final Float shiftFromValue = shiftFrom;
            final y2.a_2 target2 = (y2.a_2) targetState.getValue();
            g.Z(1840054703);
            final int ordinal3 = target2.ordinal();
            if (ordinal3 != 0 && ordinal3 != 1) {
                if (ordinal3 != 2) {
                    a9.c_2.d();
                    return;
                }
                shiftTo = 1.0f;
            }
            g.p(false);
            final Float shiftToValue = shiftTo;
            final v.z0_2 segment2 = transition.d();
            g.Z(630790831);
            // Unlike the check spec, leaving Off uses v.d_2.o() here.
            if (segment2.a == off) {
                spatialSpec = v.d_2.o();
            }
            else if (segment2.b == off) {
                spatialSpec = new v.o0_2(100);
            }
            g.p(false);
            final v.a1_2 centerShift = v.h1_2.b(transition, shiftFromValue, shiftToValue, spatialSpec, floatConverter, g, 0);
            Object cached = g.O();
            final e1.v0_2 empty = e1.n_2.a;
            // The draw cache is created only when the slot read back equals empty, then stored and
            // reused.
            if (cached == empty) {
                cached = new SwitchDrawCache();
                g.j0(cached);
            }
            final SwitchDrawCache drawCache = (SwitchDrawCache) cached;
            final e1.r2 checkColor = u.f_2.a(state == off ? listHolder.uncheckedCheckmarkColor : listHolder.checkedCheckmarkColor, ListHolder.animationSpec(state, g), g);
            long boxColor;
            // When enabled, ordinal 1 takes the unchecked colors and ordinals 0 and 2 take the
            // checked ones. When disabled, each ordinal has its own color.
            if (b) {
                final int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        boxColor = listHolder.uncheckedBoxColor;
                    }
                    else {
                        if (ordinal4 != 2) {
                            a9.c_2.d();
                            return;
                        }
                        boxColor = listHolder.checkedBoxColor;
                    }
                }
                else {
                    boxColor = listHolder.checkedBoxColor;
                }
            }
            else {
                final int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            a9.c_2.d();
                            return;
                        }
                        boxColor = listHolder.disabledIndeterminateBoxColor;
                    }
                    else {
                        boxColor = listHolder.disabledUncheckedBoxColor;
                    }
                }
                else {
                    boxColor = listHolder.disabledCheckedBoxColor;
                }
            }
            e1.r2 boxColorState;
            if (b) {
                g.Z(496051715);
                boxColorState = u.f_2.a(boxColor, ListHolder.animationSpec(state, g), g);
                g.p(false);
            }
            else {
                g.Z(496141925);
                boxColorState = e1.b_2.w(new x1.r_2(boxColor), g);
                g.p(false);
            }
            long borderColor;
            if (b) {
                final int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        borderColor = listHolder.uncheckedBorderColor;
                    }
                    else {
                        if (ordinal4 != 2) {
                            a9.c_2.d();
                            return;
                        }
                        borderColor = listHolder.checkedBorderColor;
                    }
                }
                else {
                    borderColor = listHolder.checkedBorderColor;
                }
            }
            else {
                final int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            a9.c_2.d();
                            return;
                        }
                        borderColor = listHolder.disabledIndeterminateBorderColor;
                    }
                    else {
                        borderColor = listHolder.disabledUncheckedBorderColor;
                    }
                }
                else {
                    borderColor = listHolder.disabledBorderColor;
                }
            }
            e1.r2 borderColorState;
            if (b) {
                g.Z(633231558);
                borderColorState = u.f_2.a(borderColor, ListHolder.animationSpec(state, g), g);
                g.p(false);
            }
            else {
                g.Z(633321768);
                borderColorState = e1.b_2.w(new x1.r_2(borderColor), g);
                g.p(false);
            }
            final q1.s_2 sized = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.p(modifier, q1.d_2.j, 2), ToggleSwitchKt.TrackSize);
            // The single | runs all seven checks every time. The drawer is rebuilt if any check
            // reports a change or nothing is stored yet.
            final boolean changed = g.f(boxColorState) | g.f(borderColorState) | g.h(outlineStroke) | g.f(checkColor) | g.f(checkFraction) | g.f(centerShift) | g.h(checkStroke);
            Object drawer = g.O();
            if (changed || drawer == empty) {
                final SwitchTrackDrawer trackDrawer = new SwitchTrackDrawer(boxColorState, borderColorState, outlineStroke, checkColor, checkFraction, centerShift, checkStroke, drawCache);
                g.j0(trackDrawer);
                drawer = trackDrawer;
            }
            r1.p_2.a(sized, (ob.l_2) drawer, g, 0);
        }
        else {
            g.U();
        }
        final e1.u1_2 y = g.t();
        if (y != null) {
            y.d = new SwitchTrackRestart(b, state, modifier, listHolder, checkStroke, outlineStroke, int1);
        }
    }
}
