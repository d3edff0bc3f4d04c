/*
 * Marker view for the profile screen; it adds no commands beyond BaseView's.
 */
package ru.vellavio.srochnodengi.ui.main.profile

import ru.vellavio.srochnodengi.common.BaseView

interface ProfileView : BaseView {

}
