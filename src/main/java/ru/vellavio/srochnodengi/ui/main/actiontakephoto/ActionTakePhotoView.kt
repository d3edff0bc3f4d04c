/*
 * An empty view contract; the screen uses only the calls inherited from BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.actiontakephoto

import ru.vellavio.srochnodengi.common.BaseView

interface ActionTakePhotoView : BaseView {

}
