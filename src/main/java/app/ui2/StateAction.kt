package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import r3.AppKey

class StateAction(
  state: MutableState<*>,
  val action: Int
) : () -> Unit {
  // Callers hand in a state of any value type (String, String?, Boolean); the kinds below write
  // Strings, null or a Boolean into it, so it is held untyped.
  @Suppress("UNCHECKED_CAST")
  val state: MutableState<Any?> = state as MutableState<Any?>

  override fun invoke() {
    // Codes 1 and 6 clear the state before launching on the app scope. Any code not listed shows
    // "preview".
    when (action) {
      0 -> state.value = ""
      1 -> {
        state.value = ""
        AppScope.appScope.launch { AppState.hide() }
      }
      2 -> state.value = "edit"
      3 -> state.value = "eadd"
      4 -> state.value = "eedit"
      5 -> state.value = "ehot"
      6 -> {
        state.value = ""
        AppScope.appScope.launch { AppState.prefs() }
      }
      7 -> state.value = ""
      8 -> state.value = ""
      9 -> state.value = ""
      10 -> state.value = ""
      11 -> state.value = "edit"
      12 -> state.value = ""
      // Toggles between the named panel and none
      13 -> state.value = if (state.value as String? != "opage") "opage" else ""
      14 -> state.value = "up"
      15 -> state.value = "down"
      16 -> state.value = "dup"
      17 -> state.value = "del"
      18 -> {
        state.value = ""
        (AppState.getConfig().appNav.items as MutableList<AppNavItem>).add(AppKey.create())
      }
      // Same toggle as action 13, for "oel".
      19 -> state.value = if (state.value as String? != "oel") "oel" else ""
      20 -> state.value = "eadd"
      21 -> state.value = "eedit"
      22 -> state.value = "ehot"
      23 -> state.value = ""
      24 -> state.value = ""
      25 -> state.value = ""
      26 -> state.value = null
      // Throws if the state does not hold a Boolean.
      27 -> state.value = !(state.value as Boolean)
      28 -> state.value = if (state.value as String? != "sel") "sel" else ""
      else -> state.value = "preview"
    }
  }
}
