// Stand-in for Realm Java (io.realm): the change listener interfaces and change sets that the
// in-memory Realm hands to listeners after each committed write transaction.
package io.realm

/** Called after a commit that changed the watched Realm, RealmResults or object. */
fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

/** Called after a commit that changed or deleted the watched object; the change set names the fields. */
fun interface RealmObjectChangeListener<T : RealmModel> {
    fun onChange(t: T, changeSet: ObjectChangeSet?)
}

/** Called after a commit that changed the watched RealmResults, with the changed index ranges. */
fun interface OrderedRealmCollectionChangeListener<T> {
    fun onChange(t: T?, changeSet: OrderedCollectionChangeSet?)
}

interface ObjectChangeSet {
    /** True when the object was deleted from the Realm. */
    val isDeleted: Boolean

    /** Names of the fields whose values changed. */
    val changedFields: Array<String>

    fun isFieldChanged(fieldName: String): Boolean
}

interface OrderedCollectionChangeSet {
    enum class State { INITIAL, UPDATE, ERROR }

    /** Indices (in the previous collection) of the removed objects, ascending. */
    val deletions: IntArray

    /** Indices (in the new collection) of the added objects, ascending. */
    val insertions: IntArray

    /** Indices (in the new collection) of the objects whose fields changed, ascending. */
    val changes: IntArray

    val deletionRanges: Array<Range>
    val insertionRanges: Array<Range>
    val changeRanges: Array<Range>

    val state: State
    val error: Throwable?

    class Range(@JvmField val startIndex: Int, @JvmField val length: Int) {
        override fun toString() = "startIndex: $startIndex, length: $length"
    }
}

internal class ObjectChangeSetImpl(
    override val isDeleted: Boolean,
    private val fields: Set<String>
) : ObjectChangeSet {
    override val changedFields: Array<String> get() = fields.toTypedArray()
    override fun isFieldChanged(fieldName: String) = fieldName in fields
}

internal class OrderedCollectionChangeSetImpl(
    override val deletions: IntArray,
    override val insertions: IntArray,
    override val changes: IntArray
) : OrderedCollectionChangeSet {
    override val deletionRanges get() = ranges(deletions)
    override val insertionRanges get() = ranges(insertions)
    override val changeRanges get() = ranges(changes)
    /**
     * Always UPDATE in this stub, unlike Realm, which gives INITIAL on the first callback after a
     * query runs.
     */
    override val state get() = OrderedCollectionChangeSet.State.UPDATE
    override val error: Throwable? get() = null

    val isEmpty get() = deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()

    private fun ranges(indices: IntArray): Array<OrderedCollectionChangeSet.Range> {
        val out = ArrayList<OrderedCollectionChangeSet.Range>()
        var i = 0
        while (i < indices.size) {
            var j = i
            while (j + 1 < indices.size && indices[j + 1] == indices[j] + 1) j++
            out.add(OrderedCollectionChangeSet.Range(indices[i], j - i + 1))
            i = j + 1
        }
        return out.toTypedArray()
    }

    companion object {
        /**
         * Change set from [old] to [new] (compared by identity). Objects kept in the same relative
         * order count as unchanged positions; objects that moved count as deleted and inserted.
         */
        fun between(old: List<Any?>, new: List<Any?>, modified: (Any) -> Boolean): OrderedCollectionChangeSetImpl {
            val newIndex = java.util.IdentityHashMap<Any?, Int>()
            new.forEachIndexed { i, o -> newIndex[o] = i }
            // new positions of the kept objects, in old order
            val keptOld = ArrayList<Int>()
            val keptNewPos = ArrayList<Int>()
            val deletions = ArrayList<Int>()
            old.forEachIndexed { i, o ->
                val n = newIndex[o]
                if (n == null) deletions.add(i) else { keptOld.add(i); keptNewPos.add(n) }
            }
            val stable = longestIncreasing(keptNewPos)
            val stayed = java.util.IdentityHashMap<Any?, Boolean>()
            keptOld.forEachIndexed { k, oldI ->
                if (stable[k]) stayed[old[oldI]] = true else deletions.add(oldI)
            }
            val insertions = ArrayList<Int>()
            val changes = ArrayList<Int>()
            new.forEachIndexed { i, o ->
                if (stayed[o] == null) insertions.add(i) else if (o != null && modified(o)) changes.add(i)
            }
            deletions.sort()
            return OrderedCollectionChangeSetImpl(deletions.toIntArray(), insertions.toIntArray(), changes.toIntArray())
        }

        /** Marks the members of one longest strictly increasing subsequence of [values]. */
        private fun longestIncreasing(values: List<Int>): BooleanArray {
            val n = values.size
            val tailIdx = IntArray(n)
            val prev = IntArray(n) { -1 }
            var len = 0
            for (i in 0 until n) {
                var lo = 0
                var hi = len
                while (lo < hi) {
                    val mid = (lo + hi) / 2
                    if (values[tailIdx[mid]] < values[i]) lo = mid + 1 else hi = mid
                }
                if (lo > 0) prev[i] = tailIdx[lo - 1]
                tailIdx[lo] = i
                if (lo == len) len++
            }
            val marks = BooleanArray(n)
            var k = if (len > 0) tailIdx[len - 1] else -1
            while (k >= 0) { marks[k] = true; k = prev[k] }
            return marks
        }
    }
}
