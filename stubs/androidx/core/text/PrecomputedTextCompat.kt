// Stand-in for androidx.core.text.PrecomputedTextCompat (androidx.core is not served for the JVM):
// its Params, the paint and line-breaking settings a text is measured with.
package androidx.core.text

import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint

class PrecomputedTextCompat private constructor() {
    class Params(
        val textPaint: TextPaint,
        val textDirection: TextDirectionHeuristic?,
        val breakStrategy: Int,
        val hyphenationFrequency: Int,
    ) {
        /** The platform's parameters (API 28 and up). */
        constructor(params: PrecomputedText.Params) :
            this(params.textPaint, params.textDirection, params.breakStrategy, params.hyphenationFrequency)
    }
}
