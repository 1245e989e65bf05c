package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds any number of values per key. Keys are kept in the order they were last put to or taken
 * from, so removeLast takes from the least recently used key. A key that has no values left is
 * dropped and, when Releasable, returned to its pool.
 */
class GroupedMap<K, V> {

    private final LinkedHashMap<K, Group> groups = new LinkedHashMap<>(16, 0.75f, true);

    public void put(K key, V value) {
        Group group = groups.get(key);
        if (group == null) {
            group = new Group(key);
            groups.put(key, group);
        } else {
            // An equal key is already stored, so the one passed in is no longer needed.
            release(key);
        }
        group.values.add(value);
    }

    /**
     * Takes one value out for the key, or returns null when none is held. The key passed in only
     * serves the lookup and is released.
     */
    public V get(K key) {
        Group group = groups.get(key);
        release(key);
        return group != null ? take(group) : null;
    }

    public V removeLast() {
        return groups.isEmpty() ? null : take(groups.values().iterator().next());
    }

    private V take(Group group) {
        V value = group.values.remove(group.values.size() - 1);
        if (group.values.isEmpty()) {
            groups.remove(group.key);
            release(group.key);
        }
        return value;
    }

    private void release(K key) {
        if (key instanceof Releasable) {
            ((Releasable) key).release();
        }
    }

    /**
     * Example: "GroupedMap( {[400x400], ARGB_8888:2} )", least recently used key first.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedMap( ");
        for (Group group : groups.values()) {
            sb.append('{').append(group.key).append(':').append(group.values.size()).append("} ");
        }
        return sb.append(')').toString();
    }

    private class Group {
        final K key;
        final List<V> values = new ArrayList<>();

        Group(K key) {
            this.key = key;
        }
    }
}
