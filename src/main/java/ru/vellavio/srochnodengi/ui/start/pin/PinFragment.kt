/*
 * Runs the PIN keypad screen for creating, confirming or entering a PIN, passing each digit tap
 * and deletion to PinPresenter and drawing what the presenter reports back. A PinModel travels in
 * the fragment arguments under "pinModel". prepareUi uses its type to pick the title and
 * description, and PinPresenter is built from the same model. The presenter then calls the PinView
 * methods to move the dots, flag errors, show dialogs, or open MainActivity with the model's
 * optional push payload. Dialog methods post to the UI thread, so they may be called from any
 * thread.
 */
package ru.vellavio.srochnodengi.ui.start.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.rxkotlin.addTo

import java.io.Serializable

import kotlinx.android.synthetic.main.view_pin_lock.view.*

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.argument
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.invisible
import ru.vellavio.srochnodengi.extensions.visible
import ru.vellavio.srochnodengi.notification.PushModel
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.utils.DialogUtils

@Layout(R.layout.view_pin_lock)
class PinFragment : BaseFragment(), PinView, BackButtonListener{

    //extract pinModel
    private val pinModel: PinModel by argument("pinModel")
    @InjectPresenter
    lateinit var presenter: PinPresenter

    /**
     * Declared internal rather than private so the presenter binder in this module can call it
     * when the presenter is created.
     */
    @ProvidePresenter
    internal fun providePresenter() = PinPresenter(pinModel)

    enum class TypePinScreen { CREATE_PIN,
        CONFIRM_PIN,
        INPUT_PIN }

    /**
     * Serializable so it can be stored in the arguments Bundle, and pushModel may be null when
     * there is no push payload to pass on.
     */
    class PinModel(var type: TypePinScreen,
                   val pushModel : PushModel?,
                   var pincode: String = ""):
        Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        val TAG = PinFragment::class.java.canonicalName!!
        /**
         * The model is stored under "pinModel", which is the key that both the pinModel delegate
         * and prepareUi read back.
         */
        fun newInstance(pinModel: PinModel) = PinFragment::class.java.newInstance().apply {
            arguments = bundleOf("pinModel" to pinModel)
        }
    }

    override fun prepareUi(view: View) {


        // Reads the arguments directly, and the double-bang throws if the fragment was created
        // without arguments.
        val type = (arguments!!.getSerializable("pinModel") as PinModel).type

        when (type) {
            PinFragment.TypePinScreen.CREATE_PIN -> {
                view.toolbarTitle.text = getString(R.string.create_pin)
                view.tvDescription.text = getString(R.string.create_pin_desc)
                // invisible rather than gone, so the button keeps its space in the layout.
                view.forgotCodeBtn.invisible()
            }
            PinFragment.TypePinScreen.CONFIRM_PIN -> {
                view.toolbarTitle.text = getString(R.string.create_pin)
                view.tvDescription.text = getString(R.string.repeat_pin)
                view.forgotCodeBtn.invisible()
            }
            PinFragment.TypePinScreen.INPUT_PIN -> {
                view.toolbarTitle.text = getString(R.string.input_pin)
                // A bare line break stands in for a description here.
                view.tvDescription.text = "\n"
                view.forgotCodeBtn.visible()
            }
        }

        /**
         * Keyboard
         */
        RxView.clicks(view.oneBtn).subscribe {
            // plusNum sends the button's own label as the digit, so a button labelled "5" adds "5"
            // and the label text must stay a single digit.
            plusNum(view.oneBtn)
        }.addTo(disposables)
        RxView.clicks(view.twoBtn).subscribe {
            plusNum(view.twoBtn)
        }.addTo(disposables)
        RxView.clicks(view.threeBtn).subscribe  {
            plusNum(view.threeBtn)
        }.addTo(disposables)
        RxView.clicks(view.fourBtn).subscribe {
            plusNum(view.fourBtn)
        }.addTo(disposables)
        RxView.clicks(view.fiveBtn).subscribe {
            plusNum(view.fiveBtn)
        }.addTo(disposables)
        RxView.clicks(view.sixBtn).subscribe {
            plusNum(view.sixBtn)
        }.addTo(disposables)
        RxView.clicks(view.sevenBtn).subscribe {
            plusNum(view.sevenBtn)
        }.addTo(disposables)
        RxView.clicks(view.eightBtn).subscribe {
            plusNum(view.eightBtn)
        }.addTo(disposables)
        RxView.clicks(view.nineBtn).subscribe {
            plusNum(view.nineBtn)
        }.addTo(disposables)
        RxView.clicks(view.zeroBtn).subscribe {
            plusNum(view.zeroBtn)
        }.addTo(disposables)
        // Each subscription is added to disposables so they can all be cleared together with the
        // fragment's other subscriptions.
        RxView.clicks(view.delBtn).subscribe {
            presenter.deleteNum()
            (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
        }.addTo(disposables)

        // Opens the reset dialog with the reset_pin text as the message and an empty title.
        view.forgotCodeBtn.setOnClickListener {
            showInputForgotMessage(getString(R.string.reset_pin), "")
        }

        // The keypad is part of this layout, so the system keyboard is kept hidden.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        view.ivBackButton.gone()
    }

    /**
     * Vibrates for 50 ms before forwarding the digit, the same feedback the delete button gives.
     * The cast fails if any view other than a TextView is passed.
     */
    fun plusNum(view: View) {
        (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
        presenter.plusNum((view as TextView).text.toString())
    }

    fun close() {
        // With a null name and the INCLUSIVE flag, this pops every entry on this fragment
        // manager's back stack.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun updateDot(length: Int) {
        // view!! throws if the presenter calls this after the fragment's view has been destroyed.
        view!!.indicatorDots.updateDot(length)
    }

    override fun setPincodeError(flag: Boolean) {
        if (flag) {
            view!!.indicatorDots.setError()
            // Marks the dots as wrong and shakes them for 700 ms. Passing false only clears the
            // error state.
            YoYo.with(Techniques.Shake).duration(700).playOn(view!!.indicatorDots)
        } else {
            view!!.indicatorDots.disableError()
        }
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun openMainScreen() {
        val intent = Intent(activity!!, MainActivity::class.java)
        // The push payload goes into the "data" extra only when one exists. finish() then removes
        // the host activity so Back cannot return to the PIN screen.
        pinModel.pushModel?.let {
            intent.putExtra("data", it)
        }
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so the presenter is notified each time this fragment
        // instance is destroyed.
        presenter.checkChooseUser()
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            val dialog = DialogUtils.createSimpleOkListenerDialog(
                activity!!, title,
                message, DialogInterface.OnClickListener { _, _ ->

                    presenter.clearPin()
                })
            // Not cancelable, so the only way out is OK, which clears the entered PIN.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun showConfirmErrorMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkListenerDialog(activity!!, title,
                message, DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // After a failed confirmation, OK hands control back to the presenter to start
                    // a new PIN.
                    presenter.newPin()
                }).show()
        }
    }

    override fun showInputForgotMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            val dialog = DialogUtils.createStyleAlertDialog2(
                activity!!,
                title,
                message,
                getString(R.string.yes),
                getString(R.string.cancel)
            )
            dialog.setOkClickListener(View.OnClickListener {
                dialog.dismiss()
                // Confirming a reset logs out, finishes this activity and starts StartActivity.
                // Cancel only closes the dialog.
                presenter.logOut()
                requireActivity().finish()
                startActivity(Intent(activity!!, StartActivity::class.java))
            })
            dialog.setCancelClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            dialog.setOnDismissListener { }
            dialog.show()
        }
    }

    override fun onBackPressed(): Boolean = false
}
