// Stand-in for Realm Java (io.realm): the in-memory storage behind the Realm stand-in. One
// RealmStore per configuration name lives for the life of the process; it keeps the managed
// objects per model class, snapshots their field values when a write transaction begins (to roll
// back and to tell listeners which fields a commit changed) and reads fields by reflection.
package io.realm

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore

/** Managed-ness of one stored object. */
internal class ManagedState(val store: RealmStore) {
    @Volatile
    var deleted = false
}

/** What one commit did: added, removed and changed (with field names) objects. */
internal class StoreChanges(
    val inserted: Set<Any>,
    val deleted: Set<Any>,
    val modified: Map<Any, Set<String>>
) {
    val isEmpty get() = inserted.isEmpty() && deleted.isEmpty() && modified.isEmpty()

    fun objectChangeSet(obj: Any): ObjectChangeSet? = when {
        obj in deleted -> ObjectChangeSetImpl(true, emptySet())
        modified[obj] != null -> ObjectChangeSetImpl(false, modified[obj]!!)
        else -> null
    }
}

internal fun <T> identitySet(): MutableSet<T> = Collections.newSetFromMap(IdentityHashMap<T, Boolean>())

/** Reflection over model classes: the persisted fields, the primary key, copies and comparisons. */
internal object Models {
    private val fieldsCache = ConcurrentHashMap<Class<*>, List<Field>>()
    private val byNameCache = ConcurrentHashMap<Class<*>, Map<String, Field>>()
    private val pkCache = ConcurrentHashMap<Class<*>, Array<Field?>>()
    private val statesOfPlainModels = Collections.synchronizedMap(IdentityHashMap<Any, ManagedState>())

    /** The model class of [obj]: the class right below RealmObject (or Object for RealmModel classes). */
    fun modelClass(obj: Any): Class<*> = modelClassOf(obj.javaClass)

    fun modelClassOf(cls: Class<*>): Class<*> {
        var c = cls
        while (true) {
            val s = c.superclass ?: return c
            if (s == RealmObject::class.java || s == Any::class.java) return c
            c = s
        }
    }

    /** Instance fields the store keeps: not static, transient, synthetic or @Ignore. */
    fun persistedFields(cls: Class<*>): List<Field> = fieldsCache.getOrPut(cls) {
        val chain = ArrayList<Class<*>>()
        var c: Class<*>? = cls
        while (c != null && c != RealmObject::class.java && c != Any::class.java) {
            chain.add(0, c)
            c = c.superclass
        }
        chain.flatMap { k ->
            k.declaredFields.filter { f ->
                !Modifier.isStatic(f.modifiers) && !Modifier.isTransient(f.modifiers) && !f.isSynthetic &&
                    f.getAnnotation(Ignore::class.java) == null
            }.onEach { it.isAccessible = true }
        }
    }

    fun field(cls: Class<*>, name: String): Field? =
        byNameCache.getOrPut(cls) { persistedFields(cls).associateBy { it.name } }[name]

    fun primaryKey(cls: Class<*>): Field? = pkCache.getOrPut(cls) {
        arrayOf(persistedFields(cls).firstOrNull { it.getAnnotation(PrimaryKey::class.java) != null })
    }[0]

    fun <E> newInstance(cls: Class<E>): E {
        val ctor = cls.getDeclaredConstructor()
        ctor.isAccessible = true
        return ctor.newInstance()
    }

    fun stateOf(obj: Any): ManagedState? =
        if (obj is RealmObject) obj.realmState else statesOfPlainModels[obj]

    fun setState(obj: Any, state: ManagedState?) {
        if (obj is RealmObject) obj.realmState = state
        else if (state == null) statesOfPlainModels.remove(obj) else statesOfPlainModels[obj] = state
    }

    /** Primary key values compare by value across Int/Long. */
    fun keyOf(value: Any?): Any? = when (value) {
        is Byte, is Short, is Int, is Long -> (value as Number).toLong()
        else -> value
    }

