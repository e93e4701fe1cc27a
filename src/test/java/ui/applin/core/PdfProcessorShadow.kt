package ui.applin.core

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the phone's PDF library (pdfium, a native library that Robolectric's Android lacks),
 * which PdfRenderer reaches through PdfProcessor: the document is read and its pages rendered by
 * Apache PDFBox. A page is rendered, as on a phone, onto the bitmap at the bitmap's size, with
 * nothing drawn where the page is blank; a file that isn't a PDF is refused with an IOException.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", minSdk = 35, isInAndroidSdk = false)
class PdfProcessorShadow {
    private var document: PDDocument? = null

    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    protected fun getNumPages(): Int = document!!.numberOfPages

    @Implementation
    protected fun getPageWidth(page: Int): Int = document!!.getPage(page).mediaBox.width.toInt()

    @Implementation
    protected fun getPageHeight(page: Int): Int = document!!.getPage(page).mediaBox.height.toInt()

    @Implementation
    protected fun retainPage(page: Int) {
    }

    @Implementation
    protected fun releasePage(page: Int) {
    }

    @Implementation
    protected fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormContent: Boolean) {
        val image = PDFRenderer(document).renderImage(page, bitmap.width / getPageWidth(page).toFloat(), ImageType.ARGB)
        val width = minOf(bitmap.width, image.width)
        val height = minOf(bitmap.height, image.height)
        val pixels = image.getRGB(0, 0, width, height, null, 0, width)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    @Implementation
    protected fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
