/*
 * Acts as a four-argument callback with two behaviours picked by kind, which each constructor
 * fixes together with the matching type of target. Kind 0 renders the bitmap at the given index of
 * the list held in state and attaches a per-item callback built over the target; kind 1 handles a
 * transform gesture, scaling the value in target by the zoom factor and, while the result stays
 * above 1.0, moving the offset held in state by the pan.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

public final class GalleryItemHandler implements ob.r_2 {

    public final int kind;

    public final Object target;

    public final e1.c1_2 state;

    public GalleryItemHandler(e1.a1_2 target, e1.c1_2 state) {

        this.kind = 1;

        this.target = target;

        this.state = state;

    }

    @Override

    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {

        switch (this.kind) {

            case 0:

                o1.s_2 bitmapList = (o1.s_2) this.target;

                g7.q_2 itemScope = (g7.q_2) obj;

                int intValue = (Integer) obj2;

                e1.o_2 composer = (e1.o_2) obj3;

                int intValue2 = (Integer) obj4;

                itemScope.getClass();

                // When bits 16 and 32 are both clear, one of them is filled in from e1.t_2.d on
                // the index: 32 if it returns true, 16 otherwise.
                int i = (intValue2 & 48) == 0 ? intValue2 | (((e1.t_2) composer).d(intValue) ? 32 : 16) : intValue2;

                e1.t_2 composerImpl = (e1.t_2) composer;

                // The first argument passed to R is false only when bits 4 and 7 are set and bit 0
                // is clear, for example a mask of 144.
                if (composerImpl.R(i & 1, (i & 145) != 144)) {

                    Bitmap bitmap = (Bitmap) ((List) this.state.getValue()).get(intValue);

                    boolean changed = (i & 112) == 32;

                    Object callback = composerImpl.O();

                    // A new callback is built and handed to j0 only when the index bits are
                    // exactly 32 or O returned the e1.n_2.a marker; otherwise the earlier object
                    // is reused.
                    if (changed || callback == e1.n_2.a) {

                        callback = new g0.t_2(intValue, 2, bitmapList);

                        composerImpl.j0(callback);

                    }

                    AppComponents.bitmapItem(bitmap, (ob.l_2) callback, composerImpl, 0);

                } else {

                    composerImpl.U();

                }

                return bb.z_2.a;

            default:

                e1.a1_2 scaleState = (e1.a1_2) this.target;

                w1.b_2 centroid = (w1.b_2) obj;

                w1.b_2 pan = (w1.b_2) obj2;

                float zoom = (Float) obj3;

                Float rotation = (Float) obj4;

                e1.g1_2 scale = (e1.g1_2) scaleState;

                // The product of the current scale and the zoom factor is passed on with the
                // bounds 1.0 and 5.0.
                float newScale = r1.n_2.k(scale.k() * zoom, 1.0F, 5.0F);

                scale.l(newScale);

                // At a scale of exactly 1.0 the stored offset is left as it was.
                if (newScale > 1.0F) {

                    e1.c1_2 offsetState = this.state;

                    long offset = w1.b_2.f(((w1.b_2) offsetState.getValue()).a, pan.a);

                    offsetState.setValue(new w1.b_2(offset));

                }

                return bb.z_2.a;

        }

    }

    public GalleryItemHandler(e1.c1_2 state, o1.s_2 target) {

        this.kind = 0;

        this.state = state;

        this.target = target;

    }

}
