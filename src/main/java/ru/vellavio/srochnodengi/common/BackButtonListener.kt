package ru.vellavio.srochnodengi.common

interface BackButtonListener {

    /**
     * True when the fragment has handled Back itself.
     */
    fun onBackPressed(): Boolean
}
