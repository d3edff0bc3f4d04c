/*
 * Builds the screen where a user attaches a photo of a payment card and sends it for checking, for
 * the card id passed in the fragment arguments. Taps on the UI are passed to CardVerifyPresenter,
 * which answers through the CardVerifyView methods: sendIntent opens the gallery,
 * setNextBtnInability enables the confirm button, and showProgress and the dialog methods report
 * status. A picked image is handed to the presenter and previewed with Glide, and each load result
 * goes back through photoLoaded. Dependencies are injected in onCreate before super runs, because
 * providePresenter builds the presenter from those injected fields.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.checkbox.MaterialCheckBox
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.vellavio.srochnodengi.extensions.dpToPx
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.invisible
import ru.vellavio.srochnodengi.extensions.visible
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_card_verify)
class CardVerifyFragment: BaseFragment(), CardVerifyView {

    /**
     * Assigned through the presenters binder's bind with the instance returned by
     * providePresenter, so it must not be set by hand.
     */
    @InjectPresenter
    lateinit var presenter: CardVerifyPresenter

    /**
     * Set by App.appComponent.inject in onCreate and needed by providePresenter, along with the
     * next two fields.
     */
    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    @Inject
    lateinit var cardsInteractor: CardsInteractor

    companion object {

        val TAG: String = CardVerifyFragment::class.java.canonicalName

        /**
         * This code and the permission code below only tell the two callbacks apart, so each must
         * differ from any other request code this fragment uses.
         */
        const val REQUEST_CODE_IMAGE_PICKER = 1212
        const val REQUEST_CODE_PERMISSIONS = 1313
        /**
         * Only one permission is listed, which is why onRequestPermissionsResult reads only
         * grantResults[0].
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )

        /**
         * Reflective creation needs a public no-argument constructor; the "param" key must match
         * the one the param delegate reads.
         */
        fun newInstance(param: Param): CardVerifyFragment {
            val fragment = CardVerifyFragment::class.java.newInstance()
            fragment.arguments = bundleOf("param" to param)
            return fragment
        }
    }

    /**
     * Serializable so it can be stored in the arguments Bundle and restored with it.
     */
    data class Param(val cardId: Long): Serializable

    // Reads the "param" argument from the fragment's arguments bundle
    private var param: Param by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("param")
        // A missing argument passes this check, but the cast below then fails, so the fragment
        // must be created through newInstance.
        if (value != null && value !is Param) {
            throw ClassCastException("Property param has different class type")
        }
        value as Param
    }

    @ProvidePresenter
    internal fun providePresenter(): CardVerifyPresenter {
        return CardVerifyPresenter(mainRouter, serviceManager, cardsInteractor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the injected fields are set before anything in the superclass's
        // onCreate can reach providePresenter.
        App.appComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        //toolbar
        val toolbarTitle: TextView = view.findViewById(R.id.toolbarTitle)
        toolbarTitle.text = "Проверка карты"

        val toolbarBackBtn: ImageView = view.findViewById(R.id.ivBackButton)
        // The back arrow is hidden, so the close icon is the only toolbar exit.
        toolbarBackBtn.gone()

        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            close()
        }

        // The empty placeholder and the recapture icon both ask the presenter for a photo, and the
        // presenter comes back through sendIntent.
        view.findViewById<ConstraintLayout>(R.id.cl_container_upload_image).setOnClickListener {
            presenter.takePhoto()
        }

        view.findViewById<ImageView>(R.id.iv_recapture).setOnClickListener {
            presenter.takePhoto()
        }

        val confirmBtn: RelativeLayout = view.findViewById(R.id.confirmCardBtn)
        // The button stays disabled until setNextBtnInability(true) is called.
        confirmBtn.isEnabled = false

        val cbConfirm: MaterialCheckBox = view.findViewById(R.id.cb_agreed)
        cbConfirm.setOnCheckedChangeListener { _, isChecked ->
            presenter.agreeBoxChecked(isChecked)
        }

        view.findViewById<RelativeLayout>(R.id.confirmCardBtn).setOnClickListener {
            // The param value is read from the arguments when the button is clicked, not when the
            // view is set up.
            presenter.sendCardVerification(param.cardId)
        }

        view.findViewById<TextView>(R.id.tv_public_offer).setOnClickListener {
            presenter.publicOfferClicked()
        }

        view.findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
            presenter.policyCLicked()
        }
    }

    /**
     * Despite the name, true enables the confirm button and false disables it.
     */
    override fun setNextBtnInability(isAvailable: Boolean) {
        val confirmBtn: RelativeLayout = requireView().findViewById(R.id.confirmCardBtn)
        confirmBtn.isEnabled = isAvailable
    }

    override fun showProgress(flag: Boolean) {
        // Hops to the UI thread so the presenter may call this from any thread; the safe call
        // tolerates a missing progress layout.
        requireActivity().runOnUiThread {
            val actionProgressBarLayout = requireView().findViewById<RelativeLayout>(R.id.progressLayout)
            actionProgressBarLayout?.visibility =  if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            val dialog = DialogUtils.createSimpleOkErrorDialog(requireActivity(), title, message)
            dialog.show()
        }
    }

    override fun showSuccessVerificationDialog() {
        requireActivity().runOnUiThread {
            val dialog = DialogUtils.createStyleAlertDialog3(requireActivity(),"","Фотография отправлена на проверку","Закрыть")
            // The order matters: the presenter is told first, then the dialog is dismissed, then
            // the router leaves the screen.
            dialog.setOkClickListener(View.OnClickListener { _ ->
                presenter.cardVerified()
                dialog.dismiss()
                mainRouter.exit()
            })
            dialog.show()
        }
    }

    /**
     * Swaps the upload placeholder for the preview container, then loads the file into iv_photo,
     * center-cropped with corners rounded to 10 dp.
     */
    override fun setCapturedImage(image: File) {
        requireView().findViewById<FrameLayout>(R.id.captured_image_container).visible()
        requireView().findViewById<ConstraintLayout>(R.id.cl_container_upload_image).invisible()

        Glide.with(context)
            .load(image)
            .apply(
                RequestOptions()
                .transform(
                    CenterCrop(),
                    RoundedCorners(10.dpToPx())))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure this reports whether iv_photo holds any drawable at that moment
                    // instead of a plain false.
                    presenter.photoLoaded(requireView().findViewById<ImageView>(R.id.iv_photo).drawable != null)
                    // Returning false leaves Glide to finish its normal handling of the target
                    // after this listener.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide place the loaded drawable into iv_photo itself.
                    presenter.photoLoaded(true)
                    return false
                }
            })
            .into(requireView().findViewById<ImageView>(R.id.iv_photo))
    }


    private fun checkStoragePermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result comes back in onActivityResult under REQUEST_CODE_IMAGE_PICKER.
     */
    private fun sendGalleryIntent() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER)
    }

    /**
     * With the permission already held, the gallery opens at once; otherwise the flow resumes in
     * onRequestPermissionsResult.
     */
    override fun sendIntent(){
        if (checkStoragePermissionGranted()) {
            sendGalleryIntent()
        } else {
            requestPermissions(
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                sendGalleryIntent()
            } else {
                val shouldShowRational =
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                // A true rationale flag means the user can still be asked, so the request repeats;
                // false after a denial sends the user to the settings dialog.
                if (shouldShowRational){
                    requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
                }else{
                    DialogUtils.createAlertDialog(
                        requireContext(),
                        requireContext().getString(R.string.attention),
                        requireContext().getString(R.string.need_permission_to_continue2),
                        "Ок",
                        "Отмена",
                        { dialog, which ->
                            val activity = activity ?: return@createAlertDialog
                            // Opens this app's details page in system settings, where the
                            // permission can be granted by hand.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }, { dialog, which ->
                            dialog.dismiss()
                        }
                    ).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_IMAGE_PICKER){

            // A cancelled pick, missing data or a null Uri all end with no change to the screen.
            if (resultCode == Activity.RESULT_OK && data != null){

                val pickedImage: Uri?= data.data
                pickedImage?.let { uri ->
                    val appContext = App.appInstance.applicationContext
                    // The presenter gets the application context to save the image, while the
                    // preview below loads straight from the picked Uri.
                    presenter.savePickedImage(uri, appContext)

                    requireView().findViewById<FrameLayout>(R.id.captured_image_container).visible()
                    requireView().findViewById<ConstraintLayout>(R.id.cl_container_upload_image).invisible()

                    Glide.with(context)
                        .load(uri)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(10.dpToPx())))
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // As in setCapturedImage, a failed load reports whether iv_photo
                                // still shows any drawable.
                                presenter.photoLoaded(requireView().findViewById<ImageView>(R.id.iv_photo).drawable != null)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the drawable into the view as
                                // usual.
                                presenter.photoLoaded(true)
                                return false
                            }
                        })
                        .into(requireView().findViewById<ImageView>(R.id.iv_photo))
                }
            }
        }
    }

    /**
     * Popping with a null name and the inclusive flag clears every back-stack entry; the fragment
     * must be attached, or the non-null assertion throws.
     */
    fun close() = fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

}
