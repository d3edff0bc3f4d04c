/*
 * Key for the push JSON in message data and in the launch intent extras.
 */
package ru.vellavio.srochnodengi.notification

object PushObject {
    const val PUSH_DATA = "data"
}
