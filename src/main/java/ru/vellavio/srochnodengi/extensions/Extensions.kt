package ru.vellavio.srochnodengi.extensions

import android.content.Intent
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 * True when the key is present and its value reads as the given text, e.g. ["True"] for a list.
 */
fun JSONObject.checkValue(key: String, value: String): Boolean = has(key) && get(key).toString() == value

fun Int?.nullOrZero(): Boolean = this == null || this == 0

@JvmName("nullOrZeroOf")
fun nullOrZero(value: Int?): Boolean = value.nullOrZero()

/**
 * At most two decimals with "." and no trailing zeros, e.g. 4700.0 gives "4700" and 12.345 gives
 * "12.35", so the text passes DecimalDigitsInputFilter.
 */
fun Double.roundDouble(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

fun shareText(fragment: Fragment, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    fragment.startActivity(Intent.createChooser(intent, null))
}
