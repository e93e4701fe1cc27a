/*
 * Renders one page of a five-step theme install flow inside a column, picking the page from the
 * integer in stepState each time it is composed. Every page is drawn by ActionComposables.stepPage
 * with the same install title, a step-specific heading and a content object built from the
 * captured states. stepState reaches the pages for steps 1 to 3 and detailsState reaches all five,
 * while each remaining state reaches exactly one page. Nothing is stored here beyond the
 * constructor arguments, so all progress lives in those states.
 */
package app.studio;

import app.ui2.AppScreenContent;
import app.ui2.AppUtils;
import app.ui2.ItemRelease;
import app.ui2.ScreenContent;
import app.ui2.SetupStepLambda;

public final class ThemeInstallContent implements kotlin.jvm.functions.Function3 {
    /**
     * Holds the current page number; any value other than 1 to 5 renders an empty group.
     */
    public final androidx.compose.runtime.MutableIntState stepState;

    /**
     * Passed to the first and last pages.
     */
    public final ItemRelease project;

    public final String themeName;

    public final String themeDescription;

    public final androidx.compose.runtime.MutableState selectedProjectState;

    public final androidx.compose.runtime.MutableState detailsState;

    public final androidx.compose.runtime.MutableState nameState;

    public final androidx.compose.runtime.MutableState emailState;

    public final androidx.compose.runtime.MutableState versionState;

    public final androidx.compose.runtime.MutableState projectListState;

    public final androidx.compose.runtime.MutableState optionOneState;

    public final androidx.compose.runtime.MutableState optionTwoState;

    public final androidx.compose.runtime.MutableState optionThreeState;

    public final androidx.compose.runtime.MutableState optionFourState;

    /**
     * Handed only to the step 5 content.
     */
    public final kotlin.jvm.functions.Function0 onDone;

    public ThemeInstallContent(androidx.compose.runtime.MutableIntState stepState, ItemRelease project, String themeName, String themeDescription, androidx.compose.runtime.MutableState selectedProjectState, androidx.compose.runtime.MutableState detailsState, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState emailState, androidx.compose.runtime.MutableState versionState, androidx.compose.runtime.MutableState projectListState, androidx.compose.runtime.MutableState optionOneState, androidx.compose.runtime.MutableState optionTwoState, androidx.compose.runtime.MutableState optionThreeState, androidx.compose.runtime.MutableState optionFourState, kotlin.jvm.functions.Function0 onDone) {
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
        androidx.compose.foundation.layout.ColumnScope $this$ActionItem = (androidx.compose.foundation.layout.ColumnScope) p1;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Dereferences the scope, so a null receiver throws NullPointerException here, before any
        // composition work.
        $this$ActionItem.getClass();
        // The masked test and the low bit of $changed go to shouldExecute, which decides whether
        // the body runs; when it does not, skipToGroupEnd skips the rest of this group instead.
        boolean shouldCompose = ($changed & 0x11) != 16;
        int changedBit = $changed & 1;
        androidx.compose.runtime.Composer $composer$iv = (androidx.compose.runtime.Composer) $composer;
        if ($composer$iv.shouldExecute(shouldCompose, changedBit)) {
            // Shows the page for the current wizard step.
            int step = ((androidx.compose.runtime.MutableIntState) stepState).getIntValue();
            switch (step) {
                case 1: {
                    // Each step opens its own replace group with a distinct key and closes it
                    // after stepPage, so one page's content is kept apart from another's when
                    // stepState changes.
                    $composer$iv.startReplaceGroup(-1374642501);
                    // The title is resolved from the same key on every page; only the heading key
                    // differs per step.
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        ActionComposables.stepPage(AppUtils.resolveText("@theme_details"), installTitle, m1.d_2.d(621673011, (boolean) true, new ThemeDetailsContent(content.project, content.themeName, content.themeDescription, content.selectedProjectState, content.detailsState, content.stepState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.endReplaceGroup();
                        break; }
                }

                case 2: {
                    $composer$iv.startReplaceGroup(-1371084724);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        // Step 2 receives the name, email and version states along with stepState,
                        // and it shares detailsState with every other page.
                        ActionComposables.stepPage(AppUtils.resolveText("@complete_your_project_details"), installTitle, m1.d_2.d(-1206596964, (boolean) true, new CreateProjectContent(content.nameState, content.emailState, content.versionState, content.stepState, content.detailsState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.endReplaceGroup();
                        break; }
                }

                case 3: {
                    $composer$iv.startReplaceGroup(-1369262699);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        // Step 3 uses the project list state and is the last page given stepState.
                        ActionComposables.stepPage(AppUtils.resolveText("@select_a_project_to_install_the_theme"), installTitle, m1.d_2.d(-2068901125, (boolean) true, new AppScreenContent(content.projectListState, content.stepState, content.detailsState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.endReplaceGroup();
                        break; }
                }

                case 4: {
                    $composer$iv.startReplaceGroup(-1368146792);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        // Step 4 is given the four option states and detailsState, but not
                        // stepState.
                        ActionComposables.stepPage(AppUtils.resolveText("@select_the_parts_of_the_theme_you_want_to_install_in_your_project"), installTitle, m1.d_2.d(1363762010, (boolean) true, new ScreenContent(content.optionOneState, content.optionTwoState, content.optionThreeState, content.optionFourState, content.detailsState), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.endReplaceGroup();
                        break; }
                }

                case 5: {
                    $composer$iv.startReplaceGroup(-1366584795);
                    String installTitle = AppUtils.resolveText("@install_theme");
                    { ThemeInstallContent content = this;
                        // Step 5 is the only page given onDone, together with the project and
                        // detailsState.
                        ActionComposables.stepPage(AppUtils.resolveText("@setup_complete_ready_to_install"), installTitle, m1.d_2.d(501457849, (boolean) true, new SetupStepLambda(content.project, content.detailsState, content.onDone, 6), $composer$iv), $composer$iv, 384, 0);

                        $composer$iv.endReplaceGroup();
                        break; }
                }

                default: {
                    // Unmatched steps such as 0 or 6 still open and close an empty group, so every
                    // branch leaves exactly one balanced group.
                    $composer$iv.startReplaceGroup(-1363616483);
                    $composer$iv.endReplaceGroup();
                    break;
                }
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }

        // Returns Unit whether the body ran or was skipped.
        return kotlin.Unit.INSTANCE;
    }
}
