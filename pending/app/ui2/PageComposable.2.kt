import app.widgets.SettingsComposable

        val showProperties = remember { mutableStateOf(false) }
        if (showProperties.value) {
            SettingsComposable(sectionIndex,
                remember { FlagAction(showProperties, 3) },
                remember(sectionIndex, pageIndex) { PageAction(sectionIndex, pageIndex, 2) })
        }
            ActionButton(remember { FlagAction(showProperties, 4) })

            if (StringResources.showsPageCommands()) {
                DropdownCommandMap(50, 6)
            }
