// Stand-in for the search-dialog library's SimpleSearchDialogCompat: a dialog with a filter field
// over the items' titles; tapping one calls back with it and its position in the shown list.
package ir.mirrajabi.searchdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialog
import ir.mirrajabi.searchdialog.core.SearchResultListener
import ir.mirrajabi.searchdialog.core.Searchable

class SimpleSearchDialogCompat<T : Searchable>(
    context: Context, title: String, searchHint: String, filter: Filter?,
    items: ArrayList<T>, searchResultListener: SearchResultListener<T>
) : AppCompatDialog(context) {
    /**
     * The filter argument is ignored: the list is always narrowed by a case-insensitive match on
     * the titles, while the library searches with a filter it is given.
     */
    init {
        setTitle(title)
        var shown: List<T> = items
        val titles = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.title }.toMutableList())
        val list = ListView(context).apply { adapter = titles }
        list.setOnItemClickListener { _, _, position, _ -> searchResultListener.onSelected(this, shown[position], position) }
        val search = EditText(context).apply { hint = searchHint }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                shown = items.filter { it.title.contains(s.toString(), ignoreCase = true) }
                titles.clear()
                titles.addAll(shown.map { it.title })
            }
        })
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        })
    }
}
