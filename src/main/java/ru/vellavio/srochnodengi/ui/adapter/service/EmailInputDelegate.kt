/*
 * Binds the e-mail field row in a list of SelectCardBaseVM entries. Each ViewHolder owns one
 * TextWatcher, added once, that copies the text into whichever EmailInput is bound at the moment,
 * so the entered address can be read back from the list model.
 */
package ru.vellavio.srochnodengi.ui.adapter.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.extensions.inflate

/**
 * E-mail row of the card list; what the user types is written into the bound EmailInput.
 */
class EmailInputDelegate : AdapterDelegate<List<SelectCardBaseVM>>() {

    override fun isForViewType(items: List<SelectCardBaseVM>, position: Int): Boolean = items[position] is EmailInput

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_email_input))

    override fun onBindViewHolder(items: List<SelectCardBaseVM>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
            (holder as ViewHolder).bind(items[position] as EmailInput)

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Null while a bind is in progress, so text changes made by the code are written nowhere.
        private var item: EmailInput? = null
        private val emailInput = view.findViewById<EditText>(R.id.emailInput)

        // The watcher is added once per holder rather than per bind; adding it in bind would stack
        // watchers on a recycled view.
        init {
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item?.emailValue = s.toString()
                }
            })
        }

        fun bind(item: EmailInput) {
            // Detaching first matters: setText fires afterTextChanged, which would otherwise write
            // the new item's text into the previously bound item.
            this.item = null
            emailInput.setText(item.emailValue)
            this.item = item
        }
    }

    /**
     * emailValue fills the field on bind and is overwritten on every edit.
     */
    class EmailInput(var emailValue: String) : SelectCardBaseVM
}
