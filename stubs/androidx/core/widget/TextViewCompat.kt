// Stand-in for androidx.core.widget.TextViewCompat (androidx.core is not served for the JVM): its
// API 28 helpers over TextView, and the action mode callback it wraps a text view's in up to API 27.
package androidx.core.widget

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

class TextViewCompat private constructor() {
    object Api28Impl {
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) = view.setFirstBaselineToTopHeight(height)

        @JvmStatic
        fun textMetricsParams(view: TextView): PrecomputedText.Params = view.textMetricsParams

        @JvmStatic
        fun digitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings
    }

    /** [callback] of [textView]'s text selection, each call handed on to it. */
    class OreoCallback(private val callback: ActionMode.Callback, private val textView: TextView) : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onCreateActionMode(mode, menu)
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onPrepareActionMode(mode, menu)
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = callback.onActionItemClicked(mode, item)
        override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
    }
}
