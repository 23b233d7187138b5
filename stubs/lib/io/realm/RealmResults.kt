// Stand-in for Realm Java (io.realm.RealmResults): the live result list of a RealmQuery. It re-runs
// its query whenever the in-memory store has changed, and its listeners are called after each
// commit that added, removed, reordered or changed objects in it.
package io.realm

import java.util.Date

class RealmResults<E> internal constructor(
    private val realm: Realm,
    private val clazz: Class<*>,
    private val spec: QuerySpec<E>
) : AbstractList<E>() {
    private var cached: List<E> = emptyList()
    private var cachedVersion = -1L

    private val listeners = ArrayList<Any>()
    /** The contents the listeners last saw. */
    private var delivered: List<E> = emptyList()

    /** The current contents (the query re-runs when the store changed since the last run). */
    @Synchronized
    internal fun snapshot(): List<E> {
        val version = spec.store.version
        if (version != cachedVersion) {
            cached = spec.run()
            cachedVersion = version
        }
        return cached
    }

    override val size: Int get() = snapshot().size

    override fun get(index: Int): E = snapshot()[index]

    /** Iterates over the contents as they were when iteration started, as Realm's iterators do. */
    override fun iterator(): Iterator<E> = snapshot().iterator()

    val isValid: Boolean get() = !realm.isClosed

    val isManaged: Boolean get() = true

    /**
     * Always true in this stub; in Realm Java, results of an asynchronous query report false until
     * the query has finished.
     */
    val isLoaded: Boolean get() = true

    /**
     * Returns true at once here, whereas Realm Java's load() blocks until an asynchronous query
     * has finished.
     */
    fun load(): Boolean = true

    fun getRealm(): Realm {
        realm.checkIfValid()
        return realm
    }

    fun first(): E = snapshot().let { if (it.isEmpty()) throw IndexOutOfBoundsException("No results were found.") else it[0] }

    fun first(defaultValue: E?): E? = snapshot().firstOrNull() ?: defaultValue

    fun last(): E = snapshot().let { if (it.isEmpty()) throw IndexOutOfBoundsException("No results were found.") else it[it.size - 1] }

    fun last(defaultValue: E?): E? = snapshot().lastOrNull() ?: defaultValue

    /** A query over these results. */
    fun where(): RealmQuery<E> {
        realm.checkIfValid()
        return RealmQuery(realm, clazz, this)
    }

    fun sort(fieldName: String): RealmResults<E> = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> = sort(arrayOf(fieldName), arrayOf(sortOrder))

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort): RealmResults<E> =
        sort(arrayOf(fieldName1, fieldName2), arrayOf(sortOrder1, sortOrder2))

    fun sort(fieldNames: Array<out String>, sortOrders: Array<out Sort>): RealmResults<E> {
        require(fieldNames.size == sortOrders.size) { "Number of fields and sort orders do not match." }
        fieldNames.forEach { FieldPath.check(clazz, it) }
        return RealmResults(realm, clazz, spec.with(Descriptor.SortBy(fieldNames.toList(), sortOrders.toList())))
    }

    fun max(fieldName: String): Number? = Aggregates.max(snapshot(), fieldName, clazz)

    fun min(fieldName: String): Number? = Aggregates.min(snapshot(), fieldName, clazz)

    fun sum(fieldName: String): Number = Aggregates.sum(snapshot(), fieldName, clazz)

    fun average(fieldName: String): Double = Aggregates.average(snapshot(), fieldName, clazz)

    /**
     * In this stub, a field whose values are not Dates yields null (and so does minDate), whereas
     * Realm Java throws IllegalArgumentException for a field that is not of Date type.
     */
    fun maxDate(fieldName: String): Date? = snapshot().mapNotNull { FieldPath.read(it as Any, fieldName) as? Date }.maxOrNull()

    fun minDate(fieldName: String): Date? = snapshot().mapNotNull { FieldPath.read(it as Any, fieldName) as? Date }.minOrNull()

    // region deleting

    /** Deletes every object of these results; false when there was none. */
    fun deleteAllFromRealm(): Boolean {
        realm.checkInTransaction()
        val all = snapshot()
        if (all.isEmpty()) return false
        @Suppress("UNCHECKED_CAST")
        spec.store.remove(all as List<Any>)
        return true
    }

    fun deleteFromRealm(location: Int) {
        realm.checkInTransaction()
        spec.store.remove(listOf(snapshot()[location] as Any))
    }

    fun deleteFirstFromRealm(): Boolean {
        realm.checkInTransaction()
        val obj = snapshot().firstOrNull() ?: return false
        spec.store.remove(listOf(obj as Any))
        return true
    }

    fun deleteLastFromRealm(): Boolean {
        realm.checkInTransaction()
        val obj = snapshot().lastOrNull() ?: return false
        spec.store.remove(listOf(obj as Any))
        return true
    }

    // endregion

    // region listeners

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) = addListener(listener)

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) = addListener(listener)

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) = removeListener(listener)

    fun removeChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) = removeListener(listener)

    fun removeAllChangeListeners() {
        synchronized(this) { listeners.clear() }
        realm.watchResults(this, false)
    }

    private fun addListener(listener: Any) {
        realm.checkIfValid()
        synchronized(this) {
            if (listeners.isEmpty()) delivered = snapshot()
            listeners.add(listener)
        }
        realm.watchResults(this, true)
    }

    private fun removeListener(listener: Any) {
        val empty = synchronized(this) {
            listeners.remove(listener)
            listeners.isEmpty()
        }
        if (empty) realm.watchResults(this, false)
    }

    /** Called on the listeners' thread after a commit: tells them what changed since they last heard. */
    internal fun deliverChanges(changes: StoreChanges) {
        val (current, before, targets) = synchronized(this) {
            val now = snapshot()
            val old = delivered
            delivered = now
            Triple(now, old, ArrayList(listeners))
        }
        val changeSet = OrderedCollectionChangeSetImpl.between(before, current) { changes.modified.containsKey(it) }
        if (changeSet.isEmpty) return
        for (listener in targets) {
            if (!isValid) return
            @Suppress("UNCHECKED_CAST")
            when (listener) {
                is OrderedRealmCollectionChangeListener<*> ->
                    (listener as OrderedRealmCollectionChangeListener<RealmResults<E>>).onChange(this, changeSet)
                is RealmChangeListener<*> -> (listener as RealmChangeListener<RealmResults<E>>).onChange(this)
            }
        }
    }

    // endregion
}
