// Stand-in for the search-dialog library's Searchable (ir.mirrajabi.searchdialog): an item with a title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
