/*
 * Profile tab view: BaseView's commands plus setProfileInfo, which shows the loaded ProfileModel.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.data.model.ProfileModel

interface ProfileInfoTabView : BaseView {

    fun setProfileInfo(profileModel: ProfileModel)


}
