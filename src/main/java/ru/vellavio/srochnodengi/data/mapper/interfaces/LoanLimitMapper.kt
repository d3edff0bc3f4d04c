/*
 * Binds the generic mapper to loan limit responses and models as an extendable base.
 */
package ru.vellavio.srochnodengi.data.mapper.interfaces

import ru.vellavio.srochnodengi.data.mapper.base.EntityMapper
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.LoanLimitResp

abstract class LoanLimitMapper :
    EntityMapper<LoanLimitResp, LoanLimitModel>
