/*
 * A SelectCardBaseVM item that has no members and carries no data; only its type tells it apart.
 */
package ru.vellavio.srochnodengi.common.adaptermodel

class SelectCardAddVM : SelectCardBaseVM{
}
