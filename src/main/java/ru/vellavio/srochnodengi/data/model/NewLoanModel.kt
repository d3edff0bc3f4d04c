/*
 * Serializable record of a new loan request: summ, day, percent and date are val and fixed after
 * creation, while the card, protection and flag fields are var and can be changed later.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable
import org.joda.time.DateTime

data class NewLoanModel(val summ: Double,
                        val day: Int,
                        val percent: Double,
                        val date: DateTime,
                        var cardId: Int,
                        var protectionId: Int,
                        var protection: Double,
                        var isProtectionSuccessful: Boolean = false, //успешно ли была произведена защита
                        var birthdayActionIsAvailable: Boolean = false
) : Serializable
