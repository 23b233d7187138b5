/*
 * Extensions that open the default shared preferences of a Context and write or remove single
 * entries in any SharedPreferences. Each write gets a fresh editor through the private editor
 * property, makes one change and calls apply, so memory updates at once and the disk write happens
 * asynchronously.
 */
package nl.selvalia.selvalia_extensions

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

fun Context.sharedPreferences(): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(this)
}

fun SharedPreferences.clear() {
    editor.clear().apply()
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    editor.putBoolean(key, value).apply()
}

fun SharedPreferences.putFloat(key: String, value: Float) {
    editor.putFloat(key, value).apply()
}

fun SharedPreferences.putInt(key: String, value: Int) {
    editor.putInt(key, value).apply()
}

fun SharedPreferences.putLong(key: String, value: Long) {
    editor.putLong(key, value).apply()
}

fun SharedPreferences.putString(key: String, value: String?) {
    editor.putString(key, value).apply()
}

fun SharedPreferences.putStringSet(key: String, values: Set<String>?) {
    editor.putStringSet(key, values).apply()
}

fun SharedPreferences.remove(key: String) {
    editor.remove(key).apply()
}

/**
 * This is a getter, not a stored field, so every access calls edit() again and two writes through
 * it land on separate editors.
 */
private val SharedPreferences.editor: SharedPreferences.Editor get() = edit()
