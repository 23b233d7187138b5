// Stand-in for Realm Java (io.realm.RealmQuery): builds a filter over the objects of one model
// class in the in-memory store (or over a RealmResults), reading the named fields by reflection.
// As in Realm, conditions are joined by AND unless or() stands between them, not() negates the
// next condition or group, and a condition on a list field holds when it holds for any element.
package io.realm

import java.util.Date
import java.util.Locale

class RealmQuery<E> internal constructor(
    private val realm: Realm,
    private val clazz: Class<*>,
    /** The collection the query runs over; null for all objects of [clazz]. */
    private val base: RealmResults<E>?
) {
    private class Group(val negated: Boolean) {
        val chains = mutableListOf(mutableListOf<(Any) -> Boolean>())

        fun frozen(): (Any) -> Boolean {
            val copy = chains.filter { it.isNotEmpty() }.map { it.toList() }
            return { o -> copy.isEmpty() || copy.any { chain -> chain.all { it(o) } } }
        }
    }

    private val groups = ArrayDeque<Group>().apply { add(Group(false)) }
    private var negateNext = false
    private val descriptors = ArrayList<Descriptor>()

    val isValid: Boolean get() = !realm.isClosed

    // region grouping

    fun beginGroup(): RealmQuery<E> {
        groups.addLast(Group(negateNext))
        negateNext = false
        return this
    }

    fun endGroup(): RealmQuery<E> {
        if (groups.size < 2) throw UnsupportedOperationException("Subtable query does not match query")
        val group = groups.removeLast()
        val predicate = group.frozen()
        groups.last().chains.last().add(if (group.negated) { o -> !predicate(o) } else predicate)
        return this
    }

    fun and(): RealmQuery<E> = this

    fun or(): RealmQuery<E> {
        val group = groups.last()
        if (group.chains.last().isEmpty()) throw UnsupportedOperationException("Missing left-hand side of OR")
        group.chains.add(mutableListOf())
        return this
    }

    fun not(): RealmQuery<E> {
        negateNext = !negateNext
        return this
    }

    // endregion

    // region conditions

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equalTo(fieldName, value, Case.SENSITIVE)
    fun equalTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> textEquals(v, value, casing) }
    fun equalTo(fieldName: String, value: Byte?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Short?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Double?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Float?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = equalToValue(fieldName, value)
    fun equalTo(fieldName: String, value: Date?): RealmQuery<E> = equalToValue(fieldName, value)

    fun notEqualTo(fieldName: String, value: String?): RealmQuery<E> = notEqualTo(fieldName, value, Case.SENSITIVE)
    fun notEqualTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> !textEquals(v, value, casing) }
    fun notEqualTo(fieldName: String, value: Byte?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Short?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Int?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Long?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Double?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Float?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Boolean?): RealmQuery<E> = notEqualToValue(fieldName, value)
    fun notEqualTo(fieldName: String, value: Date?): RealmQuery<E> = notEqualToValue(fieldName, value)

    fun `in`(fieldName: String, values: Array<out String?>): RealmQuery<E> = `in`(fieldName, values, Case.SENSITIVE)
    /**
     * An empty values array is accepted here and gives a condition that no object passes; Realm
     * throws IllegalArgumentException when `in` gets an empty array.
     */
    fun `in`(fieldName: String, values: Array<out String?>, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> values.any { textEquals(v, it, casing) } }
    fun `in`(fieldName: String, values: Array<out Byte?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Short?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Int?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Long?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Double?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Float?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Boolean?>): RealmQuery<E> = inValues(fieldName, values)
    fun `in`(fieldName: String, values: Array<out Date?>): RealmQuery<E> = inValues(fieldName, values)

    /** Numbers of any type, for io.realm.kotlin.oneOf. */
    internal fun <N : Number> `in`(fieldName: String, values: Array<out N?>): RealmQuery<E> = inValues(fieldName, values)

    fun greaterThan(fieldName: String, value: Int): RealmQuery<E> = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Long): RealmQuery<E> = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Double): RealmQuery<E> = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Float): RealmQuery<E> = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Date): RealmQuery<E> = compare(fieldName, value) { it > 0 }

    fun greaterThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Long): RealmQuery<E> = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Double): RealmQuery<E> = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Float): RealmQuery<E> = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Date): RealmQuery<E> = compare(fieldName, value) { it >= 0 }

    fun lessThan(fieldName: String, value: Int): RealmQuery<E> = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Long): RealmQuery<E> = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Double): RealmQuery<E> = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Float): RealmQuery<E> = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Date): RealmQuery<E> = compare(fieldName, value) { it < 0 }

    fun lessThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Long): RealmQuery<E> = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Double): RealmQuery<E> = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Float): RealmQuery<E> = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Date): RealmQuery<E> = compare(fieldName, value) { it <= 0 }

    fun between(fieldName: String, from: Int, to: Int): RealmQuery<E> = betweenValues(fieldName, from, to)
    fun between(fieldName: String, from: Long, to: Long): RealmQuery<E> = betweenValues(fieldName, from, to)
    fun between(fieldName: String, from: Double, to: Double): RealmQuery<E> = betweenValues(fieldName, from, to)
    fun between(fieldName: String, from: Float, to: Float): RealmQuery<E> = betweenValues(fieldName, from, to)
    fun between(fieldName: String, from: Date, to: Date): RealmQuery<E> = betweenValues(fieldName, from, to)

    fun contains(fieldName: String, value: String): RealmQuery<E> = contains(fieldName, value, Case.SENSITIVE)
    fun contains(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> v is String && fold(v, casing).contains(fold(value, casing)) }

    fun beginsWith(fieldName: String, value: String): RealmQuery<E> = beginsWith(fieldName, value, Case.SENSITIVE)
    fun beginsWith(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> v is String && fold(v, casing).startsWith(fold(value, casing)) }

    fun endsWith(fieldName: String, value: String): RealmQuery<E> = endsWith(fieldName, value, Case.SENSITIVE)
    fun endsWith(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        condition(fieldName) { v -> v is String && fold(v, casing).endsWith(fold(value, casing)) }

    /** Realm's like: `?` matches one character, `*` any run of characters. */
    fun like(fieldName: String, value: String): RealmQuery<E> = like(fieldName, value, Case.SENSITIVE)
    fun like(fieldName: String, value: String, casing: Case): RealmQuery<E> {
        val pattern = value.map { c ->
            when (c) {
                '?' -> "."
                '*' -> ".*"
                else -> Regex.escape(c.toString())
            }
        }.joinToString("")
        val regex = if (casing == Case.INSENSITIVE) Regex(pattern, RegexOption.IGNORE_CASE) else Regex(pattern)
        return condition(fieldName) { v -> v is String && regex.matches(v) }
    }

    fun isNull(fieldName: String): RealmQuery<E> =
        rawCondition(fieldName, expandLists = false) { values -> values.isEmpty() || values.any { it == null } }

    fun isNotNull(fieldName: String): RealmQuery<E> =
        rawCondition(fieldName, expandLists = false) { values -> values.any { it != null } }

    /** Empty string, empty list (or null). */
    fun isEmpty(fieldName: String): RealmQuery<E> = rawCondition(fieldName, expandLists = false) { values ->
        values.all { it == null || (it is String && it.isEmpty()) || (it is Collection<*> && it.isEmpty()) }
    }

    /**
     * isEmpty and isNotEmpty here accept a field of any type, and an int field is simply never
     * empty. Realm throws IllegalArgumentException unless the field is a RealmList, a String or a
     * byte array.
     */
    fun isNotEmpty(fieldName: String): RealmQuery<E> = rawCondition(fieldName, expandLists = false) { values ->
        values.any { (it is String && it.isNotEmpty()) || (it is Collection<*> && it.isNotEmpty()) }
    }

    // endregion

    // region sorting, distinct, limit

    fun sort(fieldName: String): RealmQuery<E> = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> {
        checkField(fieldName)
        descriptors.add(Descriptor.SortBy(listOf(fieldName), listOf(sortOrder)))
        return this
    }

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort): RealmQuery<E> =
        sort(arrayOf(fieldName1, fieldName2), arrayOf(sortOrder1, sortOrder2))

    fun sort(fieldNames: Array<out String>, sortOrders: Array<out Sort>): RealmQuery<E> {
        require(fieldNames.size == sortOrders.size) { "Number of fields and sort orders do not match." }
        fieldNames.forEach { checkField(it) }
        descriptors.add(Descriptor.SortBy(fieldNames.toList(), sortOrders.toList()))
        return this
    }

    fun distinct(fieldName: String, vararg remainingFieldNames: String): RealmQuery<E> {
        val names = listOf(fieldName) + remainingFieldNames
        names.forEach { checkField(it) }
        descriptors.add(Descriptor.Distinct(names))
        return this
    }

    fun limit(limit: Long): RealmQuery<E> {
        require(limit >= 1) { "Only limits >= 1 are allowed. Yours was: $limit" }
        descriptors.add(Descriptor.Limit(limit))
        return this
    }

    // endregion

    // region running the query

    fun findAll(): RealmResults<E> {
        realm.checkIfValid()
        return RealmResults(realm, clazz, build())
    }

    /** Runs at once, like findAll. */
    fun findAllAsync(): RealmResults<E> = findAll()

    fun findFirst(): E? {
        realm.checkIfValid()
        return build().run(limitTo = 1).firstOrNull()
    }

    fun count(): Long {
        realm.checkIfValid()
        return build().run().size.toLong()
    }

    /**
     * max, min, sum, average, maximumDate and minimumDate here skip realm.checkIfValid(), unlike
     * findAll, findFirst and count, so they still run after the Realm is closed. Realm checks the
     * Realm first in its aggregates and throws IllegalStateException on a closed one.
     */
    fun max(fieldName: String): Number? = Aggregates.max(build().run(), fieldName, clazz)

    fun min(fieldName: String): Number? = Aggregates.min(build().run(), fieldName, clazz)

    fun sum(fieldName: String): Number = Aggregates.sum(build().run(), fieldName, clazz)

    fun average(fieldName: String): Double = Aggregates.average(build().run(), fieldName, clazz)

    fun maximumDate(fieldName: String): Date? = build().run().mapNotNull { FieldPath.read(it as Any, fieldName) as? Date }.maxOrNull()

    fun minimumDate(fieldName: String): Date? = build().run().mapNotNull { FieldPath.read(it as Any, fieldName) as? Date }.minOrNull()

    /** A frozen copy of the conditions and descriptors given so far. */
    private fun build(): QuerySpec<E> {
        if (groups.size > 1) throw UnsupportedOperationException("Missing endGroup()")
        val predicate = groups.first().frozen()
        return QuerySpec(realm.store, clazz, base, predicate, descriptors.toList())
    }

    // endregion

    // region helpers

    private fun checkField(fieldName: String) = FieldPath.check(clazz, fieldName)

    private fun rawCondition(fieldName: String, expandLists: Boolean = true, test: (List<Any?>) -> Boolean): RealmQuery<E> {
        checkField(fieldName)
        val predicate: (Any) -> Boolean = { o -> test(FieldPath.values(o, fieldName, expandLists)) }
        val negate = negateNext
        negateNext = false
        groups.last().chains.last().add(if (negate) { o -> !predicate(o) } else predicate)
        return this
    }

    /** A condition on the field's value; with list fields it holds when any element passes. */
    private fun condition(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> =
        rawCondition(fieldName) { values -> values.any(test) }

    private fun equalToValue(fieldName: String, value: Any?) = condition(fieldName) { v -> Values.equal(v, value) }

    private fun notEqualToValue(fieldName: String, value: Any?) = condition(fieldName) { v -> !Values.equal(v, value) }

    private fun inValues(fieldName: String, values: Array<out Any?>) =
        condition(fieldName) { v -> values.any { Values.equal(v, it) } }

    private fun compare(fieldName: String, value: Any, test: (Int) -> Boolean) =
        condition(fieldName) { v -> v != null && test(Values.compare(v, value)) }

    private fun betweenValues(fieldName: String, from: Any, to: Any) =
        condition(fieldName) { v -> v != null && Values.compare(v, from) >= 0 && Values.compare(v, to) <= 0 }

    private fun fold(s: String, casing: Case) = if (casing == Case.INSENSITIVE) s.lowercase(Locale.ROOT) else s

    private fun textEquals(v: Any?, value: String?, casing: Case): Boolean = when {
        v == null || value == null -> v == null && value == null
        v !is String -> false
        casing == Case.INSENSITIVE -> v.equals(value, ignoreCase = true)
        else -> v == value
    }

    // endregion
}

