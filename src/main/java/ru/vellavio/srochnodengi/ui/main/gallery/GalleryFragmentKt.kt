/*
 * Holds the upper-case file extensions the gallery lists; only JPG.
 */
@file:JvmName("GalleryFragmentKt")

package ru.vellavio.srochnodengi.ui.main.gallery

val EXTENSION_WHITELIST = arrayOf("JPG")
