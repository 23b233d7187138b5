// Stand-in for Realm Java (io.realm.Sort): sort direction of RealmQuery/RealmResults.sort.
package io.realm

/**
 * Lacks Realm's getValue().
 */
enum class Sort {
    ASCENDING,
    DESCENDING
}
