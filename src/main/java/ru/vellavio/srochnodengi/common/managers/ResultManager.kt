/*
 * Holds one shared ResultObject that carries the list of selected terms items.
 */
package ru.vellavio.srochnodengi.common.managers

import ru.vellavio.srochnodengi.common.ResultObject
import ru.vellavio.srochnodengi.ui.adapter.AdditionalDelegate

class ResultManager {
    val termsSelection = ResultObject<List<AdditionalDelegate.AdditionalItem>>()
}
