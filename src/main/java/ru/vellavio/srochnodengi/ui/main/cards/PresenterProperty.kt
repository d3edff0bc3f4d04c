/*
 * Gives Kotlin reflection a mutable, receiver-bound handle on CardsTabFragment's presenter. get
 * and set cast boundReceiver to the fragment, and owner, name and signature describe the property.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the presenter property of a CardsTabFragment
internal class PresenterProperty(receiver: CardsTabFragment) : MutablePropertyReference0(receiver) {
    override fun get(): Any {
        return (boundReceiver as CardsTabFragment).presenter
    }

    override fun set(value: Any?) {
        (boundReceiver as CardsTabFragment).presenter = value as CardsTabPresenter
    }

    override val name: String
        get() = "presenter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CardsTabFragment::class.java)
    }

    override fun getSignature(): String {
        // This is a JVM descriptor for the getter, made of its name, empty parameters and
        // CardsTabPresenter return type.
        return "getPresenter()Lru/vellavio/srochnodengi/ui/main/cards/CardsTabPresenter;"
    }
}