    /** Field values of [obj] as they are now (lists and dates copied). */
    fun snapshot(obj: Any): Array<Any?> {
        val fields = persistedFields(modelClass(obj))
        return Array(fields.size) { i -> frozen(fields[i].get(obj)) }
    }

    private fun frozen(v: Any?): Any? = when (v) {
        is Collection<*> -> ArrayList(v)
        is Date -> Date(v.time)
        is ByteArray -> v.copyOf()
        else -> v
    }

    fun same(a: Any?, b: Any?): Boolean = when {
        a is ByteArray && b is ByteArray -> a.contentEquals(b)
        a is Collection<*> && b is Collection<*> -> a.size == b.size && a.zip(b).all { (x, y) -> same(x, y) }
        a is RealmModel || b is RealmModel -> a === b
        else -> a == b
    }

    /** Puts the snapshot [values] back into [obj]; lists are refilled in place. */
    fun restore(obj: Any, values: Array<Any?>) {
        val fields = persistedFields(modelClass(obj))
        fields.forEachIndexed { i, f ->
            val v = values[i]
            val current = f.get(obj)
            if (current is RealmList<*> && v is Collection<*>) {
                @Suppress("UNCHECKED_CAST")
                (current as RealmList<Any?>).replaceAllUnchecked(v)
            } else {
                f.set(obj, frozen(v))
            }
        }
    }

    /**
     * A detached (unmanaged) copy of [obj]: a new instance with the persisted field values; linked
     * objects are copied down to [depth] levels (beyond it links are null and lists empty).
     */
    fun detachedCopy(obj: Any, depth: Int, done: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        done[obj]?.let { return it }
        val cls = modelClass(obj)
        val copy = newInstance(cls)
        done[obj] = copy
        for (f in persistedFields(cls)) {
            val v = f.get(obj)
            f.set(copy, when (v) {
                is RealmList<*> -> RealmList<Any?>().also { list ->
                    if (depth > 0 || v.none { it is RealmModel })
                        v.forEach { e -> list.add(if (e is RealmModel) detachedCopy(e, depth - 1, done) else e) }
                }
                is RealmModel -> if (depth > 0) detachedCopy(v, depth - 1, done) else null
                else -> frozen(v)
            })
        }
        return copy
    }
}

internal class RealmStore(val name: String, var schemaVersion: Long) {
    private val tables = LinkedHashMap<Class<*>, ArrayList<Any>>()
    private val pkIndex = HashMap<Class<*>, HashMap<Any?, Any>>()

    /** Bumped by every insert/delete and at each commit or rollback; RealmResults re-run on a change. */
    @Volatile
    var version = 0L
        private set

    /** One write transaction at a time, as in Realm. */
    val writeLock = Semaphore(1, true)

    /** True while a write transaction is open. */
    @Volatile
    var inWrite = false
        private set

    /** Open Realm instances (all threads) on this store. */
    val openInstances: MutableList<Realm> = Collections.synchronizedList(ArrayList())

    // state of the running write transaction
    private var txValues: IdentityHashMap<Any, Array<Any?>>? = null
    private var txTables: Map<Class<*>, List<Any>>? = null

    @Synchronized
    fun all(cls: Class<*>): List<Any> = ArrayList(tables[cls] ?: emptyList<Any>())

    @Synchronized
    fun findByKey(cls: Class<*>, key: Any?): Any? = pkIndex[cls]?.get(Models.keyOf(key))

    @Synchronized
    fun isEmpty() = tables.values.all { it.isEmpty() }

    @Synchronized
    fun add(obj: Any) {
        val cls = Models.modelClass(obj)
        val pk = Models.primaryKey(cls)
        if (pk != null) {
            val key = Models.keyOf(pk.get(obj))
            val index = pkIndex.getOrPut(cls) { HashMap() }
            if (index.containsKey(key))
                throw RealmPrimaryKeyConstraintException("Primary key value already exists: $key .")
            index[key] = obj
        }
        tables.getOrPut(cls) { ArrayList() }.add(obj)
        Models.setState(obj, ManagedState(this))
        version++
    }

