@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stand-in for Compose text's Android font loading (AndroidFontLoader, AndroidFontResolveInterceptor,
// FontWeightAdjustmentHelper), which the desktop jars lack: fonts load as the desktop's loader (SkiaFontLoader)
// loads them, and the weight follows the phone's font weight setting.
package androidx.compose.ui.text.font

import android.content.Context
import android.os.Build

/** The font loader of [context]'s app; [defaults] keeps the library's defaults. */
class AndroidFontLoader(context: Context, @Suppress("UNUSED_PARAMETER") defaults: Int) :
    PlatformFontLoader by SkiaFontLoader()

/** Shifts each resolved weight by the phone's font weight adjustment [adjustment]. */
class AndroidFontResolveInterceptor(private val adjustment: Int) : PlatformResolveInterceptor {
    override fun interceptFontWeight(fontWeight: FontWeight): FontWeight =
        if (adjustment == 0 || adjustment == Int.MAX_VALUE) fontWeight
        else FontWeight((fontWeight.weight + adjustment).coerceIn(FontWeight.W100.weight, FontWeight.W900.weight))
}

/** The phone's font weight adjustment (API 31), through its one instance. */
class FontWeightAdjustmentHelper private constructor() {
    fun fontWeightAdjustment(context: Context): Int =
        if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0

    companion object {
        @JvmField
        val INSTANCE = FontWeightAdjustmentHelper()
    }
}
