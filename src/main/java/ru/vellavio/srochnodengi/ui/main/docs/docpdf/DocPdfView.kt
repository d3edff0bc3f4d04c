/*
 * Document viewer contract: only BaseView's progress, message and keyboard calls.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf

import ru.vellavio.srochnodengi.common.BaseView

interface DocPdfView : BaseView