/** Sort, distinct and limit, applied in the order they were given. */
internal sealed class Descriptor {
    class SortBy(val fields: List<String>, val orders: List<Sort>) : Descriptor()
    class Distinct(val fields: List<String>) : Descriptor()
    class Limit(val limit: Long) : Descriptor()
}

/** A frozen query: where the objects come from, which pass, and how they are ordered. */
internal class QuerySpec<E>(
    val store: RealmStore,
    val clazz: Class<*>,
    val base: RealmResults<E>?,
    val predicate: (Any) -> Boolean,
    val descriptors: List<Descriptor>
) {
    fun run(limitTo: Int = Int.MAX_VALUE): List<E> {
        @Suppress("UNCHECKED_CAST")
        val source: List<Any> = (base?.snapshot() as List<Any>?) ?: store.all(clazz)
        var out: List<Any> = source.filter { Models.stateOf(it)?.deleted != true && predicate(it) }
        for (d in descriptors) out = apply(out, d)
        if (limitTo < out.size) out = out.subList(0, limitTo)
        @Suppress("UNCHECKED_CAST")
        return out as List<E>
    }

    fun with(descriptor: Descriptor) = QuerySpec(store, clazz, base, predicate, descriptors + descriptor)

    private fun apply(list: List<Any>, d: Descriptor): List<Any> = when (d) {
        is Descriptor.SortBy -> list.sortedWith { a, b ->
            var r = 0
            for (i in d.fields.indices) {
                r = Values.compareNullsFirst(FieldPath.read(a, d.fields[i]), FieldPath.read(b, d.fields[i]))
                if (d.orders[i] == Sort.DESCENDING) r = -r
                if (r != 0) break
            }
            r
        }
        is Descriptor.Distinct -> {
            val seen = HashSet<List<Any?>>()
            list.filter { o -> seen.add(d.fields.map { Values.key(FieldPath.read(o, it)) }) }
        }
        is Descriptor.Limit -> if (d.limit < list.size) list.subList(0, d.limit.toInt()) else list
    }
}

