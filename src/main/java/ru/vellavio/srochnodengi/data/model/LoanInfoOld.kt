package ru.vellavio.srochnodengi.data.model

import org.joda.time.DateTime

import ru.vellavio.srochnodengi.common.enum_.LoanType

/**
 * Being sealed, a when over the three subclasses needs no else branch. Each subclass only defaults
 * its loanType, and the constructor accepts any value, so loanType need not match the subclass.
 */
sealed class LoanInfoOld {
    
    //Доп. сумма
    data class LoanIncreased(
            var summ: Double, //Сумма
            var days: Int, //Кол-во дней

            var percent: Double, //Процент

            val loanType: LoanType = LoanType.ADD_SUM //Тип кредита
    ) : LoanInfoOld()

    //Продление займа
    data class LoanProlonged(
            var summ: Double, //Сумма
            var days: Int, //Кол-во дней

            var percent: Double, //Процент

            val loanType: LoanType = LoanType.PROLONGATION //Тип кредита
    ) : LoanInfoOld()

    //Создание нового займа
    data class LoanNew(
            var summ: Double, //Сумма
            var days: Int, //Кол-во дней

            var percent: Double, //Процент
            var date: DateTime, //Дата получения

            val isBirthdayAvailable: Boolean,

            var cardId: Int, //ID (Cards)

            val loanType: LoanType = LoanType.NEW_LOAN //Тип кредита
    ) : LoanInfoOld()


}
