/*
 * Marker view contract for the camera screen, adding nothing to BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.camerax

import ru.vellavio.srochnodengi.common.BaseView

interface CameraXView : BaseView {
}
