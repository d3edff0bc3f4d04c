/*
 * Declares what the prolongation-term screen must handle: a limit that may be null, shown with its
 * loan, and a flag saying whether prolongation is available.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface ProlongationTermView : BaseView {
    fun initLimit(prolongationLimit: LoanLimitModel?, loan: LoanDetailResponse)

    fun prolongationAvailable(isProlongationAvailable: Boolean)
}
