// Stand-in for the Cloud Firestore client: in-memory collections keyed by their slash path ("a",
// "a/doc/b"), each a map of document id to fields, seeded at first use from the file named by the
// system property "stubs.firestore" (default stubs/data/firestore.json, from the working directory),
// shaped {"<collection path>": {"<docId>": {<fields>}}}. Tests put their own data with
// FirebaseFirestore.seed(json), which also drops the snapshot listeners. Results come through the
// real play-services Task and listeners are told on the main thread, posted, as by the real SDK.
package com.google.firebase.firestore

import com.google.firebase.fromJson
import com.google.firebase.mainHandler
import com.google.firebase.seedText
import org.json.JSONObject
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, TreeMap<String, HashMap<String, Any?>>>()
    private val watches = mutableListOf<Watch>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    internal fun docs(path: String) = collections.getOrPut(path) { TreeMap() }

    internal fun store(path: String, id: String, fields: HashMap<String, Any?>) {
        docs(path)[id] = fields
        watches.filter { it.path == path && (it.id == null || it.id == id) }.forEach { post(it) }
    }

    /** [tell] takes a snapshot now and gives back its delivery, posted to the main thread. */
    internal fun watch(path: String, id: String?, tell: () -> () -> Unit): ListenerRegistration {
        val w = Watch(path, id, tell)
        watches += w
        post(w)
        return ListenerRegistration { watches.remove(w) }
    }

    private fun post(w: Watch) = w.tell().let { deliver -> mainHandler.post { if (w in watches) deliver() } }

    @Suppress("UNCHECKED_CAST")
    private fun load(json: String?) {
        collections.clear()
        watches.clear()
        (json?.let { fromJson(JSONObject(it)) } as Map<String, Map<String, HashMap<String, Any?>>>?)
            ?.forEach { (path, docs) -> collections[path.trim('/')] = TreeMap(docs) }
    }

    private class Watch(val path: String, val id: String?, val tell: () -> () -> Unit)

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
            ?: FirebaseFirestore().also { instance = it; it.load(seedText("stubs.firestore", "stubs/data/firestore.json")) }

        /** Tests: replaces every collection with those in [json] and drops the snapshot listeners. */
        @JvmStatic
        fun seed(json: String) = getInstance().load(json)
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException internal constructor(message: String) : Exception(message)
