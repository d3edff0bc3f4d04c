/*
 * Tells the MVP library how to create and assign the presenter of ServiceDetailsFragment. It
 * declares one field binding, which builds the presenter through the fragment's providePresenter
 * and writes it into the presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `ServiceDetailsFragment$$PresentersBinder` : PresenterBinder<ServiceDetailsFragment>() {
	/**
	 * The LOCAL type with a null tag scopes the presenter to this fragment instance instead of
	 * sharing it.
	 */
	inner class presenterBinder : PresenterField<ServiceDetailsFragment>("presenter", PresenterType.LOCAL, null, ServiceDetailsPresenter::class.java) {
			public override fun bind(target: ServiceDetailsFragment, presenter: MvpPresenter<*>) {
				target.presenter = presenter as ServiceDetailsPresenter
			}

			public override fun providePresenter(delegated: ServiceDetailsFragment): MvpPresenter<*> {
				return delegated.providePresenter()
			}

		}

	/**
	 * A new list is returned on each call, holding the single presenter binding.
	 */
	public override fun getPresenterFields(): List<PresenterField<ServiceDetailsFragment>> {
		val presenterBinders = ArrayList<PresenterField<ServiceDetailsFragment>>()
		presenterBinders.add(presenterBinder())
		return presenterBinders
	}
}
