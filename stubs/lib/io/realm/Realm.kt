// Stand-in for Realm Java (io.realm.Realm): Realm's Android library needs its native core, so this
// is a small in-memory Realm. Objects are kept per configuration name for the life of the process
// (deleteRealm clears them); managed objects are the stored instances themselves, queries read
// fields by reflection, and listeners are told about each committed write transaction (on the
// committing thread right away, on other looper threads through their Handler).
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.realm.exceptions.RealmException
import java.io.Closeable
import java.util.IdentityHashMap

class Realm private constructor(
    private val realmConfiguration: RealmConfiguration,
    internal val store: RealmStore
) : Closeable {
    private val thread: Thread = Thread.currentThread()
    private val looper: Looper? = Looper.myLooper()
    private val threadInstances: MutableMap<String, Realm> = instancesOfThread.get()!!
    private var refCount = 1
    private var inTransaction = false

    private val realmListeners = ArrayList<RealmChangeListener<Realm>>()
    private val resultsWithListeners = identitySet<RealmResults<*>>()
    private val objectListeners = IdentityHashMap<Any, MutableList<Any>>()

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    val configuration: RealmConfiguration get() = realmConfiguration

    val path: String get() = realmConfiguration.path

    val version: Long get() = store.schemaVersion

    val isClosed: Boolean get() = refCount <= 0

    val isInTransaction: Boolean get() = !isClosed && inTransaction

    val isEmpty: Boolean
        get() {
            checkIfValid()
            return store.isEmpty()
        }

    // region queries and writes

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkIfValid()
        return RealmQuery(this, clazz, null)
    }

    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        checkInTransaction()
        val pk = Models.primaryKey(Models.modelClassOf(clazz))
        if (pk != null)
            throw RealmException("'${clazz.simpleName}' has a primary key, use 'createObject(Class<E>, Object)' instead.")
        // Unlike Realm, whose managed objects throw when a field is set outside a write
        // transaction, the object returned here is the stored instance itself. A write to it
        // outside a transaction therefore changes the stored data without any check, and no
        // listener hears of it.
        val obj = Models.newInstance(clazz)
        store.add(obj)
        manageLists(obj)
        return obj
    }

    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        checkInTransaction()
        val pk = Models.primaryKey(Models.modelClassOf(clazz))
            ?: throw RealmException("${clazz.simpleName} does not have a primary key.")
        val obj = Models.newInstance(clazz)
        pk.set(obj, convertKey(primaryKeyValue, pk.type))
        store.add(obj)
        manageLists(obj)
        return obj
    }

    /** Stores a copy of [obj] (and of the objects it links) and returns the managed copy. */
    fun <E : RealmModel> copyToRealm(obj: E): E {
        checkInTransaction()
        @Suppress("UNCHECKED_CAST")
        return storeObject(obj, false, IdentityHashMap()) as E
    }

    fun <E : RealmModel> copyToRealm(objects: Iterable<E>): List<E> = objects.map { copyToRealm(it) }

    /** As copyToRealm, but an object whose primary key is already stored updates that object. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkInTransaction()
        if (Models.primaryKey(Models.modelClass(obj)) == null)
            throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass}")
        @Suppress("UNCHECKED_CAST")
        return storeObject(obj, true, IdentityHashMap()) as E
    }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copyToRealmOrUpdate(it) }

    /** Stores a copy of [obj]; the given object stays unmanaged. */
    fun insert(obj: RealmModel) {
        checkInTransaction()
        storeObject(obj, false, IdentityHashMap())
    }

    fun insert(objects: Collection<RealmModel>) {
        checkInTransaction()
        objects.forEach { storeObject(it, false, IdentityHashMap()) }
    }

    /** As insert, but an object whose primary key is already stored updates that object. */
    fun insertOrUpdate(obj: RealmModel) {
        checkInTransaction()
        storeObject(obj, true, IdentityHashMap())
    }

    fun insertOrUpdate(objects: Collection<RealmModel>) {
        checkInTransaction()
        objects.forEach { storeObject(it, true, IdentityHashMap()) }
    }

    /** An unmanaged copy of a managed object. */
    fun <E : RealmModel> copyFromRealm(realmObject: E): E = copyFromRealm(realmObject, Int.MAX_VALUE)

    fun <E : RealmModel> copyFromRealm(realmObject: E, maxDepth: Int): E {
        checkIfValid()
        if (maxDepth < 0) throw IllegalArgumentException("maxDepth must be > 0. It was: $maxDepth")
        val state = Models.stateOf(realmObject)
        if (state == null || state.deleted)
            throw IllegalArgumentException("Only valid managed objects can be copied from Realm.")
        @Suppress("UNCHECKED_CAST")
        return Models.detachedCopy(realmObject, maxDepth) as E
    }

    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>): List<E> = realmObjects.map { copyFromRealm(it) }

    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>, maxDepth: Int): List<E> =
        realmObjects.map { copyFromRealm(it, maxDepth) }

    fun delete(clazz: Class<out RealmModel>) {
        checkInTransaction()
        store.removeAll(Models.modelClassOf(clazz))
    }

    fun deleteAll() {
        checkInTransaction()
        store.removeAll(null)
    }

    private fun storeObject(obj: Any, update: Boolean, done: IdentityHashMap<Any, Any>): Any {
        done[obj]?.let { return it }
        val state = Models.stateOf(obj)
        if (state != null) {
            if (state.deleted) throw IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?")
            if (state.store === store) return obj
        }
        val cls = Models.modelClass(obj)
        val pk = Models.primaryKey(cls)
        val existing = if (pk != null && update) store.findByKey(cls, pk.get(obj)) else null
        val target = existing ?: Models.newInstance(cls)
        done[obj] = target
        for (f in Models.persistedFields(cls)) {
            val value = f.get(obj)
            val current = f.get(target)
            when {
                value is Collection<*> -> {
                    val items = value.map { if (it is RealmModel) storeObject(it, update, done) else it }
                    @Suppress("UNCHECKED_CAST")
                    val list = (current as? RealmList<Any?>)?.takeIf { existing != null } ?: RealmList<Any?>()
                    list.replaceAllUnchecked(items)
                    list.managedBy = store
                    f.set(target, list)
                }
                value is RealmModel -> f.set(target, storeObject(value, update, done))
                value is java.util.Date -> f.set(target, java.util.Date(value.time))
                value is ByteArray -> f.set(target, value.copyOf())
                else -> f.set(target, value)
            }
        }
        if (existing == null) store.add(target)
        return target
    }

    private fun manageLists(obj: Any) {
        for (f in Models.persistedFields(Models.modelClass(obj))) (f.get(obj) as? RealmList<*>)?.managedBy = store
    }

    private fun convertKey(value: Any?, type: Class<*>): Any? = when {
        value is Number && (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) -> value.toLong()
        value is Number && (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) -> value.toInt()
        value is Number && (type == Short::class.javaPrimitiveType || type == Short::class.javaObjectType) -> value.toShort()
        value is Number && (type == Byte::class.javaPrimitiveType || type == Byte::class.javaObjectType) -> value.toByte()
        value is String && (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) -> value.toLong()
        else -> value
    }

    // endregion

    // region transactions

    fun beginTransaction() {
        checkIfValid()
        if (inTransaction)
            throw IllegalStateException("The Realm is already in a write transaction in ${realmConfiguration.path}")
        store.beginWrite()
        inTransaction = true
    }

    fun commitTransaction() {
        checkIfValid()
        if (!inTransaction)
            throw IllegalStateException("Changing Realm data can only be done from inside a transaction.")
        inTransaction = false
        val changes = store.commitWrite()
        notifyInstances(changes)
    }

    fun cancelTransaction() {
        checkIfValid()
        if (!inTransaction)
            throw IllegalStateException("Changing Realm data can only be done from inside a transaction.")
        inTransaction = false
        store.rollbackWrite()
    }

    /** Runs [transaction] in a write transaction; it is committed, or cancelled when it throws. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
        if (isInTransaction) commitTransaction()
    }

    /** Results here always read the latest data, so only the state is checked. */
    fun refresh() {
        // Unlike Realm, whose refresh also calls the listeners it has pending, this stub calls no
        // listener here.
        checkIfValid()
        if (inTransaction) throw IllegalStateException("Cannot refresh a Realm instance inside a transaction.")
    }

    // endregion

    // region listeners

    fun addChangeListener(listener: RealmChangeListener<Realm>) {
        // Unlike Realm, which throws when a listener is added on a thread without a Looper, this
        // stub accepts it, and notifyInstances then calls it directly on the committing thread.
        checkIfValid()
        synchronized(this) { realmListeners.add(listener) }
    }

    fun removeChangeListener(listener: RealmChangeListener<Realm>) {
        synchronized(this) { realmListeners.remove(listener) }
    }

    fun removeAllChangeListeners() {
        synchronized(this) {
            realmListeners.clear()
            resultsWithListeners.clear()
            objectListeners.clear()
        }
    }

    internal fun watchResults(results: RealmResults<*>, watch: Boolean) {
        synchronized(this) { if (watch) resultsWithListeners.add(results) else resultsWithListeners.remove(results) }
    }

    internal fun addObjectListener(obj: Any, listener: Any) {
        checkIfValid()
        synchronized(this) { objectListeners.getOrPut(obj) { ArrayList() }.add(listener) }
    }

    internal fun removeObjectListener(obj: Any, listener: Any?) {
        synchronized(this) {
            val list = objectListeners[obj] ?: return
            if (listener == null) list.clear() else list.remove(listener)
            if (list.isEmpty()) objectListeners.remove(obj)
        }
    }

    private fun notifyInstances(changes: StoreChanges) {
        val instances = synchronized(store.openInstances) { ArrayList(store.openInstances) }
        for (realm in instances) {
            val looper = realm.looper
            if (realm.thread === Thread.currentThread() || looper == null) realm.deliver(changes)
            else Handler(looper).post { realm.deliver(changes) }
        }
    }

    private fun deliver(changes: StoreChanges) {
        if (isClosed) return
        val (realmLs, results, objects) = synchronized(this) {
            Triple(ArrayList(realmListeners), ArrayList(resultsWithListeners), objectListeners.entries.map { it.key to ArrayList(it.value) })
        }
        for (results1 in results) results1.deliverChanges(changes)
        for ((obj, listeners) in objects) {
            val changeSet = changes.objectChangeSet(obj) ?: continue
            for (listener in listeners) {
                if (isClosed) return
                @Suppress("UNCHECKED_CAST")
                when (listener) {
                    is RealmObjectChangeListener<*> -> (listener as RealmObjectChangeListener<RealmModel>).onChange(obj as RealmModel, changeSet)
                    is RealmChangeListener<*> -> (listener as RealmChangeListener<Any>).onChange(obj)
                }
            }
        }
        for (listener in realmLs) {
            if (isClosed) return
            listener.onChange(this)
        }
    }

    // endregion

    /** Closes this instance once every getInstance/getDefaultInstance call of the thread is matched. */
    override fun close() {
        if (isClosed) throw IllegalStateException("This Realm instance has already been closed, making it unusable.")
        refCount--
        if (refCount > 0) return
        if (inTransaction) {
            inTransaction = false
            store.rollbackWrite()
        }
        removeAllChangeListeners()
        synchronized(threadInstances) {
            if (threadInstances[realmConfiguration.realmFileName] === this) threadInstances.remove(realmConfiguration.realmFileName)
        }
        store.openInstances.remove(this)
    }

    /**
     * Unlike Realm, which also throws when an instance is used from a thread other than the one
     * that opened it, this check looks only at whether the instance is closed.
     */
    internal fun checkIfValid() {
        if (isClosed) throw IllegalStateException("This Realm instance has already been closed, making it unusable.")
    }

    internal fun checkInTransaction() {
        checkIfValid()
        if (!inTransaction)
            throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
    }

    companion object {
        private var applicationContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val stores = HashMap<String, RealmStore>()
        private val instancesOfThread = ThreadLocal.withInitial<MutableMap<String, Realm>> { HashMap() }

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            val application = context.applicationContext ?: context
            if (applicationContext !== application) {
                // Another application object is another process (Robolectric makes one a test): the
                // data is kept in memory, so that process starts with none, as a new install does
                if (applicationContext != null) {
                    stores.clear()
                    instancesOfThread.get()!!.clear()
                }
                applicationContext = application
                defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        @Synchronized
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = synchronized(this) { defaultConfiguration }
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            return getInstance(configuration)
        }

        /** The thread's open instance for [configuration], or a new one; each call needs a close(). */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val mine = instancesOfThread.get()!!
            synchronized(mine) {
                // Unlike Realm, which rejects a configuration that differs from the one the file
                // is already open with, this stub matches on realmFileName alone. It hands back
                // the open instance whatever the other settings of the configuration are.
                mine[configuration.realmFileName]?.let { if (!it.isClosed) { it.refCount++; return it } }
            }
            val realm = Realm(configuration, storeFor(configuration))
            synchronized(mine) { mine[configuration.realmFileName] = realm }
            realm.store.openInstances.add(realm)
            return realm
        }

        /** Deletes the data of [configuration]; not allowed while an instance of it is open. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean {
            val store = synchronized(this) { stores[configuration.realmFileName] } ?: return false
            if (store.openInstances.isNotEmpty())
                throw IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: ${configuration.path}")
            synchronized(this) { stores.remove(configuration.realmFileName) }
            store.clear()
            return true
        }

        @JvmStatic
        fun getGlobalInstanceCount(configuration: RealmConfiguration): Int =
            synchronized(this) { stores[configuration.realmFileName] }?.openInstances?.size ?: 0

        @JvmStatic
        fun getLocalInstanceCount(configuration: RealmConfiguration): Int =
            instancesOfThread.get()!![configuration.realmFileName]?.let { if (it.isClosed) 0 else it.refCount } ?: 0

        /** The calling thread's open instance on [store], opening one when there is none. */
        internal fun instanceFor(store: RealmStore): Realm {
            val mine = instancesOfThread.get()!!
            synchronized(mine) { mine[store.name]?.let { if (!it.isClosed && it.store === store) return it } }
            val configuration = store.openInstances.firstOrNull()?.configuration
                ?: synchronized(this) { defaultConfiguration?.takeIf { it.realmFileName == store.name } }
                ?: RealmConfiguration.Builder().name(store.name).schemaVersion(store.schemaVersion).build()
            return getInstance(configuration)
        }

        /** The store of [configuration]; a higher schema version runs its migration. */
        @Synchronized
        private fun storeFor(configuration: RealmConfiguration): RealmStore {
            val existing = stores[configuration.realmFileName]
            if (existing == null) {
                return RealmStore(configuration.realmFileName, configuration.schemaVersion).also {
                    stores[configuration.realmFileName] = it
                }
            }
            if (configuration.schemaVersion < existing.schemaVersion)
                throw IllegalArgumentException("Provided schema version ${configuration.schemaVersion} is less than last set version ${existing.schemaVersion}.")
            if (configuration.schemaVersion > existing.schemaVersion) {
                val migration = configuration.migration
                    ?: throw RealmException("Migration is required due to the schema version change (${existing.schemaVersion} -> ${configuration.schemaVersion}) of ${configuration.path}")
                migration.migrate(DynamicRealm(configuration, existing), existing.schemaVersion, configuration.schemaVersion)
                existing.schemaVersion = configuration.schemaVersion
            }
            return existing
        }
    }
}
