package app.factory

import app.recycler.ViewTypeRegistry

/**
 * Starts a registry of view types, from which a list adapter is built. columns is not read.
 */
object StoreFactory {

    /**
     * JvmStatic lets Java call create directly, but Java callers must still pass both arguments.
     */
    @JvmStatic
    fun create(hasStableIds: Boolean = false, columns: Int = 1): ViewTypeRegistry = ViewTypeRegistry(hasStableIds)
}
