package app.maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List-valued map entries that are created on first use.
 */
public final class MapGetOrPutHelper {

    /** Puts a new empty list under the key and returns it. */
    public static <K, V> List<V> putNewList(Map<K, List<V>> map, K key) {
        List<V> list = new ArrayList<>();
        // Any list already under the key is replaced, not reused.
        map.put(key, list);
        return list;
    }
}
