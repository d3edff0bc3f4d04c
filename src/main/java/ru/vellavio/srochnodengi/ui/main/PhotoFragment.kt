/*
 * Shows one photo in a bare ImageView, which Glide loads from a file path in the fragment
 * arguments, or a placeholder drawable when the path is null.
 */
package ru.vellavio.srochnodengi.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide

import java.io.File
import java.io.Serializable

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.extensions.argument

class PhotoFragment : BaseFragment() {

    /**
     * Messages are ignored by this fragment.
     */
    override fun showMessage(message: String, title: String) {
    }

    private var param: Param by argument("param")

    /**
     * Serializable so that newInstance can store it in the arguments Bundle under the key "param",
     * the same key the property above reads.
     */
    data class Param(val path: String?) : Serializable

    companion object {
        fun newInstance(param: Param): PhotoFragment =
                PhotoFragment::class.java.newInstance().apply {
                    arguments = bundleOf("param" to param)
                }
    }

    override fun prepareUi(view: View) {
        TODO("Not yet implemented")
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            ImageView(context).also { initUi(it) }

    fun initUi(view: View) {
        // Nothing is loaded when the fragment has no arguments.
        arguments?.let {
            // без пути показывается заглушка
            val path: Any = param.path?.let { File(it) } ?: R.drawable.ic_photo
            // The cast needs an ImageView, which onCreateView supplies.
            Glide.with(view).load(path).into(view as ImageView)
        }

    }

}
