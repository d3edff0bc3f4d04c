/*
 * A class with no members; instances hold nothing beyond their type.
 */
package ru.vellavio.srochnodengi.common.events

class TokenError
