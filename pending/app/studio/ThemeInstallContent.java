package app.studio;

import app.ui2.AppScreenContent;
import app.ui2.AppUtils;
import app.ui2.ItemRelease;
import app.ui2.ScreenContent;
import app.ui2.SetupStepLambda;

/**
 * Composable body that draws one page of a five-step theme install flow, chosen by the value in
 * stepState.
 */
public final class ThemeInstallContent implements ob.Function3 {
    public final e1.b1_2 stepState;

    public final ItemRelease project;

    public final String themeName;

    public final String themeDescription;

    public final e1.c1_2 selectedProjectState;

    public final e1.c1_2 detailsState;

    public final e1.c1_2 nameState;

    public final e1.c1_2 emailState;

    public final e1.c1_2 versionState;

    public final e1.c1_2 projectListState;

    public final e1.c1_2 optionOneState;

    public final e1.c1_2 optionTwoState;

    public final e1.c1_2 optionThreeState;

    public final e1.c1_2 optionFourState;

    public final ob.Function0 onDone;

    public ThemeInstallContent(e1.b1_2 stepState, ItemRelease project, String themeName, String themeDescription, e1.c1_2 selectedProjectState, e1.c1_2 detailsState, e1.c1_2 nameState, e1.c1_2 emailState, e1.c1_2 versionState, e1.c1_2 projectListState, e1.c1_2 optionOneState, e1.c1_2 optionTwoState, e1.c1_2 optionThreeState, e1.c1_2 optionFourState, ob.Function0 onDone) {
        this.stepState = stepState;
        this.project = project;
        this.themeName = themeName;
        this.themeDescription = themeDescription;
        this.selectedProjectState = selectedProjectState;
        this.detailsState = detailsState;
        this.nameState = nameState;
        this.emailState = emailState;
        this.versionState = versionState;
        this.projectListState = projectListState;
        this.optionOneState = optionOneState;
        this.optionTwoState = optionTwoState;
        this.optionThreeState = optionThreeState;
        this.optionFourState = optionFourState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        d0.p_2 $this$ActionItem = (d0.p_2) p1;
        e1.o_2 $composer = (e1.o_2) p2;
        int $changed = ((Number) p3).intValue();
        $this$ActionItem.getClass();
        // Composing may be skipped only when bit 4 is set and bit 0 is clear. For example, 16
        // gives false, while 0 and 17 give true.
        boolean shouldCompose = ($changed & 0x11) != 16;
        int changedBit = $changed & 1;
        e1.t_2 $composer$iv = (e1.t_2) $composer;
        // When R returns false, nothing is drawn and the else branch calls U instead.
        if ($composer$iv.R(changedBit, shouldCompose)) {
            // Shows the page for the current wizard step.
            int step = ((e1.h1_2) stepState).k();
            switch (step) {
                case 1: {
                    // Each branch calls Z with its own fixed key and ends with p(false). Keep the
                    // keys distinct and the calls paired, the default branch included.
                    $composer$iv.Z(-1374642501);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        // All pages share the install title. Only the heading key and the content
                        // lambda differ between steps.
                        ActionComposables.stepPage(AppUtils.resolveText("@theme_details"), installTitle, m1.d_2.d(621673011, (boolean) true, new ThemeDetailsContent(content.project, content.themeName, content.themeDescription, content.selectedProjectState, content.detailsState, content.stepState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.p(false);
                        break; }
                }

                case 2: {
                    $composer$iv.Z(-1371084724);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        ActionComposables.stepPage(AppUtils.resolveText("@complete_your_project_details"), installTitle, m1.d_2.d(-1206596964, (boolean) true, new CreateProjectContent(content.nameState, content.emailState, content.versionState, content.stepState, content.detailsState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.p(false);
                        break; }
                }

                case 3: {
                    $composer$iv.Z(-1369262699);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        ActionComposables.stepPage(AppUtils.resolveText("@select_a_project_to_install_the_theme"), installTitle, m1.d_2.d(-2068901125, (boolean) true, new AppScreenContent(content.projectListState, content.stepState, content.detailsState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.p(false);
                        break; }
                }

                case 4: {
                    $composer$iv.Z(-1368146792);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        ActionComposables.stepPage(AppUtils.resolveText("@select_the_parts_of_the_theme_you_want_to_install_in_your_project"), installTitle, m1.d_2.d(1363762010, (boolean) true, new ScreenContent(content.optionOneState, content.optionTwoState, content.optionThreeState, content.optionFourState, content.detailsState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.p(false);
                        break; }
                }

                case 5: {
                    $composer$iv.Z(-1366584795);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        ActionComposables.stepPage(AppUtils.resolveText("@setup_complete_ready_to_install"), installTitle, m1.d_2.d(501457849, (boolean) true, new SetupStepLambda(content.project, content.detailsState, content.onDone, 6), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.p(false);
                        break; }
                }

                default: {
                    // Unknown steps still open and close with their own key so the calls stay
                    // balanced.
                    $composer$iv.Z(-1363616483);
                    $composer$iv.p(false);
                    break;
                }
            }
        } else {
            $composer$iv.U();
        }

        return bb.Unit.a;
    }
}
