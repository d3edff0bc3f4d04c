/*
 * Empty marker interface implemented by CardItemVM and CardNewItemVM, so one list can hold both.
 */
package ru.vellavio.srochnodengi.common.adaptermodel

interface CardBaseVM
