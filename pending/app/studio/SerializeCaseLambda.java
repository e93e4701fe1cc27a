/*
 * Implements ob.Function2 with one invoke(p1, p2) whose body is picked by caseId, which is fixed
 * at construction. Values 0 to 8 cast p1 to e1.o_2, read and discard the number in p2, call one
 * AppScreens method and return bb.Unit.a. Every other value casts p1 to n1.b_2 and p2 to a
 * case-specific type. It then returns either one field of p2 or a.a_2.l over its fields, some of
 * them first passed through z2.c0_2.a with p1 as the last argument. The class keeps no state
 * besides caseId, so each call depends only on its arguments.
 */
package app.studio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// caseId selects which lambda body this instance runs.
public final class SerializeCaseLambda implements ob.Function2 {

    /**
     * Read once per call in invoke; values 0 to 28 have their own branch, and anything else,
     * including negative values, falls to the default branch.
     */
    public final int caseId;

    /**
     * Binds the instance to one branch of invoke for its whole life, since caseId is final.
     */
    public SerializeCaseLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        // Shared return value for cases 0 to 8, which produce no other result.
        bb.Unit unit = bb.Unit.a;
        switch (caseId) {
            case 0: {
                // Cases 0 to 8 share one shape: p1 must be an e1.o_2 or the cast throws
                // ClassCastException, and p2 must be a Number, whose int value is read and then
                // dropped.
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                // The constant 1 goes through e1.b_2.A instead of any value taken from p2, so
                // every call in these cases hands its screen method the same first argument.
                int $changed = 1;
                // The caseIds do not follow the step order: 0, 1 and 2 reach getStep6, getStep5
                // and getStep4, 3 reaches getStep1, and 7 and 8 reach getStep3 and getStep2.
                AppScreens.getStep6(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 1: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.getStep5(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 2: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.getStep4(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 3: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.getStep1(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 4: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                // caseIds 4, 5 and 6 reach mainContent, showLocaleLayout and logoHeader rather
                // than a numbered step.
                AppScreens.mainContent(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 5: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.showLocaleLayout(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 6: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.logoHeader(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 7: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.getStep3(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 8: {
                e1.o_2 $composer = (e1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = 1;
                AppScreens.getStep2(e1.b_2.A($changed), $composer);
                return unit;
            }

            case 9: {
                // From here on, p1 is never used directly; it is only forwarded as the third
                // argument of each z2.c0_2.a call, and cases that make no such call ignore it.
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.g_2 it = (z2.g_2) p2;
                // Gathers it.d as it is, then it.a after it has passed through z2.c0_2.a with
                // z2.c0_2.a as the second argument, in that order.
                return a.a_2.l(
                        it.d,
                        z2.c0_2.a(it.a, z2.c0_2.a, $this$SerializerCase)
                );
            }

            case 10: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                k3.l_2 it = (k3.l_2) p2;
                // Returns one field without wrapping; cases 13, 15, 26 and 27 do the same for
                // their own types.
                return it.a;
            }

            case 11: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                k3.p_2 it = (k3.p_2) p2;
                return a.a_2.l(it.a, it.b);
            }

            case 12: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                k3.q_2 it = (k3.q_2) p2;
                // Each field is wrapped in a new l3.o_2 and then passed through z2.c0_2.a with
                // z2.c0_2.q, so both entries take the same nested step.
                return a.a_2.l(
                        z2.c0_2.a(new l3.o_2(it.a), z2.c0_2.q, $this$SerializerCase),
                        z2.c0_2.a(new l3.o_2(it.b), z2.c0_2.q, $this$SerializerCase)
                );
            }

            case 13: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                d3.t_2 it = (d3.t_2) p2;
                return it.a_3;
            }

            case 14: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.l_2 it = (z2.l_2) p2;
                // Same shape as case 25: it.a as it is, then it.b run through z2.c0_2.a with
                // z2.c0_2.i.
                return a.a_2.l(it.a, z2.c0_2.a(it.b, z2.c0_2.i, $this$SerializerCase));
            }

            case 15: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                k3.a_2 it = (k3.a_2) p2;
                return it.a;
            }

            case 16: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                // p2 must be a List, and its elements are fetched by position with get.
                List values = (List) p2;
                // The result is presized to the input size; an empty list skips the loop and
                // returns an empty ArrayList.
                Collection saved = new ArrayList<>(values.size());
                int index = 0;
                int size = values.size();
                // size counts the elements still to visit while index counts up, so a
                // three-element list runs with index 0, 1 and 2 and stops when size reaches 0.
                while (size > 0) {
                    // Each element must be a z2.e_2; it is passed through z2.c0_2.a with
                    // z2.c0_2.b, and the results keep the list's order.
                    saved.add(z2.c0_2.a((z2.e_2) values.get(index), z2.c0_2.b, $this$SerializerCase));
                    size--;
                    index++;
                }
                return saved;
            }

            case 17: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.l0_2 it = (z2.l0_2) p2;
                // Splits the 64-bit it.a into its high and low 32-bit halves: for
                // 0x0000000500000003L the shift gives 5 and the mask gives 3, so the pair is (5,
                // 3); a low half of 0xFFFFFFFF becomes -1 after the int cast.
                return a.a_2.l(Integer.valueOf((int) (it.a >> 32)), Integer.valueOf((int) (it.a & 0xffffffffL)));
            }

            case 18: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                x1.j0_2 it = (x1.j0_2) p2;
                return a.a_2.l(
                        z2.c0_2.a(new x1.r_2(it.a), z2.c0_2.p, $this$SerializerCase),
                        z2.c0_2.a(new w1.b_2(it.b), z2.c0_2.r, $this$SerializerCase),
                        it.c
                );
            }

            case 19: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                l3.o_2 it = (l3.o_2) p2;
                long unspecified = l3.o_2.c;
                // When l3.o_2.a reports that it.a matches l3.o_2.c, the result is Boolean.FALSE;
                // otherwise it is the pair l3.o_2.c(it.a) and a new l3.p_2 around l3.o_2.b(it.a).
                return (!(it != null ? l3.o_2.a(it.a, unspecified) : false)
                        ? a.a_2.l(l3.o_2.c(it.a), new l3.p_2(l3.o_2.b(it.a))) : Boolean.FALSE);
            }

            case 20: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                w1.b_2 it = (w1.b_2) p2;
                // it.a is compared with a fixed constant through w1.b_2.c, and a match gives
                // Boolean.FALSE; otherwise each 32-bit half is read as float bits, so a high half
                // of 0x3F800000 yields 1.0f.
                return (!(it != null ? w1.b_2.c(it.a, 9205357640488583168L) : false)
                        ? a.a_2.l(Float.valueOf(Float.intBitsToFloat((int) (it.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (it.a & 0xffffffffL)))) : Boolean.FALSE);
            }

            case 21: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                g3.b_2 it = (g3.b_2) p2;
                // it.a is treated as a List for get and size; the loop works like the one in case
                // 16, but counts with a for loop and passes z2.c0_2.t for each g3.a_2 element.
                Object locales = it.a;
                Collection saved = new ArrayList<>(((List) locales).size());
                int size = ((Collection) locales).size();
                for (int index = 0; index < size; index++) {
                    saved.add(z2.c0_2.a((g3.a_2) ((List) locales).get(index), z2.c0_2.t, $this$SerializerCase));
                }
                return saved;
            }

