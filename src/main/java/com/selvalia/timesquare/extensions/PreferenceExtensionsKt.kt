/*
 * Typed getters and setters over SharedPreferences hold app state: a generated install id,
 * registration and tooltip flags, a festival id, a push token and per-festival access tokens.
 * Writes go through put and remove helpers from an extension library. A separate file under a
 * fixed name holds encrypted preferences; it is created with a Keystore master key and wiped by
 * clearing that same file.
 */
package com.selvalia.timesquare.extensions

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.messaging.FirebaseMessaging
import com.selvalia.timesquare.models.realm.festival.Festival
import java.util.UUID
import nl.selvalia.selvalia_extensions.putBoolean
import nl.selvalia.selvalia_extensions.putLong
import nl.selvalia.selvalia_extensions.putString
import nl.selvalia.selvalia_extensions.remove

/**
 * The first call stores a random UUID under appGUID, then reads it back so the caller gets the
 * persisted value. Later calls return it unchanged.
 */
fun SharedPreferences.getAppUser(): String {
    var user = getString("appGUID", "")!!
    if (user.isBlank()) {
        putString("appGUID", UUID.randomUUID().toString())
        user = getString("appGUID", "")!!
    }
    return user
}

/**
 * Keys are encrypted with deterministic AES-SIV so lookups by name still work, and values with
 * AES-GCM. Both use a master key from the Android Keystore that is created on first use.
 */
fun Context.encryptedSharedPreferences(): SharedPreferences {
    return EncryptedSharedPreferences.create(
        "encryptedSharedPrefs",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        applicationContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
}

/**
 * Clears the entries of the encrypted file by opening it as plain preferences. The master key is
 * kept, and apply writes asynchronously.
 */
fun Context.deleteEncryptedSharedPreferences() {
    getSharedPreferences("encryptedSharedPrefs", Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply()
}

fun SharedPreferences.appUserisRegistered(): Boolean {
    return getBoolean("appUserRegistered", false)
}

fun SharedPreferences.setAppUserIsRegistered(set: Boolean) {
    putBoolean("appUserRegistered", set)
}

/**
 * Asynchronous: the callback runs once FCM returns its current token. It gets true only when that
 * token equals the stored one; an unset stored token reads as empty, and a failed lookup reports
 * false.
 */
fun SharedPreferences.isFirebasePushTokenRegisteredAndUpToDate(callback: (Boolean) -> Unit) {
    FirebaseMessaging.getInstance()
        .token
        .addOnSuccessListener { task -> callback(getFirebasePushToken() == task) }
        .addOnFailureListener { callback(false) }
}

fun SharedPreferences.setFirebasePushToken(token: String) = putString("firebasePushToken", token)

fun SharedPreferences.getFirebasePushToken(): String = getString("firebasePushToken", "")!!

fun SharedPreferences.isUpgradedToReboot(): Boolean = getBoolean("upgradedToReboot", false)

fun SharedPreferences.setUpgradedToReboot(registered: Boolean) {
    putBoolean("upgradedToReboot", registered)
}

fun SharedPreferences.toolTipsAreShown(): Boolean = getBoolean("tooltipsShown", false)

fun SharedPreferences.setToolTipsAreShown(shown: Boolean) = putBoolean("tooltipsShown", shown)

fun SharedPreferences.timetableToolTipsAreShown(): Boolean = getBoolean("timetableTooltipsShown", false)

fun SharedPreferences.setTimetableToolTipsAreShown(shown: Boolean) = putBoolean("timetableTooltipsShown", shown)

/**
 * Returns -1 when no id has been saved.
 */
fun SharedPreferences.getSeparateAppFestivalId(): Long = getLong("separateAppFestivalId", -1L)

fun SharedPreferences.setSeparateAppFestivalId(festivalId: Long) = putLong("separateAppFestivalId", festivalId)

fun SharedPreferences.isDekmantelPushSettingsUpdated(): Boolean = getBoolean("dekmantelPushSettingsUpdated", false)

fun SharedPreferences.setDekmantelPushSettingsUpdated(updated: Boolean) = putBoolean("dekmantelPushSettingsUpdated", updated)

/**
 * Each festival's token is stored under its own key; for example, festival id 7 maps to
 * delegatesAccessToken-7.
 */
private fun delegatesAccessTokenKey(festival: Festival) = "delegatesAccessToken-${festival.id}"

fun SharedPreferences.getDelegatesAccessToken(festival: Festival): String? = getString(delegatesAccessTokenKey(festival), null)

fun SharedPreferences.setDelegatesAccessToken(festival: Festival, accessToken: String) =
    putString(delegatesAccessTokenKey(festival), accessToken)

fun SharedPreferences.removeDelegatesAccessToken(festival: Festival) =
    remove(delegatesAccessTokenKey(festival))
