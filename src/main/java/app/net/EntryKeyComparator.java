/*
 * Orders Map.Entry objects by their String keys in natural String order; any other object, a
 * non-String key or a null key throws when compared.
 */
package app.net;

import java.util.Comparator;
import java.util.Map;

/**
 * 排序条件为Map的key
 */
public final class EntryKeyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry e1 = (Map.Entry) o1;
        Map.Entry e2 = (Map.Entry) o2;

        String key1 = (String) e1.getKey();
        String key2 = (String) e2.getKey();

        return key1.compareTo(key2);
    }
}
