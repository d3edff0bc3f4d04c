/*
 * Persists session settings in two stores: Hawk holds the token, PIN, phone, public id, the two
 * PIN flags and the cached banner, while RxSharedPreferences holds the push-token-changed flag and
 * the device id, and exposes both as observables. Each value has a get/set function pair, and most
 * also have a property wrapper that calls those functions. clearPreferences resets the Hawk values
 * and the push flag but leaves the device id alone.
 */
package ru.vellavio.srochnodengi.common.interactors

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable

import java.util.UUID

import ru.vellavio.srochnodengi.data.model.BannerModel

/**
 * prefs backs only the push flag and the device id; every other value goes through Hawk's static
 * API.
 */
class SharedPreferenceInteractor(private val prefs : RxSharedPreferences) {

    /**
     * Enum names are used as storage keys in both stores, so renaming a constant leaves any value
     * stored under the old name unread.
     */
    enum class Preferences {
        USER_TOKEN, PUBLIC_ID, PIN_CODE, SKIP_PIN, SAVE_PIN, PUSH_TOKEN_CHANGED, DEVICE_ID, USER_PHONE, BANNER
    }

    fun getToken() : String{
        // Hawk.get returns the given default when the key is absent, so a missing token and a
        // cleared one read the same.
        return Hawk.get(Preferences.USER_TOKEN.name, "")
    }

    fun setToken(token:String) : Boolean{
        return Hawk.put(Preferences.USER_TOKEN.name, token)
    }

    fun getPin() : String{
        return Hawk.get(Preferences.PIN_CODE.name, "")
    }

    fun setPin(pin:String) : Boolean{
        return Hawk.put(Preferences.PIN_CODE.name, pin)
    }

    fun getPhone() : String{
        return Hawk.get(Preferences.USER_PHONE.name, "")
    }

    fun setPhone(phone:String) : Boolean{
        return Hawk.put(Preferences.USER_PHONE.name, phone)
    }

    fun getPublicID() : String{
        return Hawk.get(Preferences.PUBLIC_ID.name, "")
    }

    fun setPublicID(publicId:String) : Boolean{
        return Hawk.put(Preferences.PUBLIC_ID.name, publicId)
    }

    fun getSkipPin() : Boolean{
        return Hawk.get(Preferences.SKIP_PIN.name, false)
    }

    fun setSkipPin(b:Boolean) : Boolean{
        return Hawk.put(Preferences.SKIP_PIN.name, b)
    }

    fun getSavePin() : Boolean{
        return Hawk.get(Preferences.SAVE_PIN.name, false)
    }

    fun setSavePin(b:Boolean) : Boolean{
        return Hawk.put(Preferences.SAVE_PIN.name, b)
    }

    fun getBanner() : BannerModel{
        // With nothing stored this returns a fresh createFakeInstance(), the same placeholder that
        // clearPreferences and removeCachedBanner write, so callers see one "no banner" value
        // either way.
        return Hawk.get(Preferences.BANNER.name, BannerModel.createFakeInstance())
    }

    fun setBanner(banner: BannerModel) : Boolean{
        return Hawk.put(Preferences.BANNER.name, banner)
    }

    // Property forms of the accessors above, for callers that read and assign them as properties.
    @get:JvmName("tokenValue") val token: String get() = getToken()
    /**
     * JvmName renames the accessors because their default JVM names, getPin and setPin, would
     * clash with the explicit functions that have the same signatures.
     */
    @get:JvmName("pinValue") @set:JvmName("pinValue") var pin: String get() = getPin(); set(v) { setPin(v) }
    @get:JvmName("phoneValue") val phone: String get() = getPhone()
    @get:JvmName("skipPinValue") @set:JvmName("skipPinValue") var skipPin: Boolean get() = getSkipPin(); set(v) { setSkipPin(v) }
    @get:JvmName("savePinValue") @set:JvmName("savePinValue") var savePin: Boolean get() = getSavePin(); set(v) { setSavePin(v) }
    @get:JvmName("bannerValue") @set:JvmName("bannerValue") var banner: BannerModel get() = getBanner(); set(v) { setBanner(v) }

    fun clearPreferences(){
        setToken("")
        setPin("")
        setPublicID("")
        setSkipPin(false)
        setSavePin(false)
        setPhone("")
        setBanner(BannerModel.createFakeInstance())
        // The push flag is set to true here rather than its false default, which notifies
        // subscribers of pushTokenChangedObservable.
        setPushTokenChanged(true)
    }

    fun removeCachedBanner(){
        setBanner(BannerModel.createFakeInstance())
    }

    /**
     * asObservable emits the stored value on subscribe and again on every later set.
     */
    val pushTokenChangedObservable: Observable<Boolean> = pushTokenChanged().asObservable()

    fun getPushTokenChanged() : Boolean{
        return  pushTokenChanged().get()
    }

    fun setPushTokenChanged(value : Boolean){
        pushTokenChanged().set(value)
    }

    @get:JvmName("pushTokenChangedValue") @set:JvmName("pushTokenChangedValue")
    var isPushTokenChanged: Boolean get() = getPushTokenChanged(); set(v) { setPushTokenChanged(v) }

    /**
     * Each call creates a new Preference, but all of them share one key, so reads, writes and the
     * observable see the same value.
     */
    private fun pushTokenChanged(): Preference<Boolean> =
            prefs.getBoolean(Preferences.PUSH_TOKEN_CHANGED.name, false)

    /**
     * Initialising this calls deviceId(), so an id is generated and stored as soon as the
     * interactor is constructed.
     */
    val deviceIdObservable: Observable<String> = deviceId().asObservable()

    fun getDeviceId() : String{
        return  deviceId().get()
    }

    fun setDeviceId(value : String){
        deviceId().set(value)
    }

    // Generates and stores a random device id the first time it is requested
    private fun deviceId(): Preference<String> {
        var result = prefs.getString(Preferences.DEVICE_ID.name, "").get()
        // An empty stored value means no id yet, so setDeviceId("") makes the next call generate a
        // new one.
        if (result.isEmpty()) {
            result = UUID.randomUUID().toString()
            prefs.getString(Preferences.DEVICE_ID.name, "").set(result)
        }
        return prefs.getString(Preferences.DEVICE_ID.name, "")
    }

}
