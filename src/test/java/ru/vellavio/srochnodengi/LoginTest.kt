package ru.vellavio.srochnodengi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun freshLoginReachesMainScreen() {
        val main = Host.login("79001234567")
        assertEquals("1234", com.orhanobut.hawk.Hawk.get<String>(SharedPreferenceInteractor.Preferences.PIN_CODE.name))
        main.hashCode()
    }
}
