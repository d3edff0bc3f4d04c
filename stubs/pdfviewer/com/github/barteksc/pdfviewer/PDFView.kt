// Stand-in for the barteksc PDF viewer (its served fork needs native pdfium): opens the document and counts its pages.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import java.io.IOException

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var pageCount = 0
        private set

    fun fromUri(uri: Uri) = Configurator(uri)

    inner class Configurator(private val uri: Uri) {
        fun load() {
            try {
                val text = context.contentResolver.openInputStream(uri)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
                pageCount = Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(text).count()
            } catch (e: IOException) {
                Log.e("PDFView", "Cannot open $uri", e)
            }
        }
    }
}
