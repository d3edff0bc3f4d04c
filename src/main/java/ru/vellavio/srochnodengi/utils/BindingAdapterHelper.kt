/*
 * Data binding adapters, used through the setCardNumber and setDate layout attributes, that write
 * a formatted string into a TextView.
 */
package ru.vellavio.srochnodengi.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.joda.time.format.DateTimeFormat

class BindingAdapterHelper {
    companion object {
        @JvmStatic
        @BindingAdapter("setCardNumber")
        fun setCardNumber(view: TextView, text: String) {
            // Groups the characters in fours: "1234567812345678" shows as "1234 5678 1234 5678",
            // and a shorter last group stays as it is.
            view.text = text.chunked(4).joinToString(" ")
        }

        @JvmStatic
        @BindingAdapter("setDate")
        fun setDate(view: TextView, text: String) {
            // Parsing and printing with the same MM/yy pattern normalizes the text, and Joda
            // throws IllegalArgumentException when the text does not parse.
            val dateTime = DateTimeFormat.forPattern("MM/yy").parseDateTime(text)
            view.text = DateTimeFormat.forPattern("MM/yy").print(dateTime)
        }

    }
}
