/*
 * Declares the commands the SMS presenter sends to its screen.
 */
package ru.vellavio.srochnodengi.ui.start.sms

import ru.vellavio.srochnodengi.common.BaseView

interface SmsView : BaseView {

    fun setTimerText(text: String)

    fun resendVisibility(resendVisibility: Boolean)

    fun onMainActivity()

}
