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

/** The page card's generation (app/studio/ReleaseCardContent): the first-commit SaveIfNotEmpty. */
typealias GenerateAction = SaveIfNotEmpty
