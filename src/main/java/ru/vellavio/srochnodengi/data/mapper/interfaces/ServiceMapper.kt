/*
 * Binds the generic mapper to whole lists of service responses and models, not single elements.
 */
package ru.vellavio.srochnodengi.data.mapper.interfaces

import ru.vellavio.srochnodengi.data.mapper.base.EntityMapper
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.server.response.ServiceResponse

abstract class ServiceMapper :
    EntityMapper<List<ServiceResponse>, List<ServiceModel>>
