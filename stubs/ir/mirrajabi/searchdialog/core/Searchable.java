// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): an item the search
// dialog lists and matches by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
