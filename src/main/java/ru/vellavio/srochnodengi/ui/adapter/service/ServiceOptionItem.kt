/*
 * Declares an empty marker interface with no members to implement.
 */
package ru.vellavio.srochnodengi.ui.adapter.service

interface ServiceOptionItem
