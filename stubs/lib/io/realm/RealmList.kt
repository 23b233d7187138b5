// Stand-in for Realm Java (io.realm.RealmList): the list type of model fields (here lists of
// Long/String). An unmanaged RealmList is a plain list; the list of a stored object belongs to its
// Realm and, as in Realm, can only be changed inside a write transaction.
package io.realm

class RealmList<E> : AbstractMutableList<E> {
    private val items: ArrayList<E>

    /** The store of the object holding this list, null while unmanaged. */
    internal var managedBy: RealmStore? = null

    constructor() {
        items = ArrayList()
    }

    constructor(vararg objects: E) {
        items = ArrayList(objects.asList())
    }

    val isManaged: Boolean get() = managedBy != null

    /**
     * Always true here. Realm's is false once its Realm is closed or the owning object is deleted.
     */
    val isValid: Boolean get() = true

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    override fun set(index: Int, element: E): E {
        checkWritable()
        return items.set(index, element)
    }

    override fun add(index: Int, element: E) {
        checkWritable()
        items.add(index, element)
    }

    override fun removeAt(index: Int): E {
        checkWritable()
        return items.removeAt(index)
    }

    /** Refills the list without the transaction check (store updates and rollbacks). */
    internal fun replaceAllUnchecked(values: Collection<E>) {
        items.clear()
        items.addAll(values)
    }

    private fun checkWritable() {
        val store = managedBy ?: return
        if (!store.inWrite)
            throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
    }
}
