// Stand-in for Firebase Cloud Storage: a storage path is the file of that path under the folder
// named by the system property "stubs.storage" (default stubs/data/storage, from the working
// directory); its download URL is that file's URI, and a missing file fails the Task.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.later
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor() {
    val reference = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(private val path: String) {
    fun child(pathString: String) = StorageReference("$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    val downloadUrl: Task<Uri>
        get() {
            val file = File(System.getProperty("stubs.storage", "stubs/data/storage"), path)
            return if (file.isFile) later(Uri.fromFile(file)) else later(null, FileNotFoundException("Object does not exist at location: $path"))
        }
}
