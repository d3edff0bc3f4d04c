/*
 * Screen contract for service details, which adds nothing to BaseView's methods.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails

import ru.vellavio.srochnodengi.common.BaseView

interface ServiceDetailsView: BaseView {
}
