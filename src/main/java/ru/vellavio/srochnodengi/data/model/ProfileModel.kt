/*
 * Mutable holder for profile email, name and phone; any may be null.
 */
package ru.vellavio.srochnodengi.data.model

class ProfileModel {
    var email: String? = null
    var name: String? = null
    var phone: String? = null
}
