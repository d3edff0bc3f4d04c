/*
 * Connects DocPdfFragment's presenter field to Moxy. getPresenterFields returns a single LOCAL
 * field entry with no tag. Through that entry the framework obtains the presenter from the
 * fragment's providePresenter and writes it back into the presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `DocPdfFragment$$PresentersBinder` : PresenterBinder<DocPdfFragment>() {
    override fun getPresenterFields(): List<PresenterField<DocPdfFragment>> = ArrayList<PresenterField<DocPdfFragment>>().apply {
        add(presenterBinder())
    }

    /**
     * The lower-case class name follows Moxy's generated binder convention and is instantiated by
     * getPresenterFields.
     */
    inner class presenterBinder : PresenterField<DocPdfFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DocPdfPresenter::class.java
    ) {
        override fun bind(target: DocPdfFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DocPdfPresenter
        }

        /**
         * Delegates creation to the fragment so the presenter receives its injected router.
         */
        override fun providePresenter(delegated: DocPdfFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
