/*
 * Response type with no properties, so no fields of a parsed body are kept.
 */
package ru.vellavio.srochnodengi.server.response

class EmptyResponse
