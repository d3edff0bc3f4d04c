/*
 * Authorization screen contract; it adds nothing beyond BaseView's commands.
 */
package ru.vellavio.srochnodengi.ui.start.authorization

import ru.vellavio.srochnodengi.common.BaseView

interface AuthorizationView : BaseView
