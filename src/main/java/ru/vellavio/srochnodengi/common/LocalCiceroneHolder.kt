/*
 * Keeps one Cicerone per container tag. Each one is created on the first request and reused
 * afterwards, so each container keeps its own router and navigation state.
 */
package ru.vellavio.srochnodengi.common

import java.util.HashMap

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

class LocalCiceroneHolder {
    private val containers = HashMap<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> {
        if (!containers.containsKey(containerTag)) {
            val cicerone = Cicerone.create()
            containers[containerTag] = cicerone
        }
        // The non-null assertion holds because a missing key was inserted just above.
        return containers[containerTag]!!
    }
}
