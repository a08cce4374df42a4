// Stand-in for the Firebase Realtime Database client: an in-memory JSON tree seeded at first use
// from the file named by the system property "stubs.realtime" (default stubs/data/realtime.json,
// from the working directory). Tests put their own tree with FirebaseDatabase.seed(json), which
// also forgets the listeners. Listeners are told on the main thread, posted, as by the real SDK.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.later
import com.google.firebase.fromJson
import com.google.firebase.mainHandler
import com.google.firebase.plain
import com.google.firebase.seedText
import org.json.JSONObject
import kotlin.random.Random

class FirebaseDatabase private constructor() {
    private var root: Any? = seedText("stubs.realtime", "stubs/data/realtime.json")?.let { fromJson(JSONObject(it)) }
    private val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()

    fun getReference(): DatabaseReference = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = getReference().child(path)

    internal fun read(path: List<String>): Any? = path.fold(root) { node, key -> childOf(node, key) }

    internal fun write(path: List<String>, value: Any?) {
        root = put(root, path, plain(value))
        listeners.filter { (p, _) -> startsWith(p, path) || startsWith(path, p) }.forEach { (p, l) -> tell(p, l) }
    }

    internal fun listen(path: List<String>, listener: ValueEventListener) {
        listeners += path to listener
        tell(path, listener)
    }

    internal fun unlisten(listener: ValueEventListener) = listeners.removeAll { it.second === listener }

    internal fun tell(path: List<String>, listener: ValueEventListener) {
        val snapshot = DataSnapshot(path.lastOrNull(), plain(read(path)))
        mainHandler.post { listener.onDataChange(snapshot) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val map = when (node) {
            is Map<*, *> -> node as HashMap<String, Any?>
            is List<*> -> node.withIndex().associateTo(HashMap<String, Any?>()) { (i, x) -> i.toString() to x }
            else -> HashMap()
        }
        val child = put(map[path[0]], path.drop(1), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return map.ifEmpty { null }
    }

    private fun startsWith(path: List<String>, prefix: List<String>) =
        path.size >= prefix.size && path.subList(0, prefix.size) == prefix

    companion object {
        private var instance: FirebaseDatabase? = null
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        private var lastPush = 0L

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance ?: FirebaseDatabase().also { instance = it }

        /** Tests: replaces the whole tree with [json] (a JSON object) and drops the listeners. */
        @JvmStatic
        fun seed(json: String) = getInstance().run { root = fromJson(JSONObject(json)); listeners.clear() }

        /** A key that sorts after every earlier one, as the SDK's push ids: 8 time chars, 12 random. */
        internal fun pushKey(): String {
            lastPush = maxOf(System.currentTimeMillis(), lastPush + 1)
            val time = (7 downTo 0).map { PUSH_CHARS[((lastPush shr (6 * it)) and 63).toInt()] }
            return (time + List(12) { PUSH_CHARS[Random.nextInt(64)] }).joinToString("")
        }
    }
}

internal fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

internal fun childOf(node: Any?, key: String): Any? = when (node) {
    is Map<*, *> -> node[key]
    is List<*> -> key.toIntOrNull()?.let { node.getOrNull(it) }
    else -> null
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(db, path + segments(pathString))

    fun push() = child(FirebaseDatabase.pushKey())

    fun setValue(value: Any?): Task<Void> {
        db.write(path, value)
        return later(null)
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = db.tell(path, listener)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) { db.unlisten(listener) }
}
