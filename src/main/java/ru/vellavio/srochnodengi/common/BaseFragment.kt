/*
 * Base for Moxy fragments: inflates the layout given by the subclass's @Layout annotation, passes
 * the view to prepareUi, and clears the subscriptions held in disposables when the fragment is
 * destroyed.
 */
package ru.vellavio.srochnodengi.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import io.reactivex.disposables.CompositeDisposable

import ru.vellavio.srochnodengi.moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    protected var disposables = CompositeDisposable()

    /**
     * clear disposes the current subscriptions but, unlike dispose, leaves the container open for
     * later additions.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every subclass that keeps this method must carry @Layout, or creating the view throws.
        val annotation = javaClass.getAnnotation(Layout::class.java)
            ?: throw RuntimeException()
        // attachToRoot is false because the container only supplies layout params, and the
        // fragment attaches the view itself.
        val view = inflater.inflate(annotation.value, container, false)
        // prepareUi gets the view before onCreateView returns, ahead of onViewCreated.
        prepareUi(view)
        return view
    }

    abstract fun prepareUi(view: View)

    override fun closeKeyboard() {
        activity?.currentFocus?.let { currentFocusView ->
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
    }

    /**
     * Returns a non-null context and throws when the fragment is not attached.
     */
    override fun getContext(): Context {
        return super.getContext()!!
    }
}
