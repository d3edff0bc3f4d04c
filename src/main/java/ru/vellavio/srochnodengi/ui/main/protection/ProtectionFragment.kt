/*
 * Shows a list of financial protection options and hands the user's choices to a presenter built
 * from the service list that came with the fragment. newInstance stores that list in the arguments
 * under "list", and onCreate reads it back before calling the base onCreate, so it is already set
 * when the base class runs. The adapter sends item taps, refusal taps and the rules link to the
 * presenter. The presenter sends rows back through updateList, which puts a title row above them.
 */
package ru.vellavio.srochnodengi.ui.main.protection

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.ui.adapter.TitleDelegate
import ru.vellavio.srochnodengi.ui.adapter.protection.ProtectionAdapter
import ru.vellavio.srochnodengi.ui.adapter.protection.ProtectionDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_protection)
class ProtectionFragment : BaseFragment(), ProtectionView {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: ProtectionPresenter

    @ProvidePresenter
    internal fun providePresenter(): ProtectionPresenter {
        // If insurances was never set, the presenter starts with an empty list instead of failing.
        val insuranceModels = insurances ?: arrayListOf()
        return ProtectionPresenter(insuranceModels)
    }

    private var insurances: List<ServiceModel>? = null

    // Created on first use so that updateList works independently of the view
    private val adapter by lazy {
        // The callbacks are, in order: item selection, the refusal confirmation, and opening the
        // rules document.
        ProtectionAdapter(mutableListOf(),
            { presenter.itemSelected(it) }, {
              showApplyRiskPopUp(it)
            }, {
                presenter.showDocumentScreen(
                    "https://documents.example/insurance_rules.pdf",
                    0
                )
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        // Requires arguments holding a List<ServiceModel> under "list", as newInstance provides;
        // other arguments make this line throw.
        insurances = arguments!!.getSerializable("list") as List<ServiceModel>
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Финансовая защита"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }

        view.findViewById<RelativeLayout>(R.id.continueBtn).setOnClickListener {
            presenter.onContinue()
        }
        val manager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.insuranceRV).adapter = adapter
        view.findViewById<RecyclerView>(R.id.insuranceRV).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.insuranceRV).scrollToPosition(presenter.selectedPosition)
    }

    override fun showProgress(b: Boolean) {
        // Posts to the UI thread, so the presenter may call this from a background thread.
        requireActivity().runOnUiThread {
            view!!.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (b) View.VISIBLE else View.GONE
        }
    }

    override fun updateList(list: List<Any>) {
        val items = list.toMutableList()
        // The caller's list is copied first, then the title goes at index 0, so every service row
        // moves down one place; three services become four adapter rows.
        items.add(0, TitleDelegate.TitleModel("Выберите вид финансовой защиты"))
        adapter.update(items)
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(
                activity!!,
                title,
                message
            ).show()
        }
    }

    private fun showApplyRiskPopUp(protectionModel: ProtectionDelegate.ProtectionModel) {
        val dialog = DialogUtils.createStyleAlertDialog2(
            context,
            "",
            "Вы уверены, что хотите отказаться от финансовой защиты?",
            "Да",
            "Нет"
        )
        // The refused option is selected before onContinue, so continuing proceeds with that
        // selection.
        dialog.setOkClickListener {
            presenter.itemSelected(protectionModel)
            dialog.dismiss()
            presenter.onContinue()
        }
        dialog.setCancelClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        val TAG = ProtectionFragment::class.java.canonicalName!!

        fun newInstance(list: List<ServiceModel>): ProtectionFragment {
            return ProtectionFragment::class.java.newInstance().apply {
                // Uses the same "list" key that onCreate reads.
                arguments = bundleOf("list" to list)
            }
        }
    }
}
