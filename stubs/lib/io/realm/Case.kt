// Stand-in for Realm Java (io.realm.Case): case sensitivity of the string conditions of RealmQuery.
package io.realm

enum class Case {
    SENSITIVE,
    INSENSITIVE
}
