package app.studio

/** The kind of product a price is for, under the name the course dialog of AppScreens gives it. */
typealias ProductType = ProductKind

/** A template of the new-project wizard's grid: its icon spec and its name key (app/studio/CreateProjectContent). */
typealias ListAction = StudioCard

/** The wizard's step action (StepAction): kind 0 goes to page 3, the project choice. */
typealias ScreenAction = StepAction

/** A page of the web-app wizard (WebAppSteps): the same class as WizardStepContent, whose constructors take its states. */
typealias WebAppStepContent = WizardStepContent

/** The web-app wizard's requests (PageStateSetter kinds 26 to 29: "step3.set", "step3.logo", "step3.perm", "step4.release"). */
typealias WebAppAction = PageStateSetter

/** A file of the release build with the APK folder it goes in (SdkInstaller's entries). */
typealias JarPathStructure = JarPath

/** The premium plan the studio bought (the encrypted pref "premium"), as the release build copies it in. */
typealias PremiumConfig = ItemPremium
/** The get-the-studio menu's store links (HomeScreenBlocks kind 23): NavigateAction, whose cases 9 to 12 open them. */
typealias MarketActions = NavigateAction

/** The wizards' step actions on an int state (AppScreenContent): StepAction, kind 1 the new-project step (2), kind 2 none (-1). */
typealias IntStateAction = StepAction

/** A card of the listing types' grid (AppScreenContent mode 3): an icon spec and a name key, as StudioCard. */
typealias ProjectCard = StudioCard
/** SupportScreenContent's project fields (kinds 14, 16, 17, 19 of FieldSetter: the typed text, the category's trimmed). */
typealias FieldChangeHandlers = FieldSetter

/** SupportScreenContent's project id and reply fields (FieldSetter kinds 2 and 4: the typed text). */
typealias TextChangeHandlers = FieldSetter

/** The design tab's play (StateResetAction kind 17: "run") and add (18: "add") buttons of SupportScreenContent kind 18. */
typealias PlayerActions = StateResetAction

/** A studio card's click (ItemContentLambda kind 0): SelectItemAction's card form, the card's index into the selection and its name into the command. */
typealias CardClickAction = SelectItemAction

/** The large-screen menu's settings form entries (SettingsScreenContent page 0): RouteSetter, kinds 0 to 13 the "studio.*" commands, 7 its account group's toggle. */
typealias MenuAction = RouteSetter

/** The settings form's text fields (SettingsScreenContent page 1): app.ui.StateSetter, kind 7 keeping the typed text. */
typealias StringStateSetter = app.ui.StateSetter

/** The settings form's editor button (SettingsScreenContent page 1, kind 15): DialogAction. */
typealias OpenAction = DialogAction

/** The page card's generation (app/studio/ReleaseCardContent): SaveIfNotEmpty. */
typealias GenerateAction = SaveIfNotEmpty
