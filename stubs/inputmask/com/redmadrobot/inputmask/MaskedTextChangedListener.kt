// Replacement for RedMadRobot input-mask 2.x (not served): the members this app calls.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    format: String,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String)
    }

    // A digit slot is null; a literal slot holds its character.
    private val slots: List<Char?> = mutableListOf<Char?>().apply {
        var inBrackets = false
        // Any character between brackets becomes one required digit slot here, unlike input-mask,
        // where [9] and [a] are optional, [A] and [_] take letters, and braces mark fixed
        // characters joining the extracted value; here braces stay literal text.
        for (c in format) when {
            c == '[' -> inBrackets = true
            c == ']' -> inBrackets = false
            inBrackets -> add(null)
            else -> add(c)
        }
    }
    private var deleting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!formatting) deleting = count > after
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val text = StringBuilder()
        val extracted = StringBuilder()
        val literals = StringBuilder()
        var typedLiterals = 0
        var i = 0
        var filled = true
        for (slot in slots) {
            if (slot != null) {
                if (i < s.length && s[i] == slot) {
                    i++
                    typedLiterals = literals.length + 1
                }
                literals.append(slot)
                continue
            }
            while (i < s.length && !s[i].isDigit()) i++
            if (i == s.length) {
                filled = false
                break
            }
            text.append(literals).append(s[i])
            extracted.append(s[i++])
            literals.setLength(0)
            typedLiterals = 0
        }
        text.append(literals, 0, if (autocomplete && !deleting) literals.length else typedLiterals)
        if (text.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, text)
            formatting = false
        }
        field.setSelection(text.length)
        listener?.afterTextChanged(s)
        valueListener?.onTextChanged(filled, extracted.toString())
    }
}
