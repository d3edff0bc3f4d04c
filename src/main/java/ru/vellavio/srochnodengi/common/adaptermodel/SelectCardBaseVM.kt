/*
 * Empty marker interface implemented by CardItemVM, SelectCardAddVM and SelectCardTitleVM.
 */
package ru.vellavio.srochnodengi.common.adaptermodel

interface SelectCardBaseVM {
}
