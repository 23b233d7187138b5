// Stand-in for Realm Java (io.realm.RealmObject): base class of the models. A managed object is the
// instance kept by the in-memory store; the static forms serve RealmModel classes.
package io.realm

abstract class RealmObject : RealmModel {
    /** Set while this instance is kept by a store (also after it was deleted from it). */
    @Transient
    internal var realmState: ManagedState? = null

    /** Unmanaged objects are always valid; managed ones until they are deleted. */
    val isValid: Boolean get() = isValid(this)

    val isManaged: Boolean get() = isManaged(this)

    val isLoaded: Boolean get() = true

    fun load(): Boolean = true

    /** The calling thread's Realm of this object, null when unmanaged. */
    val realm: Realm? get() = getRealm(this)

    fun deleteFromRealm() = deleteFromRealm(this)

    // Realm declares these as <E extends RealmModel> addChangeListener(RealmObjectChangeListener<E>);
    // the projections let Kotlin lambdas, whose E cannot be inferred, be passed as well.
    fun addChangeListener(listener: RealmObjectChangeListener<out RealmModel>) = addChangeListener(this, listener)

    fun addChangeListener(listener: RealmChangeListener<out RealmModel>) = addChangeListener(this, listener)

    fun removeChangeListener(listener: RealmObjectChangeListener<out RealmModel>) = removeChangeListener(this, listener)

    fun removeChangeListener(listener: RealmChangeListener<out RealmModel>) = removeChangeListener(this, listener)

    fun removeAllChangeListeners() = removeAllChangeListeners(this)

    companion object {
        @JvmStatic
        fun isValid(obj: RealmModel?): Boolean {
            if (obj == null) return false
            val state = Models.stateOf(obj) ?: return true
            return !state.deleted
        }

        @JvmStatic
        fun isManaged(obj: RealmModel?): Boolean = obj != null && Models.stateOf(obj) != null

        @JvmStatic
        fun isLoaded(obj: RealmModel?): Boolean = true

        @JvmStatic
        fun getRealm(obj: RealmModel?): Realm? {
            val state = (if (obj == null) null else Models.stateOf(obj)) ?: return null
            if (state.deleted) throw IllegalStateException("the object is already deleted.")
            return Realm.instanceFor(state.store)
        }

        @JvmStatic
        fun deleteFromRealm(obj: RealmModel) {
            val state = Models.stateOf(obj)
                ?: throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
            if (state.deleted)
                throw IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()")
            if (!state.store.inWrite)
                throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
            state.store.remove(listOf(obj))
        }

        @JvmStatic
        fun <E : RealmModel> addChangeListener(obj: E, listener: RealmObjectChangeListener<*>) = addListener(obj, listener)

        @JvmStatic
        fun <E : RealmModel> addChangeListener(obj: E, listener: RealmChangeListener<*>) = addListener(obj, listener)

        @JvmStatic
        fun <E : RealmModel> removeChangeListener(obj: E, listener: RealmObjectChangeListener<*>) = removeListener(obj, listener)

        @JvmStatic
        fun <E : RealmModel> removeChangeListener(obj: E, listener: RealmChangeListener<*>) = removeListener(obj, listener)

        @JvmStatic
        fun <E : RealmModel> removeAllChangeListeners(obj: E) = removeListener(obj, null)

        // Listeners are added on any thread here. Realm throws IllegalStateException on a thread
        // without a Looper.
        private fun addListener(obj: RealmModel, listener: Any) {
            val state = Models.stateOf(obj)
                ?: throw IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)")
            if (state.deleted) throw IllegalStateException("Cannot add listener to an invalid RealmObject.")
            Realm.instanceFor(state.store).addObjectListener(obj, listener)
        }

        private fun removeListener(obj: RealmModel, listener: Any?) {
            // An unmanaged object is ignored here. Realm throws IllegalArgumentException for it.
            val state = Models.stateOf(obj) ?: return
            state.store.openInstances.toList().forEach { it.removeObjectListener(obj, listener) }
        }
    }
}
