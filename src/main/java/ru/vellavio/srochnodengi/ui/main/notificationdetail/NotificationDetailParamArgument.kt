package ru.vellavio.srochnodengi.ui.main.notificationdetail

import androidx.fragment.app.Fragment

// Reads the Param argument from the fragment's bundle, falling back to the default value
class NotificationDetailParamArgument(private val key: String, private val defaultValue: Any?) :
    (Fragment) -> NotificationDetailFragment.Param {

    override fun invoke(thisRef: Fragment) =
        (thisRef.arguments?.get(key) ?: defaultValue)
            .let {
                // A stored value of another type throws with the key named; null passes this check
                // but then fails the cast to non-null Param.
                if (it != null && it !is NotificationDetailFragment.Param) throw ClassCastException("Property $key has different class type")
                it as NotificationDetailFragment.Param
            }
}
