/*
 * Declares a class with no properties or members.
 */
package ru.vellavio.srochnodengi.data.model

class LoanIncrease(
)