/** Reads "field" and "link.field" paths of model objects. */
internal object FieldPath {
    fun check(clazz: Class<*>, path: String) {
        var cls: Class<*> = clazz
        for (name in path.split('.')) {
            val f = Models.field(cls, name)
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${cls.simpleName}'.")
            cls = f.type
        }
    }

    /** The value at [path]; through a list of objects the first element's. */
    fun read(obj: Any, path: String): Any? = values(obj, path, expandLists = false).firstOrNull()

    /** Values at [path]; with [expandLists] a list is replaced by its elements. */
    fun values(obj: Any, path: String, expandLists: Boolean): List<Any?> {
        var current: List<Any?> = listOf(obj)
        val names = path.split('.')
        names.forEachIndexed { i, name ->
            val next = ArrayList<Any?>()
            for (o in current) {
                if (o == null) continue
                val f = Models.field(Models.modelClass(o), name)
                    ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${o.javaClass.simpleName}'.")
                val v = f.get(o)
                if (v is Collection<*> && (expandLists || i < names.size - 1)) next.addAll(v) else next.add(v)
            }
            current = next
        }
        return current
    }
}

/** Comparison of stored values with query arguments (numbers compare by value across types). */
internal object Values {
    fun equal(a: Any?, b: Any?): Boolean = when {
        a == null || b == null -> a == null && b == null
        a is Number && b is Number -> compare(a, b) == 0
        a is Date && b is Date -> a.time == b.time
        else -> a == b
    }

