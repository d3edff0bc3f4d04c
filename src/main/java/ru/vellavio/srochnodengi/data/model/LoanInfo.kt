/*
 * Holds one loan request's parameters in a mutable class whose fields all have defaults, so it can
 * be created empty and filled in step by step; nested data classes carry a chosen service option
 * and its price.
 */
package ru.vellavio.srochnodengi.data.model

import ru.vellavio.srochnodengi.common.enum_.LoanType

class LoanInfo(
    var days: Int = 0,
    var amount: Double = 0.0,
    var card: String = "",
    var type: LoanType = LoanType.ADD_SUM,
    var platform: String = "2",
    var servicesNew: ServiceNew? = null,
    var protection: Service2? = null,
    var percent: Double = 0.0,
    var email: String = "",
    var interestRate: Double = 0.0,
    var payCount: Int = 1,
    var countDay: Int = 0,
    var payout: Double = 0.0
) {
    data class ServiceNew(
        val serviceId:Int,
        val optionId: Int,
        val price:Double
    )

    data class Service(
        val id: Int,
        val option: Option
    ) {
        data class Option(
            val id: Int,
            val price: Int
        )
    }

    /**
     * Unlike Service, this option's price is a mutable Double, so it can be changed after
     * creation.
     */
    data class Service2(
        val serviceId: Int,
        val option2: Option2
    ){
        data class Option2(
            val id: Int,
            var price: Double
        )
    }
}
