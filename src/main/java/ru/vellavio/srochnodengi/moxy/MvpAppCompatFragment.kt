/*
 * The alias lets project code name Moxy's MvpAppCompatFragment through this package.
 */
package ru.vellavio.srochnodengi.moxy

typealias MvpAppCompatFragment = com.arellomobile.mvp.MvpAppCompatFragment
