    constructor(
        onClick: () -> Unit,
        onSelect: Function1<*, *>,
        items: List<*>,
        enabled: Boolean,
        type: String,
        modifierFlags: Int,
        index: Int,
    ) {
        kind = 0
        this.onClick = onClick
        this.onSelect = onSelect
        this.items = items
        this.enabled = enabled
        this.type = type
        this.modifierFlags = modifierFlags
        this.index = index
    }
            0 -> {
                val clickAction = onClick as () -> Unit
                val selectAction = onSelect as Function1<*, *>
                val itemList = items as List<*>
                // Bit 0 is forced on before A, for example 6 becomes 7.
                val flags = e1.b_2.A(modifierFlags or 1)
                Widgets.ListingView(clickAction, selectAction, itemList, enabled, type, composer as e1.o_2, flags, index)
            }