            case 22: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                g3.a_2 it = (g3.a_2) p2;
                // Returns the string produced by toLanguageTag on it.a.
                return it.a.toLanguageTag();
            }

            case 23: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                k3.i_2 it = (k3.i_2) p2;
                return a.a_2.l(
                        new k3.f_2(it.a),
                        new k3.h_2(it.b),
                        new k3.g_2()
                );
            }

            case 24: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.e_2 it = (z2.e_2) p2;
                // type is chosen by the runtime class of it.a, with the classes tried in a fixed
                // order; a value matching none of the seven classes throws
                // UnsupportedOperationException before anything is built.
                z2.i_2 type;
                Object value = it.a;
                if (value instanceof z2.s_2) {
                    type = z2.i_2.Paragraph;
                } else if (value instanceof z2.e0_2) {
                    type = z2.i_2.Span;
                } else if (value instanceof z2.o0_2) {
                    type = z2.i_2.VerbatimTts;
                } else if (value instanceof z2.n0_2) {
                    type = z2.i_2.Url;
                } else if (value instanceof z2.l_2) {
                    type = z2.i_2.Link;
                } else if (value instanceof z2.k_2) {
                    type = z2.i_2.Clickable;
                } else {
                    if (!(value instanceof z2.g0_2)) {
                        throw new UnsupportedOperationException();
                    }

                    type = z2.i_2.String;
                }

                Object saved;
                // Each ordinal case casts value to the class that set type above, so these
                // branches assume the z2.i_2 constants are declared in the order Paragraph, Span,
                // VerbatimTts, Url, Link, Clickable, String; reordering them would send a value to
                // the wrong cast and throw ClassCastException.
                switch (type.ordinal()) {
                    case 0 -> saved = z2.c0_2.a((z2.s_2) value, z2.c0_2.g, $this$SerializerCase);
                    case 1 -> saved = z2.c0_2.a((z2.e0_2) value, z2.c0_2.h, $this$SerializerCase);
                    case 2 -> saved = z2.c0_2.a((z2.o0_2) value, z2.c0_2.c, $this$SerializerCase);
                    case 3 -> saved = z2.c0_2.a((z2.n0_2) value, z2.c0_2.d, $this$SerializerCase);
                    case 4 -> saved = z2.c0_2.a((z2.l_2) value, z2.c0_2.e, $this$SerializerCase);
                    case 5 -> saved = z2.c0_2.a((z2.k_2) value, z2.c0_2.f, $this$SerializerCase);
                    // A z2.g0_2 is not run through z2.c0_2.a; its field a is stored directly.
                    case 6 -> saved = ((z2.g0_2) value).a;
                    default -> {
                        a9.c_2.d();
                        return null;
                    }
                }
                // The chosen type comes first, then the converted value, then it.b, it.c and it.d
                // unchanged.
                return a.a_2.l(type, saved, it.b, it.c, it.d);
            }

            case 25: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.k_2 it = (z2.k_2) p2;
                return a.a_2.l(it.a, z2.c0_2.a(it.b, z2.c0_2.i, $this$SerializerCase));
            }

            case 26: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.o0_2 it = (z2.o0_2) p2;
                return it.a;
            }

            case 27: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.n0_2 it = (z2.n0_2) p2;
                return it.a;
            }

            case 28: {
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.s_2 it = (z2.s_2) p2;
                // Nine entries in a fixed order: it.a, it.b and it.h are only wrapped in new k3
                // objects, it.c and it.g are wrapped and then passed through z2.c0_2.a, and the
                // rest go straight through z2.c0_2.a, each with its own second argument.
                return a.a_2.l(
                        new k3.k_2(it.a),
                        new k3.m(it.b),
                        z2.c0_2.a(new l3.o_2(it.c), z2.c0_2.q, $this$SerializerCase),
                        z2.c0_2.a(it.d, z2.c0_2.l, $this$SerializerCase),
                        z2.c0_2.a(it.e, z2.d0_2.a, $this$SerializerCase),
                        z2.c0_2.a(it.f, z2.c0_2.u, $this$SerializerCase),
                        z2.c0_2.a(new k3.e_2(it.g), z2.d0_2.b, $this$SerializerCase),
                        new k3.d_2(it.h),
                        z2.c0_2.a(it.i, z2.d0_2.c, $this$SerializerCase)
                );
            }

            default: {
                // Runs for caseId 29 and above, and for negative ids.
                n1.b_2 $this$SerializerCase = (n1.b_2) p1;
                z2.e0_2 it = (z2.e0_2) p2;
                // Fourteen entries in fixed positions: the sixth always holds -1 rather than a
                // field of it, and it.a contributes through its a() method rather than directly.
                return a.a_2.l(
                        z2.c0_2.a(new x1.r_2(it.a.a()), z2.c0_2.p, $this$SerializerCase),
                        z2.c0_2.a(new l3.o_2(it.b), z2.c0_2.q, $this$SerializerCase),
                        z2.c0_2.a(it.c, z2.c0_2.m, $this$SerializerCase),
                        it.d,
                        it.e,
                        -1,
                        it.g,
                        z2.c0_2.a(new l3.o_2(it.h), z2.c0_2.q, $this$SerializerCase),
                        z2.c0_2.a(it.i, z2.c0_2.n, $this$SerializerCase),
                        z2.c0_2.a(it.j, z2.c0_2.k, $this$SerializerCase),
                        z2.c0_2.a(it.k, z2.c0_2.s, $this$SerializerCase),
                        z2.c0_2.a(new x1.r_2(it.l), z2.c0_2.p, $this$SerializerCase),
                        z2.c0_2.a(it.m, z2.c0_2.j, $this$SerializerCase),
                        z2.c0_2.a(it.n, z2.c0_2.o, $this$SerializerCase)
                );
            }
        }
    }

    public SerializeCaseLambda(int marker, int caseId) {
        this.caseId = caseId;
    }
}
