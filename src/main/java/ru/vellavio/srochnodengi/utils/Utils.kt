/*
 * Gathers formatting and parsing helpers: a Russian phone mask, Russian-locale money formatting,
 * coloured or bold spans around amounts carrying a ruble sign, card expiry reshaping, choice of
 * the bonus shown for a loan, and Gson conversion. One Gson instance, the locale symbols and a
 * Joda date formatter are built once in the object and shared by every call. The methods are
 * independent of each other, and none needs another to run first.
 */
package ru.vellavio.srochnodengi.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

object Utils {

    private val gson: Gson = Gson()
    /**
     * The grouping and decimal signs used by currencyConverter come from the Russian locale.
     */
    val symbols = DecimalFormatSymbols(Locale("ru"))
    private val dateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")

    fun getUiPhoneFormat(text: String): String {
        // Each underscore is a digit slot filled in order, and the terminated mask stops accepting
        // input after the last slot.
        val slots = UnderscoreDigitSlotsParser().parseSlots("+7 (___) ___ __ __")
        val formatter = MaskImpl.createTerminated(slots)
        formatter.insertFront(text)
        return formatter.toString()
    }

    /**
     * A null value gives "0". The pattern groups thousands and keeps at most two fraction digits,
     * dropping trailing zeros, so 1234567.891 ends in .89 in the locale's decimal sign.
     */
    fun currencyConverter(value: Double?): String = if (value == null) "0" else
        DecimalFormat("#,###.##", symbols).format(value)

    fun formatSpan(str: String): SpannableString {
        // The colour runs from 0 to str.length, so the appended space and ruble sign stay
        // uncoloured.
        val spannable = SpannableString("$str ₽")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#A2A707")), 0, str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun formatSpan4(str: String): SpannableString {
        val spannable = SpannableString("$str ₽")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#A2A707")), 0, str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The text is str plus two characters, so this bold span covers the whole string, sign
        // included.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, str.length+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun formatSpan3(str: String): SpannableString {
        val spannable = SpannableString("$str ₽")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#434242")), 0, str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun formatSpan2(str: String): SpannableString {
        val spannable = SpannableString("$str ₽")
        return spannable
    }

    /**
     * Only the first word is coloured.
     */
    fun formatSpanDouble(first: String, second: String): SpannableString {
        val spannable = SpannableString("$first $second")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#A2A707")), 0, first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun formatSpanDouble(first: String, second: String, third: String): SpannableString {
        val spannable = SpannableString("$first $second $third")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#A2A707")), first.length, first.length+second.length+1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun formatCardDate(date: String): String {
        // Takes characters 0–1 and 3–4 and drops whatever sits at index 2. Input shorter than five
        // characters throws.
        val month = date.substring(0, 2)
        val year = date.substring(3, 5)
        return "$month$year"
    }
    fun getBonusesValue(it: LoanDetailResponse): Double {
        return when {
            // A nonzero maturityInterestDiscount wins over availableBonus, and only status 1 or 2
            // returns it. Any other status gives 0.0 without checking availableBonus.
            it.discounts?.maturityInterestDiscount != null && it.discounts?.maturityInterestDiscount != 0.0 -> when {
                it.status == 1 -> {
                    it.discounts!!.maturityInterestDiscount!!
                }
                it.status == 2 -> {
                    it.discounts!!.maturityInterestDiscount!!
                }
                else -> 0.0
            }
            it.availableBonus != null && it.availableBonus != 0.0 -> when {
                it.status == 1 -> {
                    it.availableBonus!!
                }
                it.status == 2 -> {
                    it.availableBonus!!
                }
                else -> {
                    0.0
                }
            }
            else -> {
                0.0
            }
        }
    }

    /**
     * Malformed JSON throws JsonSyntaxException to the caller.
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String, classOfT: Class<T>): T =
        gson.fromJson(json, classOfT)

    /**
     * This Type overload serves generic targets such as lists, whose element type a Class cannot
     * carry.
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String, typeOfT: Type): T =
        gson.fromJson(json, typeOfT)

    /**
     * Gson writes null as the text "null".
     */
    fun toJson(obj: Any?): String =
        gson.toJson(obj)

    /**
     * Prints the date as day.month.four-digit year.
     */
    fun formatDate(date: DateTime): String {
        return dateTimeFormat.print(date)
    }
}
