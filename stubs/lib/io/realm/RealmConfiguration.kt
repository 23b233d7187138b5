// Stand-in for Realm Java (io.realm.RealmConfiguration): names the in-memory store a Realm opens
// and carries its schema version and migration.
package io.realm

class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {
    /** Where Realm would keep the file; the stand-in keeps the data in memory under this name. */
    val path: String get() = realmFileName

    override fun equals(other: Any?) = other is RealmConfiguration && other.realmFileName == realmFileName &&
        other.schemaVersion == schemaVersion && other.migration == migration

    override fun hashCode() = realmFileName.hashCode()

    override fun toString() = "realmFileName: $realmFileName, schemaVersion: $schemaVersion"

    /**
     * This builds before Realm.init too. Realm's Builder throws IllegalStateException until init
     * is called.
     */
    class Builder {
        private var fileName = DEFAULT_REALM_NAME
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            fileName = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder {
            this.migration = migration
            return this
        }

        fun build() = RealmConfiguration(fileName, schemaVersion, migration)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
    }
}
