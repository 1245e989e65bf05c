package unnamed;

/**
 * A unit of work that MainThreadDispatcher runs on the main thread.
 *
 * @param <T> what the job produces
 */
interface Job<T> {

    T run();
}