    fun compare(a: Any, b: Any): Int = when {
        a is Number && b is Number ->
            if (isIntegral(a) && isIntegral(b)) a.toLong().compareTo(b.toLong()) else a.toDouble().compareTo(b.toDouble())
        a is Date && b is Date -> a.compareTo(b)
        a is String && b is String -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> throw IllegalArgumentException("Cannot compare ${a.javaClass.simpleName} with ${b.javaClass.simpleName}")
    }

    fun compareNullsFirst(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        else -> compare(a, b)
    }

    fun key(v: Any?): Any? = when {
        v is Number && isIntegral(v) -> v.toLong()
        v is Collection<*> -> v.toList()
        else -> v
    }

    fun isIntegral(n: Number) = n is Byte || n is Short || n is Int || n is Long
}

/** max/min/sum/average over a field of query results. */
internal object Aggregates {
    private fun numbers(objects: List<*>, fieldName: String, clazz: Class<*>): List<Number> {
        FieldPath.check(clazz, fieldName)
        return objects.mapNotNull { FieldPath.read(it as Any, fieldName) as? Number }
    }

    private fun integral(clazz: Class<*>, fieldName: String): Boolean {
        var cls: Class<*> = clazz
        var type: Class<*> = clazz
        for (name in fieldName.split('.')) {
            type = Models.field(cls, name)!!.type
            cls = type
        }
        return type.kotlin.javaObjectType in setOf<Class<*>>(java.lang.Byte::class.java, java.lang.Short::class.java,
            java.lang.Integer::class.java, java.lang.Long::class.java)
    }

