// Stand-in for Realm Java (io.realm.annotations): the model field annotations. The in-memory store
// reads them by reflection: @PrimaryKey keys insertOrUpdate/copyToRealmOrUpdate, @Ignore keeps a
// field out of the stored and copied values; @Index and @Required are accepted as markers.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Index

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
