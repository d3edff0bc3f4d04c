/*
 * Shows a choice screen for getting a photo: pick from the gallery, take one with the camera, or
 * cancel. The click listeners set in prepareUi pass the gallery and camera taps to the presenter,
 * which does the routing, while cancel exits the router directly. Dagger fills mainRouter and
 * serviceManager in onCreate, and providePresenter hands both to the presenter it builds.
 */
package ru.vellavio.srochnodengi.ui.main.actiontakephoto

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_action_take_photo)
class ActionTakePhotoFragment: BaseFragment(), ActionTakePhotoView {

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    @InjectPresenter
    lateinit var presenter: ActionTakePhotoPresenter

    @ProvidePresenter
    internal fun providePresenter() = ActionTakePhotoPresenter(mainRouter, serviceManager)

    companion object {
        // Builds the fragment by reflection and gives it an empty arguments bundle, so code that
        // reads arguments gets an empty bundle rather than null.
        fun newInstance() = ActionTakePhotoFragment::class.java.newInstance().apply { arguments = bundleOf() }

        // The !! throws if canonicalName is null, but a named top-level class always has one.
        val TAG: String = ActionTakePhotoFragment::class.java.canonicalName!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything that
        // super.onCreate triggers reads them; a read before that throws
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<RelativeLayout>(R.id.rl_pick_from_gallery).setOnClickListener {
            presenter.takePhotoFromGallery()
        }
        view.findViewById<RelativeLayout>(R.id.rl_take_photo).setOnClickListener {
            presenter.takePhotoByCamera()
        }
        view.findViewById<RelativeLayout>(R.id.actionCancel).setOnClickListener {
            // Cancel skips the presenter and closes this screen through the router.
            mainRouter.exit()
        }
    }

    override fun showProgress(flag: Boolean) {
    }

    override fun showMessage(message: String, title: String) {
        // The dialog is posted to the UI thread so showMessage can be called from any thread;
        // activity!! throws if the fragment is detached.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

}
