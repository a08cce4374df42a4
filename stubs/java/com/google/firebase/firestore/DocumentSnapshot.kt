// Stand-in for Firestore's DocumentSnapshot, QueryDocumentSnapshot and QuerySnapshot: copies of
// documents of the stand-in FirebaseFirestore (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.firebase.convert

open class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun exists() = data != null

    operator fun get(field: String): Any? = data?.get(field)

    fun getString(field: String) = get(field) as String?

    /** The fields mapped by name onto a new [valueType] made by its no-arg constructor. */
    open fun <T> toObject(valueType: Class<T>): T? = convert(data, valueType)
}

class QueryDocumentSnapshot internal constructor(id: String, data: Map<String, Any?>) : DocumentSnapshot(id, data) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val queryDocuments: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = queryDocuments

    val isEmpty get() = queryDocuments.isEmpty()

    override fun iterator() = queryDocuments.iterator()
}
