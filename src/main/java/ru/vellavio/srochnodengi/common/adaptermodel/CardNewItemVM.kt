/*
 * An item implementing CardBaseVM that has no members, so it carries no card data.
 */
package ru.vellavio.srochnodengi.common.adaptermodel

class CardNewItemVM : CardBaseVM  {

}
