/*
 * Keys cached bitmaps by width, height and config, so a lookup finds a bitmap only when all three
 * are equal. Keys come from a KeyPool, which reuses released AttributeKey objects instead of
 * allocating one per call, and the bitmaps are kept in a GroupedMap. keyOf and toString produce
 * text such as "[400x400], ARGB_8888" for logging.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A strategy for reusing bitmap by size and config. That is, if a bitmap
 * of dimensions 400x400 and ARGB_8888 config is freed, then that
 * memory will be reused for a request to load in another bitmap of
 * the same dimensions and config.
 */
class AttributeStrategy implements PoolStrategy {

    private final KeyPool keyPool = new KeyPool();
    private final GroupedMap<AttributeKey, Bitmap> cache = new GroupedMap<>();

    @Override
    public void put(Bitmap bitmap) {
        AttributeKey key =
                keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        cache.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // This lookup key is a different object from the one put used, but equals and hashCode
        // compare only its three fields, so the two keys match.
        AttributeKey key = keyPool.get(width, height, config);
        return cache.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return cache.removeLast();
    }

    @Override
    public String keyOf(Bitmap bitmap) {
        return describe(bitmap);
    }

    @Override
    public String keyOf(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return PoolUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + cache;
    }

    private static String describe(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    private static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    static class KeyPool extends ObjectPool<AttributeKey> {

        /**
         * Takes a free pooled key or creates one, then overwrites all three fields, so no values
         * carry over from the key's last use.
         */
        public AttributeKey get(int width, int height, Bitmap.Config config) {
            AttributeKey result = acquire();
            result.set(width, height, config);
            return result;
        }

        @Override
        protected AttributeKey create() {
            return newKey();
        }

        protected AttributeKey newKey() {
            return new AttributeKey(this);
        }
    }

    /**
     * Mutable key. It must not be changed with set while it sits in the map, or its hash no longer
     * matches the bucket it was filed under.
     */
    static class AttributeKey implements Releasable {

        public AttributeKey(KeyPool pool) {
            this.pool = pool;
        }

        private final KeyPool pool;
        private int width;
        private int height;
        private Bitmap.Config config;

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof AttributeKey) {
                AttributeKey other = (AttributeKey) o;
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: 400 by 400 with a null config gives 31 × 400 + 400 = 12800, then 31 × 12800
            // + 0 = 396800. Equal fields always give equal hashes, matching equals.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return describe(width, height, config);
        }

        /**
         * Hands this key back to the pool that made it. That pool keeps at most 20 keys and drops
         * any beyond that.
         */
        @Override
        public void release() {
            pool.release(this);
        }
    }
}
