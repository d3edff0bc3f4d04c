/*
 * Builds a ProfileModel from a profile response by creating an empty model and copying email, name
 * and phone onto it.
 */
package ru.vellavio.srochnodengi.data.mapper

import ru.vellavio.srochnodengi.data.mapper.interfaces.ProfileInfoMapper
import ru.vellavio.srochnodengi.data.model.ProfileModel
import ru.vellavio.srochnodengi.server.response.ProfileResp

class ProfileInfoMapperImp : ProfileInfoMapper() {
    override fun mapFrom(type: ProfileResp): ProfileModel =
        ProfileModel().apply {
            email = type.email
            name = type.name
            phone = type.phone

        }
}
