// Stand-in for Firestore's Query, CollectionReference and DocumentReference over the in-memory
// collections of the stand-in FirebaseFirestore (see FirebaseFirestore.kt). Objects written are
// kept as maps of their fields; FieldValue.arrayUnion/arrayRemove are applied to the stored array.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.later
import com.google.firebase.plain
import kotlin.random.Random

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val order: Pair<String, Direction>? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    /**
     * The field is read as one literal key, so a dotted name does not reach into a nested map as
     * it does in the real SDK; whereArrayContains reads it the same way.
     */
    fun whereEqualTo(field: String, value: Any?) = where { it[field] == plain(value) }

    fun whereArrayContains(field: String, value: Any) = where { (it[field] as? List<*>)?.contains(plain(value)) == true }

    /** Documents without the field are left out, as in the real SDK. */
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(db, path, filters + { d: Map<String, Any?> -> d.containsKey(field) }, field to direction)

    fun get(): Task<QuerySnapshot> = later(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) =
        db.watch(path, null) { snapshot().let { s -> { listener.onEvent(s, null) } } }

    private fun where(test: (Map<String, Any?>) -> Boolean) = Query(db, path, filters + test, order)

    @Suppress("UNCHECKED_CAST")
    private fun snapshot(): QuerySnapshot {
        var docs = db.docs(path).filter { (_, d) -> filters.all { it(d) } }
            .map { (id, d) -> QueryDocumentSnapshot(id, plain(d) as Map<String, Any?>) }
        // Only one sort field is kept, because orderBy replaces order; in the real SDK a second
        // orderBy adds a further sort.
        order?.let { (field, direction) ->
            docs = docs.sortedWith(compareBy<QueryDocumentSnapshot> { it[field] as? Comparable<*> })
            if (direction == Direction.DESCENDING) docs = docs.reversed()
        }
        return QuerySnapshot(docs)
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(): DocumentReference = document(List(20) { ID_CHARS[Random.nextInt(ID_CHARS.length)] }.joinToString(""))

    fun document(documentPath: String) = DocumentReference(db, path, documentPath)

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        ref.set(data)
        return later(ref)
    }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String, val id: String) {
    fun get(): Task<DocumentSnapshot> = later(snapshot())

    /** Replaces the document with [data]: a map or an object (its fields). */
    fun set(data: Any): Task<Void> = write(HashMap(), data)

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    /**
     * Each key becomes one top-level field, even a dotted one, whereas the real SDK reads a dotted
     * key as a path into nested maps.
     */
    fun update(data: Map<String, Any?>): Task<Void> {
        val old = db.docs(path)[id] ?: return later(null, FirebaseFirestoreException("NOT_FOUND: No document to update: $path/$id"))
        return write(HashMap(old), data)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) =
        db.watch(path, id) { snapshot().let { s -> { listener.onEvent(s, null) } } }

    @Suppress("UNCHECKED_CAST")
    private fun snapshot() = DocumentSnapshot(id, db.docs(path)[id]?.let { plain(it) as Map<String, Any?> })

    private fun write(fields: HashMap<String, Any?>, data: Any): Task<Void> {
        for ((k, v) in data as? Map<*, *> ?: plain(data) as Map<*, *>)
            fields[k.toString()] = if (v is FieldValue) v.applyTo(fields[k.toString()]) else plain(v)
        db.store(path, id, fields)
        return later(null)
    }
}

class FieldValue private constructor(private val union: Boolean, private val elements: List<Any?>) {
    internal fun applyTo(old: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>((old as? List<*>).orEmpty())
        for (e in elements.map { plain(it) }) if (!union) list.removeAll { it == e } else if (e !in list) list.add(e)
        return list
    }

    companion object {
        @JvmStatic
        fun arrayUnion(vararg elements: Any?) = FieldValue(true, elements.toList())

        @JvmStatic
        fun arrayRemove(vararg elements: Any?) = FieldValue(false, elements.toList())
    }
}
