/*
 * Declares the screen contract for showing a countdown text and toggling a resend control, on top
 * of the common BaseView calls.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm

import ru.vellavio.srochnodengi.common.BaseView

interface ServiceConfirmView: BaseView {

    fun setTimerText(text:String)

    fun resendVisibility(resendVisibility: Boolean)

}
