/*
 * Shows the JPG files of one folder as swipeable pages, and lets the user pick or delete the page
 * on screen. prepareUi loads the folder listing into mediaList. The inner pager adapter reads
 * mediaList for its page count and its pages, so the list must be filled before the adapter is
 * set. Deleting removes the file from disk and from mediaList, then refreshes the adapter. Picking
 * sends the file to the loan manager's cameraCapturedImage and leaves through the router.
 */
package ru.vellavio.srochnodengi.ui.main.gallery

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.io.FileFilter
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.find
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.extensions.argument
import ru.vellavio.srochnodengi.extensions.padWithDisplayCutout
import ru.vellavio.srochnodengi.extensions.showImmersive
import ru.vellavio.srochnodengi.ui.main.PhotoFragment
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_gallery)
class GalleryFragment : BaseFragment() {

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    private lateinit var mediaList: MutableList<File>

    /**
     * Injection runs before super.onCreate, so the router and the loan manager are set before the
     * rest of creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds each page on demand from mediaList, so the page count and order follow the list as it
     * is at call time.
     */
    inner class MediaPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = mediaList.size
        override fun getItem(position: Int): Fragment =
            PhotoFragment.newInstance(PhotoFragment.Param(mediaList[position].absolutePath))

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
         * deleted file's page does not stay on screen.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    override fun prepareUi(view: View) {
        // listFiles yields null when the path is not a readable folder, and that ends in an empty
        // list. Matching ignores case, so a.jpg and b.JPG pass but c.jpeg does not. Descending
        // path order puts IMG_2.jpg before IMG_1.jpg.
        mediaList =
            File(param.path).listFiles(FileFilter { file ->
                EXTENSION_WHITELIST.contains(file.extension.toUpperCase(Locale.ROOT))
            })?.sortedDescending()?.toMutableList() ?: mutableListOf()

        // With no files there is nothing to pick or delete.
        if (mediaList.isEmpty()) {
            view.find<ImageButton>(R.id.delete_button).isEnabled = false
            view.find<ImageButton>(R.id.done_button).isEnabled = false
        }

        view.find<ViewPager>(R.id.photo_view_pager).apply {
            offscreenPageLimit = 2
            adapter = MediaPagerAdapter(childFragmentManager)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layout = view.find<ConstraintLayout>(R.id.cutout_safe_area)
            layout.padWithDisplayCutout()
        }

        view.find<ImageButton>(R.id.back_button).setOnClickListener { mainRouter.exit() }

        view.find<ImageButton>(R.id.done_button).setOnClickListener {
            // getOrNull makes a tap do nothing when no page matches the current index.
            mediaList.getOrNull(requireView().find<ViewPager>(R.id.photo_view_pager).currentItem)?.let { file ->
                serviceManager.cameraCapturedImage.onNext(file)
                // exit is called twice, so the router steps back two screens.
                mainRouter.exit()
                mainRouter.exit()
            }
        }

        view.find<ImageButton>(R.id.delete_button).setOnClickListener {
            mediaList.getOrNull(view.find<ViewPager>(R.id.photo_view_pager).currentItem)?.let { mediaFile ->
                AlertDialog.Builder(view.context, android.R.style.Theme_Material_Dialog)
                    .setTitle(getString(R.string.delete_title))
                    .setMessage(getString(R.string.delete_dialog))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        mediaFile.delete()
                        MediaScannerConnection.scanFile(
                            view.context,
                            arrayOf(mediaFile.absolutePath), null, null
                        )
                        // The pager's current index identifies the removed file. Removing it
                        // before notifyDataSetChanged keeps getCount in step with the shorter
                        // list.
                        mediaList.removeAt(requireView().find<ViewPager>(R.id.photo_view_pager).currentItem)
                        requireView().find<ViewPager>(R.id.photo_view_pager).adapter?.notifyDataSetChanged()

                        if (mediaList.isEmpty()) mainRouter.exit() // If all photos deleted close gallery
                    }

                    .setNegativeButton(android.R.string.no, null)
                    .create()
                    .showImmersive()
            }
        }
    }

    data class Param(
        val path: String
    ) : Serializable

    companion object {

        fun newInstance(param: Param) = GalleryFragment().apply {
            this.arguments = bundleOf("param" to param)
        }
    }

    /**
     * Reads the Param that newInstance stored under the same "param" key, so the two keys must
     * stay equal.
     */
    private var param: Param by argument("param")


    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showMessage(message: String, title: String) {
    }

}
