package com.selvalia.timesquare.models.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Named by the default configuration (schema version 20). The store starts empty at version 20,
 * so there is no older schema to migrate from.
 */
class Migration : RealmMigration {
    /**
     * Realm calls this only when the stored schema version is lower than the configured one. Later
     * schema changes need their steps here.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
