package a1

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * A merged action lambda under its R8 name; [kind] selects its body. Kind 22 is the media-source
 * picker's camera (app.ui2.AppSidebarContent invokePage0): a new image file in the app's cache is
 * where the photo goes; its address is kept in [target] for the picker's result, and [launcher]
 * (the take-picture launcher) is started with it.
 */
class d4_2(
    @JvmField val kind: Int,
    @JvmField val launcher: ActivityResultLauncher<*>,
    target: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val target: MutableState<Any?> = target as MutableState<Any?>

    override fun invoke() {
        when (kind) {
            22 -> {
                val dir = java.io.File(ui.applin.core.application.cacheDir, "camera").apply { mkdirs() }
                val photo = android.net.Uri.fromFile(java.io.File(dir, "photo-${System.currentTimeMillis()}.jpg"))
                target.value = photo
                @Suppress("UNCHECKED_CAST")
                (launcher as ActivityResultLauncher<Any?>).launch(photo)
            }
            else -> throw IllegalStateException("d4_2 kind $kind")
        }
    }
}
