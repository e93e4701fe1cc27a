import app.sheets.BottomSheets

    private fun invokeFourth(rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as e1.o_2
        StudioComponents.SidePanel(e1.b_2.A(1), composer)
        return Unit
    }

    private fun invokeFifth(rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as e1.o_2
        StudioComponents.ToolbarPanel(e1.b_2.A(1), composer)
        return Unit
    }

    private fun invokeSixth(rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as e1.o_2
        StudioComponents.TopSection(e1.b_2.A(1), composer)
        return Unit
    }

            1 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // Case 1 and case 4 differ only in the content lambda placed on the full-size
                    // surface.
                    a1.t7.a(
                        androidx.compose.foundation.layout.d_2.c, null, (composer.j(a1.o0_2.a) as a1.n0_2).p, 0L, 0f,
                        0f, StudioScreens.surfaceContent, composer, 12582918, 122
                    )
                } else {
                    composer.U()
                }
            }
            3 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    StudioScreens.EditorSetup(0, composer)
                    if (AppUtils.isRtl()) {
                        layoutDirection = rtl
                    }
                    StudioScreens.prepareEditor()
                    // In a restricted session the group is closed right away and the editor is
                    // never emitted. The project fields are then copied from the session and
                    // navigation goes to screen 0.
                    if (AppState.isRestricted()) {
                        composer.Z(-1160815119)
                        composer.p(false)
                        // These assignments run on every pass through this branch, so they
                        // overwrite any edits to these fields made elsewhere.
                        AppState.projectName.value = AppState.session().project.name
                        AppState.projectPackage.value = AppState.session().project.packageName
                        AppState.projectVersion.value = AppState.session().project.version
                        AppState.projectVersionCode.l(AppState.session().project.versionCode)
                        AppState.projectIcon.value = AppState.session().project.iconUrl
                        AppState.projectDescription.value = AppState.session().project.description
                        // The framework is always set to "Compose" for restricted sessions,
                        // whatever the session holds.
                        AppState.framework.value = "Compose"
                        AppUtils.navigateTo(0)
                    } else {
                        composer.Z(-1159850461)
                        // The editor is wrapped with the layout direction chosen above. That
                        // direction is Rtl only when AppUtils.isRtl() returned true on this pass.
                        e1.b_2.a(p2.o1_2.n.a(layoutDirection), StudioScreens.editorContent, composer, 56)
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
            }
            4 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    a1.t7.a(
                        androidx.compose.foundation.layout.d_2.c, null, (composer.j(a1.o0_2.a) as a1.n0_2).p, 0L, 0f,
                        0f, StudioScreens.secondarySurfaceContent, composer, 12582918, 122
                    )
                } else {
                    composer.U()
                }
            }
            6 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierCompanion = q1.p_2.a
                    val materialized = q1.a_2.c(composer, modifierCompanion)
                    val nodeConstructor = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != hashCode) {
                        x.p0_2.c(hashCode, composer, hashCode, setHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    // A compact header drops the top padding from 30 to 0. The height stays at 60
                    // either way.
                    val headerModifier = q1.a_2.d(
                        androidx.compose.foundation.layout.c_2.l(
                            modifierCompanion, 0f,
                            if (AppUtils.isCompactHeader()) 0f else 30f, 0f, 0f, 13
                        ).then(androidx.compose.foundation.layout.d_2.a)
                    )
                    val colorScheme = a1.o0_2.a
                    a1.l_2.c(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.a_2.a(
                                headerModifier,
                                (composer.j(colorScheme) as a1.n0_2).p, defaultShape
                            ), 60f
                        ), null, a1.l_2.l((composer.j(colorScheme) as a1.n0_2).p, composer, 24576),
                        a1.l_2.m(62, 0f), StudioScreens.headerCardContent, composer, 196608, 18
                    )
                    composer.p(true)
                    StudioComponents.HeaderBody(0, 1, composer, null)
                } else {
                    composer.U()
                }
            }
            7 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The direction is recomputed on every pass, unlike cases 0 and 3, which
                    // mutate layoutDirection.
                    val direction = if (AppUtils.isRtl()) rtl else layoutDirection
                    e1.b_2.a(p2.o1_2.n.a(direction), StudioScreens.directionalContent, composer, 56)
                } else {
                    composer.U()
                }
            }
            8 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    StudioComponents.TopSection(0, composer)
                    StudioComponents.MainSection(null, composer, 0)
                } else {
                    composer.U()
                }
            }
            9 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val direction = if (AppUtils.isRtl()) rtl else layoutDirection
                    e1.b_2.a(p2.o1_2.n.a(direction), StudioScreens.secondaryDirectionalContent, composer, 56)
                } else {
                    composer.U()
                }
            }
            10 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The sheet is marked open on every pass that runs this body, not only the
                    // first one.
                    AppState.setSheetOpen(true)
                    var onDismiss = composer.O()
                    if (onDismiss === empty) {
                        onDismiss = StudioActionLambda(8)
                        composer.j0(onDismiss)
                    }
                    // The dismiss action is built once and reused while its slot holds it.
                    BottomSheets.KeySheet(0, onDismiss as Function0<Unit>, composer, 48, 1)
                } else {
                    composer.U()
                }
            }
            11 -> StudioScreens.HomePanel(e1.b_2.A(1), rawComposer as e1.o_2)
            12 -> StudioScreens.EditorSetup(e1.b_2.A(1), rawComposer as e1.o_2)
            13 -> StudioScreens.InfoPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            14 -> StudioScreens.DetailsPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            16 -> StudioScreens.HeaderPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            17 -> StudioScreens.FooterPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            18 -> StudioComponents.StatusPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            19 -> StudioComponents.ProgressPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            20 -> StudioComponents.EmptyPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            22 -> StudioComponents.PromoPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            23 -> StudioComponents.ListPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            24 -> StudioComponents.MenuPanel(e1.b_2.A(1), rawComposer as e1.o_2)
            25 -> StudioComponents.NoticePanel(e1.b_2.A(1), rawComposer as e1.o_2)
            // Cases 26 to 28 return from their helpers. Those helpers ignore rawChanged, just like
            // cases 11 to 25.
            26 -> return invokeFourth(rawComposer, rawChanged)
            27 -> return invokeFifth(rawComposer, rawChanged)
            28 -> return invokeSixth(rawComposer, rawChanged)
            else -> StudioComponents.BannerPanel(e1.b_2.A(1), rawComposer as e1.o_2)