    private fun isFloat(clazz: Class<*>, fieldName: String): Boolean {
        var cls: Class<*> = clazz
        var type: Class<*> = clazz
        for (name in fieldName.split('.')) {
            type = Models.field(cls, name)!!.type
            cls = type
        }
        return type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType
    }

    private fun typed(value: Double, clazz: Class<*>, fieldName: String): Number =
        if (isFloat(clazz, fieldName)) value.toFloat() else value

    fun max(objects: List<*>, fieldName: String, clazz: Class<*>): Number? {
        val values = numbers(objects, fieldName, clazz)
        if (values.isEmpty()) return null
        return if (integral(clazz, fieldName)) values.maxOf { it.toLong() }
        else typed(values.maxOf { it.toDouble() }, clazz, fieldName)
    }

    fun min(objects: List<*>, fieldName: String, clazz: Class<*>): Number? {
        val values = numbers(objects, fieldName, clazz)
        if (values.isEmpty()) return null
        return if (integral(clazz, fieldName)) values.minOf { it.toLong() }
        else typed(values.minOf { it.toDouble() }, clazz, fieldName)
    }

    fun sum(objects: List<*>, fieldName: String, clazz: Class<*>): Number {
        val values = numbers(objects, fieldName, clazz)
        return if (integral(clazz, fieldName)) values.sumOf { it.toLong() }
        else typed(values.sumOf { it.toDouble() }, clazz, fieldName)
    }

    fun average(objects: List<*>, fieldName: String, clazz: Class<*>): Double {
        val values = numbers(objects, fieldName, clazz)
        return if (values.isEmpty()) 0.0 else values.sumOf { it.toDouble() } / values.size
    }
}
