package ru.vellavio.srochnodengi.ui.splash

import ru.vellavio.srochnodengi.common.BaseView

/**
 * интерфейс вида сплэш скрина
 */
interface SplashView : BaseView
