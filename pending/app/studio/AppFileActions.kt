package app.studio

import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.ItemRelease

/**
 * Menu body for one ItemRelease. Kind 0 lists get-app-file, the optional APK item, merge and
 * release preview; any other kind lists only the first two.
 */
class AppFileActions(
    val app: ItemRelease,
    val state: e1.c1_2,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1 = p1 as e1.t_2
                val i = p2 as Int
                // Same flag test as elsewhere: 16 skips the body and calls U(), while 0 or 17
                // draws it.
                if (p1.R(i and 1, (i and 17) != 16)) {
                    // Column node with 16 padding that hosts the menu items
                    val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, p1, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(p1.T)
                    val localMap = p1.l()
                    val materialized = q1.a_2.c(p1, modifier)
                    val nodeFactory = o2.i_2.b
                    p1.d0()
                    if (p1.S) p1.k(nodeFactory) else p1.m0()
                    e1.b_2.x(p1, measurePolicy, o2.i_2.e)
                    e1.b_2.x(p1, localMap, o2.i_2.d)
                    val setCompositeKeyHash = o2.i_2.f
                    if (p1.S || p1.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    e1.b_2.x(p1, materialized, o2.i_2.c)

                    val appFileText = AppUtils.resolveText("@get_app_file")
                    var value = p1.O()
                    val empty = e1.n_2.a
                    if (value == empty) {
                        // Each slot gets its own AppFileStep id, 18–21 for kind 0 and 22–23
                        // otherwise. Each is built only when the value read back equals empty.
                        value = AppFileStep(state, 18)
                        p1.j0(value)
                    }

                    AppComponents.IconMenuItem(
                        "bi bi-download",
                        appFileText,
                        0L,
                        value as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    // Kotlin's lowercase() is locale-invariant, so "APK" and "Apk" both add the
                    // APK item. Any other release type adds nothing here.
                    when (app.releaseType.lowercase()) {
                        "apk" -> {
                            p1.Z(73274831)
                            val text = AppUtils.resolveText("@get_apk_file2")

                            var apkAction = p1.O()
                            if (apkAction == empty) {
                                apkAction = AppFileStep(state, 19)
                                p1.j0(apkAction)
                            }

                            AppComponents.IconMenuItem("bi bi-download", text, 0L, apkAction as Function0<*>, p1, 3078, 4)

                            p1.p(false)
                        }

                        else -> {
                            // The else branch still makes the Z and p(false) pair, with a constant
                            // distinct from the apk branch.
                            p1.Z(-2023357478)
                            p1.p(false)
                        }
                    }
                    // Merge and preview follow the optional APK item, so their position in the
                    // menu shifts with the release type.
                    val text_1 = AppUtils.resolveText("@merge_to_current_ui")

                    var mergeAction = p1.O()
                    if (mergeAction == empty) {
                        mergeAction = AppFileStep(state, 20)
                        p1.j0(mergeAction)
                    }

                    AppComponents.IconMenuItem(
                        "bi bi-layers",
                        text_1,
                        0L,
                        mergeAction as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    val text_2 = AppUtils.resolveText("@release_preview")

                    var previewAction = p1.O()
                    if (previewAction == empty) {
                        previewAction = AppFileStep(state, 21)
                        p1.j0(previewAction)
                    }
                    AppComponents.IconMenuItem(
                        "bi bi-play",
                        text_2,
                        0L,
                        previewAction as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    p1.p(true)
                } else {
                    p1.U()
                }
            }

            else -> {
                val p1 = p1 as e1.t_2
                val i = p2 as Int
                // Same layout as kind 0 but without merge and preview. Ids 22 and 23 keep these
                // slots apart from kind 0's.
                if (p1.R(i and 1, (i and 17) != 16)) {
                    // Column node with 16 padding that hosts the menu items
                    val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, p1, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(p1.T)
                    val localMap = p1.l()
                    val materialized = q1.a_2.c(p1, modifier)
                    val nodeFactory = o2.i_2.b
                    p1.d0()
                    if (p1.S) p1.k(nodeFactory) else p1.m0()
                    e1.b_2.x(p1, measurePolicy, o2.i_2.e)
                    e1.b_2.x(p1, localMap, o2.i_2.d)
                    val setCompositeKeyHash = o2.i_2.f
                    if (p1.S || p1.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    e1.b_2.x(p1, materialized, o2.i_2.c)

                    val appFileText = AppUtils.resolveText("@get_app_file")
                    var value = p1.O()
                    val empty = e1.n_2.a
                    if (value == empty) {
                        value = AppFileStep(state, 22)
                        p1.j0(value)
                    }

                    AppComponents.IconMenuItem(
                        "bi bi-download",
                        appFileText,
                        0L,
                        value as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    when (app.releaseType.lowercase()) {
                        "apk" -> {
                            p1.Z(1281193006)
                            val text = AppUtils.resolveText("@get_apk_file2")

                            var apkAction = p1.O()
                            if (apkAction == empty) {
                                apkAction = AppFileStep(state, 23)
                                p1.j0(apkAction)
                            }

                            AppComponents.IconMenuItem("bi bi-download", text, 0L, apkAction as Function0<*>, p1, 3078, 4)

                            p1.p(false)
                        }

                        else -> {
                            p1.Z(1062367579)
                            p1.p(false)
                        }
                    }
                    p1.p(true)
                } else {
                    p1.U()
                }
            }
        }

        return Unit
    }
}
