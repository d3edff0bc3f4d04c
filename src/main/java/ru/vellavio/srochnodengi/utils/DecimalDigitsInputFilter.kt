/*
 * Accepts an edit only if the resulting text stays a decimal number with at most digitsBeforeZero
 * integer digits and digitsAfterZero fraction digits, using a comma or a dot as the separator.
 */
package ru.vellavio.srochnodengi.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeZero: Int = 10, digitsAfterZero: Int = 2) :
    InputFilter {

    private val mPattern: Pattern

    init {
        // Matches digits with an optional separator and fraction digits, or an empty string, or a
        // lone separator.
        mPattern = Pattern.compile(
            "[0-9]{0," + (digitsBeforeZero)
                    + "}+(([\\,\\.][0-9]{0," + (digitsAfterZero)
                    + "})?)||([\\,\\.])?"
        )
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var newVal = source.substring(start, end)
        // Add the new string in
        newVal = dest.substring(0, dstart) + newVal + dest.substring(dend, dest.length)
        val matcher = mPattern.matcher(newVal)
        // Example with the defaults: typing 4 after "12.3" gives "12.34", which matches, so
        // returning null keeps the input. Typing 5 next gives "12.345", so "" is returned and the
        // 5 is dropped.
        return if (matcher.matches()) {
            null
        } else {
            // An empty source means a deletion, and returning the removed slice puts it back. For
            // example, deleting the dot from "1234567890.5" would leave 11 digits, so the dot is
            // restored.
            if (TextUtils.isEmpty(source)) {
                dest.subSequence(
                    dstart,
                    dend
                )
            } else {
                ""
            }
        }
    }
}
