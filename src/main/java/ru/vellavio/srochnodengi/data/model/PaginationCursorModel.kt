/*
 * Holds the next and previous page cursors, either of which may be null.
 */
package ru.vellavio.srochnodengi.data.model

class PaginationCursorModel (
    var nextPage: String?,
    var previousPage: String?
)
