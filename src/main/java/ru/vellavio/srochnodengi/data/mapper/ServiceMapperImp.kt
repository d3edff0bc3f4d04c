/*
 * Turns a list of service responses into service models, one model per response in the same order,
 * and converts each service's nested option list the same way through private helpers.
 */
package ru.vellavio.srochnodengi.data.mapper

import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.server.response.ServiceResponse

class ServiceMapperImp : ServiceMapper() {
    override fun mapFrom(type: List<ServiceResponse>): List<ServiceModel> {

        val list = mutableListOf<ServiceModel>()
        type.forEach {
            list.add(mapServiceElement(it))
        }
        // Returns a read-only copy of the accumulated list; an empty input yields an empty list.
        return list.toList()
    }

    private fun mapServiceElement(type: ServiceResponse) : ServiceModel = ServiceModel().apply {
        this.serviceId = type.serviceId
        this.name = type.name
        this.priority = type.priority
        this.buttonName = type.buttonName
        // Options are mapped element by element, keeping their order.
        options = mapServiceOptions(type.options)
    }

    private fun mapServiceOptions(type: List<ServiceResponse.Option>): List<ServiceModel.Option> {
        val list = mutableListOf<ServiceModel.Option>()
        type.forEach { option ->
            list.add(mapServiceOptionElement(option))
        }
        // Here the mutable list itself is returned, typed as read-only.
        return list
    }

   private fun mapServiceOptionElement(type: ServiceResponse.Option): ServiceModel.Option = ServiceModel.Option().apply {
       this.id = type.id
       this.name = type.name
       this.description = type.description
       this.descriptionLong = type.descriptionLong
       this.priority = type.priority
       this.price = type.price
       this.days = type.days
    }


}
