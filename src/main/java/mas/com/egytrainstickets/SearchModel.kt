package mas.com.egytrainstickets

import ir.mirrajabi.searchdialog.core.Searchable

/**
 * A station name as an item of the search dialogs.
 */
class SearchModel(private val mTitle: String) : Searchable {
    override fun getTitle(): String = mTitle
}
