/*
 * Appends text and spans exactly that text: with "ab" already present, appending "cd" sets the
 * span from 2 to 4.
 */
@file:JvmName("ExtensionsKt")

package ru.vellavio.srochnodengi.utils

import android.text.SpannableStringBuilder

fun SpannableStringBuilder.appendExtended(
    text: CharSequence,
    what: Any,
    flags: Int
): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(what, start, length, flags)
    return this;
}
