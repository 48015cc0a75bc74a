// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): an item the search
// dialog lists by its title (core.Searchable), under the name TopicActivity uses.
package app.base;

import ir.mirrajabi.searchdialog.core.Searchable;

public interface Titled extends Searchable {
}
