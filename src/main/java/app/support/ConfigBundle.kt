package app.support

import androidx.compose.runtime.MutableState
import app.root.bundleKey
import app.ui2.AppUtils
import app.ui2.UiState
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Writes the project [config] into [file] as the config bundle a built app carries as an asset
 * and reads on start (app/root/AppRoot initialize): the name length, the name tag it checks, the
 * offset of the IV (0), the IV (16 bytes) and the config JSON, AES/CBC encrypted with the
 * bundle key ([bundleKey], Base64; a new random key is made and kept there while it is empty).
 * The key goes beside it as the file "BundleKey" (Base64 text), which the build packs into the APK's
 * assets with the config: the built app has no code of its own (it is this app's code under the
 * project's package id), so its start reads its key from there (ui.applin.core.MainActivity).
 */
fun ConfigurationBlock(file: File, config: MutableState<UiState>) {
    if (bundleKey.isEmpty()) bundleKey = java.util.Base64.getEncoder().encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) })
    val key = java.util.Base64.getDecoder().decode(bundleKey)
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    val data = cipher.doFinal(AppUtils.json.encodeToString(UiState.serializer(), config.value).toByteArray(Charsets.UTF_8))
    val name = "Applin".toByteArray(Charsets.UTF_8)
    file.parentFile?.mkdirs()
    file.outputStream().use { out ->
        out.write(name.size)
        out.write(name)
        out.write(0)
        out.write(iv)
        out.write(data)
    }
    File(file.parentFile, "BundleKey").writeText(bundleKey)
}
