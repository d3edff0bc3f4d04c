/*
 * Binds the generic mapper to profile responses and models as an extendable base class.
 */
package ru.vellavio.srochnodengi.data.mapper.interfaces

import ru.vellavio.srochnodengi.data.mapper.base.EntityMapper
import ru.vellavio.srochnodengi.data.model.ProfileModel
import ru.vellavio.srochnodengi.server.response.ProfileResp

abstract class ProfileInfoMapper :
    EntityMapper<ProfileResp, ProfileModel>
