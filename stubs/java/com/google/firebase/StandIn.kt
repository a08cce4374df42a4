// Shared by the Firebase stand-ins (Realtime Database, Firestore, Storage, Auth): results handed
// back through the real play-services Task on the main thread, as a server reply would be, the
// seed files' JSON, and the mapping between plain objects and the maps, lists and scalars that the
// stand-in servers keep.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

internal val mainHandler get() = Handler(Looper.getMainLooper())

/** A Task that completes on the main thread with [value], or fails with [error]. */
internal fun <T> later(value: T?, error: Exception? = null): Task<T> {
    val source = TaskCompletionSource<T>()
    mainHandler.post { if (error != null) source.setException(error) else source.setResult(value) }
    return source.task
}

/** The text of the seed file named by the system property, or null when there is none. */
internal fun seedText(property: String, default: String): String? =
    File(System.getProperty(property, default)).takeIf { it.isFile }?.readText()

/** org.json values as HashMap, ArrayList, Long, Double, String, Boolean or null. */
internal fun fromJson(v: Any?): Any? = when (v) {
    is JSONObject -> HashMap<String, Any?>().also { m -> v.keys().forEach { m[it] = fromJson(v.get(it)) } }
    is JSONArray -> ArrayList<Any?>().also { l -> for (i in 0 until v.length()) l.add(fromJson(v.get(i))) }
    JSONObject.NULL -> null
    else -> plain(v)
}

/** A deep copy of [v] as the servers keep it: other objects become maps of their fields. */
internal fun plain(v: Any?): Any? = when (v) {
    null, is String, is Boolean, is Long, is Double -> v
    is Int, is Short, is Byte -> (v as Number).toLong()
    is Number -> v.toDouble()
    is Map<*, *> -> HashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = plain(x) } }
    is Iterable<*> -> v.mapTo(ArrayList()) { plain(it) }
    is Array<*> -> v.mapTo(ArrayList()) { plain(it) }
    else -> fieldsOf(v.javaClass).associateTo(HashMap<String, Any?>()) { it.name to plain(it.get(v)) }
}

private fun fieldsOf(type: Class<*>): List<Field> =
    generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }.toList()

/** [v] as a [type]: a map fills a no-arg object field by field, by name; numbers take the field's type. */
@Suppress("UNCHECKED_CAST")
internal fun <T> convert(v: Any?, type: Class<T>): T? {
    fun isOf(k: KClass<*>) = type == k.javaObjectType || type == k.javaPrimitiveType
    return when {
        v == null -> null
        type == String::class.java -> v.toString()
        v is Number && isOf(Long::class) -> v.toLong()
        v is Number && isOf(Int::class) -> v.toInt()
        v is Number && isOf(Double::class) -> v.toDouble()
        v is Number && isOf(Float::class) -> v.toFloat()
        v is Map<*, *> && !type.isAssignableFrom(HashMap::class.java) -> {
            val o = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            for (f in fieldsOf(type)) if (v.containsKey(f.name)) {
                val x = convert(v[f.name], f.type)
                if (x != null || !f.type.isPrimitive) f.set(o, x)
            }
            o
        }
        else -> v
    } as T?
}
