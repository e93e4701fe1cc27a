// Stand-in for androidx.core.app.ActivityOptionsCompat (androidx.core is not served for the JVM):
// the options a result launcher may start its activity with, as a Bundle.
package androidx.core.app

import android.os.Bundle

open class ActivityOptionsCompat {
    open fun toBundle(): Bundle? = null
}
