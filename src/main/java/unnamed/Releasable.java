package unnamed;

/**
 * An object that goes back to the pool it came from once it is no longer used.
 */
interface Releasable {

    void release();
}
