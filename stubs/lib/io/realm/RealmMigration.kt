// Stand-in for Realm Java (io.realm.RealmMigration / DynamicRealm): the in-memory Realm calls the
// migration when a store is opened again with a higher schema version. The store's schema is the
// model classes themselves, so DynamicRealm only tells which Realm and version are migrated.
package io.realm

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

/**
 * Lacks Realm's schema and query methods.
 */
class DynamicRealm internal constructor(
    val configuration: RealmConfiguration,
    private val store: RealmStore
) {
    val version: Long get() = store.schemaVersion

    val path: String get() = configuration.path
}
