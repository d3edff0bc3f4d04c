/*
 * Lets code reach a Cicerone Router without knowing where that router comes from.
 */
package ru.vellavio.srochnodengi.common

import ru.terrakok.cicerone.Router

interface RouterProvider {
    val router : Router
}
