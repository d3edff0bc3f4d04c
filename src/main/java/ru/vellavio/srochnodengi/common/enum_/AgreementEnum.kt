/*
 * Two constants, MAIN and ADDITIONAL, with no fields or behaviour of their own.
 */
package ru.vellavio.srochnodengi.common.enum_

enum class AgreementEnum {
        MAIN, ADDITIONAL
}
