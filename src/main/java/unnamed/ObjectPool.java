package unnamed;

import java.util.Queue;

/**
 * A simple queue to avoid allocating
 *
 * @param <T> The type of object the Pool pools for reuse.
 */
abstract class ObjectPool<T extends Releasable> {
    private final Queue<T> pool = PoolUtils.createQueue(20);

    protected T acquire() {
        T result = pool.poll();
        return result != null ? result : create();
    }

    public void release(T object) {
        // The queue holds at most 20 objects. Anything released beyond that is dropped and left to
        // the garbage collector.
        if (pool.size() < 20) {
            pool.offer(object);
        }
    }

    protected abstract T create();
}
