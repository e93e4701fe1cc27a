package app.sdk

import app.studio.JarPath
import app.signing.SigningKeys
import com.reandroid.apk.ApkModule
import com.reandroid.archive.ArchiveFile
import com.reandroid.archive.ByteInputSource
import com.android.apksig.ApkSigner
import java.io.File
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import ui.applin.core.getActivity

/** The steps of the release build (app/studio/SdkInstaller) that work on the APK file itself. */
object SdkBuilder {
    /** Where the web SDK base APK is kept inside the app's own APK. */
    private const val WEB_SDK_ENTRY = "assets/ApplinWebSDK.apk"

    /**
     * The base of an "onWebSdk" build: the web SDK APK that the app's own APK carries as an asset,
     * copied out to the cache dir as the base file the build works on. Throws when the app's APK does not carry it.
     */
    @JvmStatic
    fun prepareWebSdk() {
        val activity = getActivity()
        val own = activity.packageManager.getApplicationInfo(activity.packageName, 0).sourceDir
        ArchiveFile(File(own)).use { zip ->
            val entry = zip.getEntrySource(WEB_SDK_ENTRY) ?: throw java.io.FileNotFoundException("$own has no $WEB_SDK_ENTRY")
            entry.write(File(activity.cacheDir, "ApplinSDK.apk"))
        }
    }

    /** Adds each file of [entries] to the APK [apk] under its folder (path/name); missing files are left out. */
    @JvmStatic
    fun addEntries(apk: File, entries: List<JarPath>) {
        val module = ApkModule.loadApkFile(apk)
        val bytes = try {
            for (entry in entries) {
                if (entry.file.isFile) module.add(ByteInputSource(entry.file.readBytes(), entry.path + "/" + entry.file.name))
            }
            module.writeApkBytes()
        } finally {
            module.close()
        }
        apk.writeBytes(bytes)
    }

    /**
     * Signs the APK [input] into [to] (v1, v2 and v3 schemes) with the first key of the key store
     * at [path] opened with [password].
     */
    @JvmStatic
    fun signApk(input: String, to: String, path: String, password: String) {
        val store = KeyStore.getInstance(SigningKeys.STORE_TYPE)
        File(path).inputStream().use { store.load(it, password.toCharArray()) }
        val alias = store.aliases().toList().first { store.isKeyEntry(it) }
        val key = store.getKey(alias, password.toCharArray()) as PrivateKey
        val chain = store.getCertificateChain(alias).map { it as X509Certificate }
        val signer = ApkSigner.SignerConfig.Builder(alias, key, chain).build()
        File(to).parentFile?.mkdirs()
        ApkSigner.Builder(listOf(signer))
            .setInputApk(File(input))
            .setOutputApk(File(to))
            .setV1SigningEnabled(true)
            .setV2SigningEnabled(true)
            .setV3SigningEnabled(true)
            .build()
            .sign()
    }
}
