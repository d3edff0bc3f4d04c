/*
 * Saves a captured frame as a JPEG in the app's private files directory, then opens the gallery
 * screen on that directory. A tap on the capture button drives the whole path: it makes sure the
 * directory exists, names the file from the current time, and writes it synchronously through
 * takePicture. Only after that does it navigate through the injected router, which onCreate must
 * set before any click can happen.
 */
package ru.vellavio.srochnodengi.ui.main.camerax

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

/**
 * Takes a photo into the app's photo directory and opens GALLERY on it.
 */
@Layout(R.layout.view_camera_x)
class CameraXFragment : BaseFragment(), CameraXView {

    @Inject
    lateinit var mainRouter: Router

    /**
     * Injection runs before super.onCreate so that mainRouter is set before the superclass's
     * creation code or any later click reads it. Reading an unset lateinit property throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener {
            // mkdirs creates filesDir/photos and any missing parents. When the directory already
            // exists it does nothing and the same path is used.
            val outputDirectory = File(requireContext().filesDir, PHOTO_DIRECTORY).apply { mkdirs() }
            // The name is the current time, formatted down to milliseconds with hyphens between
            // fields, followed by ".jpg". Locale.US keeps the digits ASCII whatever the device
            // language. Two taps in the same millisecond produce the same name, and the second
            // write replaces the first.
            takePicture(File(outputDirectory, SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis()) + PHOTO_EXTENSION))
            // The gallery receives the directory path, not the file path. The new file is already
            // complete at this point because takePicture returns only after its stream is closed.
            mainRouter.navigateTo(Screens.GALLERY.name, GalleryFragment.Param(outputDirectory.absolutePath))
        }
    }

    /**
     * Stand-in for the camera device: the captured frame is a small picture of one colour.
     */
    private fun takePicture(photoFile: File) {
        // A 320 by 240 ARGB_8888 bitmap takes 4 bytes per pixel, so 307200 bytes in memory before
        // compression.
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // use closes the stream even if compress throws. The quality of 90 is on the 0 to 100
        // scale JPEG compression takes.
        FileOutputStream(photoFile).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    override fun showProgress(flag: Boolean) {
    }

    override fun showMessage(message: String, title: String) {
        // The dialog is built on the UI thread, so callers on any thread can report a message.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    companion object {
        private const val PHOTO_DIRECTORY = "photos"
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        /**
         * The arguments bundle is present but empty, because this screen reads no parameters.
         */
        fun newInstance() = CameraXFragment().apply { arguments = bundleOf() }
    }
}
