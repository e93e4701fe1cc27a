package app.ui;

import app.studio.ActionComposables;
import app.ui2.AppUtils;
import app.ui2.Info;
import app.ui2.LazyItemContent;
import bb.z_2;
import df.e_2;
import e1.c1_2;
import e3.x_2;
import app.settings.j_2;
import java.util.List;
import m1.c_2;
import qc.d_2;
import w1.b_2;
import ui.paragraph.g_2;
import ui.paragraph.j0_2;
import ui.paragraph.n_2;

/**
 * kind decides how value is written into target. Kinds 0 and 4 to 6 store an m2.z_2 as is. Kinds 7
 * to 9, 13, 15, 16, 18 to 28 and any unlisted kind store a String.
 */
public final class StateSetter implements ob.l_2 {
    public final int kind;
    public final c1_2 target;

    public StateSetter(c1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                m2.z_2 snapshot = (m2.z_2) value;
                target.setValue(snapshot);
                break;
            }
            case 1: {
                x_2 currentText = (x_2) value;
                currentText.getClass();
                g_2 content = currentText.a;
                String text = content.d;

                Object parsed;
                // Any Throwable from parse is wrapped in bb.k_2 instead of propagating, so the
                // check below can fall back.
                try {
                    parsed = ActionComposables.parse(text);
                } catch (Throwable ex) {
                    parsed = new bb.k_2(ex);
                }

                // When bb.l_2.a returns non-null for the result, the parsed value is replaced by a
                // new g_2 built from the original text. This keeps the cast below valid and keeps
                // the typed text.
                if (bb.l_2.a(parsed) != null) {
                    parsed = new g_2(text);
                }
                g_2 safeContent = (g_2) parsed;

                x_2 newState = x_2.a(currentText, safeContent, 0L, 6);
                target.setValue(newState);
                break;
            }
            case 2: {
                j0_2 sampler = (j0_2) value;
                sampler.getClass();
                n_2 series = sampler.b;
                int count = series.f;
                // The array has exactly series.f entries, so a count of zero stores an empty
                // array. Values are copied, so later changes to series don't reach target.
                Float[] values = new Float[count];
                for (int index = 0; index < count; index++) {
                    values[index] = series.f(index);
                }
                target.setValue(values);
                break;
            }
            case 3: {
                b_2 pair = (b_2) value;
                ((ob.l_2) target.getValue()).invoke(pair);
                break;
            }
            case 4: {
                m2.z_2 snapshot = (m2.z_2) value;
                target.setValue(snapshot);
                break;
            }
            case 5: {
                m2.z_2 snapshot = (m2.z_2) value;
                target.setValue(snapshot);
                break;
            }
            case 6: {
                m2.z_2 snapshot = (m2.z_2) value;
                target.setValue(snapshot);
                break;
            }
            case 7: {
                // getClass makes a null String throw NullPointerException before target is
                // changed. The same holds for every String kind below.
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 8: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 9: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            // Lists are stored as their JSON string. Kinds 10 and 11 encode elements with
            // pc.m1_2.a, and kind 12 uses Info's serializer.
            case 10: {
                List notes = (List) value;
                notes.getClass();
                d_2 json = AppUtils.json;
                json.getClass();
                String encoded = json.b(
                        new pc.c_2(pc.m1_2.a, 0),
                        notes
                );
                target.setValue(encoded);
                break;
            }
            case 11: {
                List block = (List) value;
                block.getClass();
                d_2 json = AppUtils.json;
                json.getClass();
                String encoded = json.b(
                        new pc.c_2(pc.m1_2.a, 0),
                        block
                );
                target.setValue(encoded);
                break;
            }
            case 12: {
                List messages = (List) value;
                messages.getClass();
                d_2 json = AppUtils.json;
                json.getClass();
                String encoded = json.b(
                        new pc.c_2(Info.Companion.serializer(), 0),
                        messages
                );
                target.setValue(encoded);
                break;
            }
            case 13: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 14: {
                j_2 builder = (j_2) value;
                builder.getClass();
                // The group list is read from target once, so the count, the keys and the renderer
                // all see the same list.
                List groups = (List) target.getValue();
                int groupCount = groups.size();
                e_2 keys = new e_2(groups, 4);
                LazyItemContent renderer = new LazyItemContent(0, groups);
                builder.o(
                        groupCount,
                        keys,
                        new c_2(802480018, renderer, true)
                );
                break;
            }
            case 15: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 16: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 17: {
                // A null value throws on unboxing before target or the persisted terms state
                // changes. On success both are updated, state first.
                Boolean terms = (Boolean) value;
                boolean accepted = terms;
                target.setValue(terms);
                AppUtils.setTermsState(accepted);
                break;
            }
            case 18: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 19: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 20: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 21: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 22: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 23: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 24: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 25: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 26: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 27: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 28: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            default: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
        }
        return z_2.a;
    }
}
