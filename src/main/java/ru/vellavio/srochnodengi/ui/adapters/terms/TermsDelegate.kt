/*
 * Renders TermsModel entries as promotion rows. The delegate claims the positions holding a
 * TermsModel and inflates item_terms_promotion for them. Its view holder then shows the model's
 * drawable and description. TermsModel implements Serializable, so instances can be written with
 * Java serialization.
 */
package ru.vellavio.srochnodengi.ui.adapters.terms

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.io.Serializable
import kotlinx.android.synthetic.main.item_terms_promotion.view.*
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseViewHolder
import ru.vellavio.srochnodengi.extensions.inflate

class TermsDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Only TermsModel entries match, and the casts in onBindViewHolder depend on this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TermsModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_terms_promotion))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ViewHolder).bind(items[position] as TermsModel)
    }

    private inner class ViewHolder(val view: View) : BaseViewHolder<TermsModel>(view) {

        /**
         * Calls the base bind with the item first, then sets the image and the description text.
         */
        override fun bind(item: TermsModel) {
            super.bind(item)
            view.ivLogo.setImageResource(item.image)
            view.tvDescriprion.text = item.desc
        }
    }

    /**
     * image holds a drawable resource id that goes straight to setImageResource; desc is shown as
     * plain text.
     */
    data class TermsModel(
            var image: Int,
            var desc: String
    ) : Serializable
}
