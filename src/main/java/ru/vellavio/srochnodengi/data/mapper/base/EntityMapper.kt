/*
 * Generic converter; its list variant applies mapFrom to each element.
 */
package ru.vellavio.srochnodengi.data.mapper.base

interface EntityMapper<in From, out To> {

    fun mapFrom(type: From): To

    fun mapFromList(type: List<From>): List<To> {
        return type.map { mapFrom(it) }
    }
}
