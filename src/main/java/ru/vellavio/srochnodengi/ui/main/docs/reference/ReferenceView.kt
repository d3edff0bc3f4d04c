/*
 * Screen contract with no members beyond BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference

import ru.vellavio.srochnodengi.common.BaseView

interface ReferenceView : BaseView
