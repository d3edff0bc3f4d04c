/*
 * Shows the profile tab. It injects the router and hands it to the ProfileInfoPresenter it
 * supplies to Moxy. It masks the phone field in prepareUi and fills that field when the presenter
 * delivers a ProfileModel. Progress and message callbacks are posted to the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.ProfileModel
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

@Layout(R.layout.view_profile)
class ProfileInfoTabFragment : BaseFragment(), ProfileInfoTabView {

    /**
     * Each underscore is a digit slot after the fixed +7 prefix, and the terminated mask accepts
     * no input once every slot is filled. Typing 1234567890 shows +7 123 456 78 90.
     */
    val slots: Array<Slot> = UnderscoreDigitSlotsParser().parseSlots("+7 ___ ___ __ __")
    val formatWatcher: FormatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))

    @Inject
    lateinit var mainRouter: Router


    @ProvidePresenter
    internal fun providePresenter(): ProfileInfoPresenter {
        return ProfileInfoPresenter(mainRouter)
    }

    @InjectPresenter
    lateinit var presenter: ProfileInfoPresenter

    /**
     * providePresenter reads mainRouter, so injection comes before super.onCreate, where presenter
     * creation can begin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The call is posted to the UI thread because the presenter's error path may reach it from
     * another thread. It shows a simple OK dialog containing the message.
     */
    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread { DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show() }
    }

    override fun prepareUi(view: View) {
        formatWatcher.installOn(view.findViewById(R.id.phone))
    }

    override fun setProfileInfo(profileModel: ProfileModel) {
        view!!.findViewById<TextView>(R.id.phone).text = profileModel.phone.toString()
    }

    /**
     * The progress bar lookup allows null, so a layout without R.id.progressBar skips the
     * visibility change.
     */
    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            val progressBar = view!!.findViewById<ProgressBar?>(R.id.progressBar)
            progressBar?.setVisibility(if (flag) View.VISIBLE else View.GONE)
        }
    }
}
