// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): an item the search
// dialog lists by its title (core.Searchable), under the name SubTopicActivity uses.
package listing;

import ir.mirrajabi.searchdialog.core.Searchable;

public interface Titled extends Searchable {
}
