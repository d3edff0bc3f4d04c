/*
 * A service with its display fields and a list of priced options; every field except options is
 * nullable.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable

/**
 * Serializable, so models and their options can travel in a Bundle.
 */
class ServiceModel : Serializable {
    var serviceId: Int? = null
    var name: String? = null
    var priority: Int? = null
    var buttonName: String? = null
    /**
     * An empty default lets code iterate options without a null check.
     */
    var options: List<Option> = emptyList()

    class Option : Serializable {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var descriptionLong: String? = null
        var priority: Int? = null
        var price: Double? = null
        var days: Int? = null
    }
}
