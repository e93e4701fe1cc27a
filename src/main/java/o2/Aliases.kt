package o2

// The layout node factory and property setters of androidx.compose.ui.node.ComposeUiNode (helpers.ComposeNodes).
typealias a0 = () -> Any?
typealias h_2 = (Any?, Any?) -> Unit
