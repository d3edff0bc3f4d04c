/*
 * Converts a loan limit server response into a LoanLimitModel field by field.
 */
package ru.vellavio.srochnodengi.data.mapper

import ru.vellavio.srochnodengi.data.mapper.interfaces.LoanLimitMapper
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.LoanLimitResp

class LoanLimitMapperImp : LoanLimitMapper(){

    override fun mapFrom(resp: LoanLimitResp): LoanLimitModel {
        val paymentVariation = resp.paymentVariation
        // A null payment variation becomes an empty list.
        val list = paymentVariation ?: listOf()
        // Arguments are positional, so any reordering must follow the LoanLimitModel constructor
        // order.
        return LoanLimitModel(
            resp.type,
            resp.minDays,
            resp.maxDays,
            resp.stepDays,
            resp.minSum,
            resp.maxSum,
            resp.stepSum,
            resp.procent,
            list
        )
    }
}
