/*
 * Screen contract for StartActivity: system-bar mode and handing off to MainActivity, plus
 * BaseView's calls.
 */
package ru.vellavio.srochnodengi.ui.start

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.notification.PushModel

interface StartView : BaseView {
    fun switchFullScreen(isFull: Boolean)
    fun startMainActivity(pushModel: PushModel?)
}
