package app.icons

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import java.io.File
import ui.applin.core.getActivity

/**
 * The launcher icons of a built app: for each density, cacheDir/res/mipmap-<density>/ic_applin.webp
 * (square) and ic_applin_round.webp (round), the logo drawn over its background colour.
 */
object LauncherIcons {
    private val densities = listOf("mdpi" to 48, "hdpi" to 72, "xhdpi" to 96, "xxhdpi" to 144, "xxxhdpi" to 192)

    /**
     * Draws the icons of the logo at [logoUrl] (an image address; an image that can't be loaded
     * leaves the plain background) on the colour [background] ("white", "#RRGGBB", ...; white when
     * it is no colour Android knows).
     */
    @JvmStatic
    fun generate(logoUrl: String, background: String) {
        val logo = runCatching {
            val client = okhttp3.OkHttpClient.Builder().callTimeout(java.time.Duration.ofSeconds(5)).build()
            client.newCall(okhttp3.Request.Builder().url(logoUrl).build()).execute().use { response ->
                response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
        }.getOrNull()
        val color = runCatching { Color.parseColor(background) }.getOrDefault(Color.WHITE)
        val res = File(getActivity().cacheDir, "res")
        for ((density, size) in densities) {
            val dir = File(res, "mipmap-$density").apply { mkdirs() }
            write(draw(size, color, logo, round = false), File(dir, "ic_applin.webp"))
            write(draw(size, color, logo, round = true), File(dir, "ic_applin_round.webp"))
        }
    }

    private fun draw(size: Int, color: Int, logo: Bitmap?, round: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        if (round) canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint) else canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        if (logo != null) {
            val inset = size / 6
            canvas.drawBitmap(logo, null, Rect(inset, inset, size - inset, size - inset), Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return bitmap
    }

    private fun write(bitmap: Bitmap, file: File) {
        @Suppress("DEPRECATION")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it) }
    }
}