    @Synchronized
    fun remove(objects: Collection<Any>) {
        if (objects.isEmpty()) return
        val gone = identitySet<Any>().apply { addAll(objects) }
        for (obj in objects) {
            val cls = Models.modelClass(obj)
            Models.primaryKey(cls)?.let { pk ->
                val index = pkIndex[cls]
                val key = Models.keyOf(pk.get(obj))
                if (index != null && index[key] === obj) index.remove(key)
            }
            Models.stateOf(obj)?.deleted = true
        }
        for (table in tables.values) table.removeAll { it in gone }
        version++
    }

    @Synchronized
    fun removeAll(cls: Class<*>?) {
        val victims = if (cls == null) tables.values.flatten() else all(cls)
        remove(victims)
    }

    fun beginWrite() {
        writeLock.acquireUninterruptibly()
        synchronized(this) {
            val values = IdentityHashMap<Any, Array<Any?>>()
            val copy = LinkedHashMap<Class<*>, List<Any>>()
            for ((cls, table) in tables) {
                copy[cls] = ArrayList(table)
                for (obj in table) values[obj] = Models.snapshot(obj)
            }
            txValues = values
            txTables = copy
            inWrite = true
        }
    }

    /** Ends the write transaction and reports what it changed. */
    fun commitWrite(): StoreChanges {
        try {
            synchronized(this) {
                val before = txValues ?: IdentityHashMap()
                val now = identitySet<Any>()
                tables.values.forEach { now.addAll(it) }
                val inserted = identitySet<Any>().apply { addAll(now.filter { !before.containsKey(it) }) }
                val deleted = identitySet<Any>().apply { addAll(before.keys.filter { it !in now }) }
                val modified = IdentityHashMap<Any, Set<String>>()
                for ((obj, old) in before) {
                    if (obj !in now) continue
                    val fields = Models.persistedFields(Models.modelClass(obj))
                    val changed = LinkedHashSet<String>()
                    fields.forEachIndexed { i, f -> if (!Models.same(old[i], f.get(obj))) changed.add(f.name) }
                    if (changed.isNotEmpty()) modified[obj] = changed
                    val pk = Models.primaryKey(Models.modelClass(obj))
                    if (pk != null && pk.name in changed) reindex(Models.modelClass(obj))
                }
                txValues = null
                txTables = null
                inWrite = false
                version++
                return StoreChanges(inserted, deleted, modified)
            }
        } finally {
            writeLock.release()
        }
    }

    /** Ends the write transaction, putting back the objects and values it started with. */
    fun rollbackWrite() {
        try {
            synchronized(this) {
                val values = txValues
                val before = txTables
                if (values != null && before != null) {
                    val keep = identitySet<Any>().apply { before.values.forEach { addAll(it) } }
                    for (table in tables.values) for (obj in table) if (obj !in keep) Models.stateOf(obj)?.deleted = true
                    tables.clear()
                    for ((cls, list) in before) tables[cls] = ArrayList(list)
                    for ((obj, v) in values) {
                        Models.restore(obj, v)
                        Models.stateOf(obj)?.deleted = false
                    }
                    pkIndex.clear()
                    tables.keys.forEach { reindex(it) }
                }
                txValues = null
                txTables = null
                inWrite = false
                version++
            }
        } finally {
            writeLock.release()
        }
    }

    private fun reindex(cls: Class<*>) {
        val pk = Models.primaryKey(cls) ?: return
        val index = HashMap<Any?, Any>()
        tables[cls]?.forEach { index[Models.keyOf(pk.get(it))] = it }
        pkIndex[cls] = index
    }

    /** Drops every object (Realm.deleteRealm). */
    @Synchronized
    fun clear() {
        tables.values.forEach { t -> t.forEach { Models.stateOf(it)?.deleted = true } }
        tables.clear()
        pkIndex.clear()
        version++
    }
}
