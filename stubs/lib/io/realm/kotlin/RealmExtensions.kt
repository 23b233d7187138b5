// Stand-in for Realm's Kotlin extensions (io.realm.kotlin): where<T>() and oneOf, the Kotlin names
// for Realm.where(Class) and RealmQuery.in (one numeric oneOf, so that arrayOf(3, 2) resolves).
package io.realm.kotlin

import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import java.util.Date

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out String?>, casing: Case = Case.SENSITIVE): RealmQuery<T> =
    this.`in`(propertyName, value, casing)

/** Numbers of any type (Int, Long, Short, Byte, Double, Float) compare by value. */
fun <T, N : Number> RealmQuery<T>.oneOf(propertyName: String, value: Array<out N?>): RealmQuery<T> =
    this.`in`(propertyName, value)

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Boolean?>): RealmQuery<T> = this.`in`(propertyName, value)

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Date?>): RealmQuery<T> = this.`in`(propertyName, value)
