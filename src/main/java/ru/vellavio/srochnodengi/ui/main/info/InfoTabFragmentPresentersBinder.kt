/*
 * Tells the MVP library which InfoTabFragment field holds a presenter and how to make one.
 * getPresenterFields returns a single entry, and the library calls that entry's providePresenter
 * to build the instance and its bind to store it in the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InfoTabFragment$$PresentersBinder` : PresenterBinder<InfoTabFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<InfoTabFragment>> {
    val presenterFields = mutableListOf<PresenterField<InfoTabFragment>>()
    presenterFields += presenterBinder()
    return presenterFields
  }

  /**
   * The LOCAL type and null tag tie the presenter to this fragment rather than sharing it
   * globally.
   */
  inner class presenterBinder : PresenterField<InfoTabFragment>(
      "presenter",
      PresenterType.LOCAL,
      null,
      InfoTabPresenter::class.java
  ) {

    override fun bind(target: InfoTabFragment, presenter: MvpPresenter<*>) {
      // The cast holds because this field declares InfoTabPresenter as its presenter class.
      target.presenter = presenter as InfoTabPresenter
    }

    override fun providePresenter(delegated: InfoTabFragment) = delegated.providePresenter()

  }
}
