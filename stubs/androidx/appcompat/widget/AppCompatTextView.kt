// Stand-in for androidx.appcompat.widget.AppCompatTextView (appcompat is not served for the JVM):
// the platform's TextView.
package androidx.appcompat.widget

import android.content.Context
import android.widget.TextView

open class AppCompatTextView(context: Context) : TextView(context)
