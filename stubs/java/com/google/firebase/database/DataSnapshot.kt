// Stand-in for the Firebase Realtime Database's DataSnapshot, ValueEventListener and DatabaseError:
// a snapshot is a copy of a node of the stand-in tree (see FirebaseDatabase.kt).
package com.google.firebase.database

import com.google.firebase.convert

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    fun exists() = value != null

    /** The children in the SDK's key order: integer keys by value first, then the others as strings. */
    val children: Iterable<DataSnapshot>
        get() = when (value) {
            is Map<*, *> -> value.keys.map { it.toString() }.sortedWith(keyOrder).map { DataSnapshot(it, value[it]) }
            is List<*> -> value.withIndex().filter { it.value != null }.map { DataSnapshot(it.index.toString(), it.value) }
            else -> emptyList()
        }

    fun child(path: String): DataSnapshot {
        val keys = segments(path)
        return DataSnapshot(keys.lastOrNull() ?: key, keys.fold(value) { node, k -> childOf(node, k) })
    }

    fun <T> getValue(valueType: Class<T>): T? = convert(value, valueType)

    private companion object {
        fun intKey(k: String) = k.toIntOrNull()?.takeIf { it.toString() == k }
        val keyOrder = compareBy<String>({ intKey(it) == null }, { intKey(it) }, { it })
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError internal constructor(val message: String)
