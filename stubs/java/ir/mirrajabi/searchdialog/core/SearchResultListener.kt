// Stand-in for the search-dialog library's SearchResultListener: told the chosen item.
package ir.mirrajabi.searchdialog.core

import androidx.appcompat.app.AppCompatDialog

fun interface SearchResultListener<T> {
    fun onSelected(dialog: AppCompatDialog, item: T, position: Int)
}
