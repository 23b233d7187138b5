// Stand-in for Realm Java (io.realm.exceptions): the exceptions the in-memory Realm throws.
package io.realm.exceptions

open class RealmException : RuntimeException {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, exception: Throwable?) : super(detailMessage, exception)
}

/** Thrown when an object is added with a primary key value that is already stored. */
class RealmPrimaryKeyConstraintException(detailMessage: String) : RealmException(detailMessage)
