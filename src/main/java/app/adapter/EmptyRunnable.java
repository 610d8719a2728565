/*
 * A Runnable whose run does nothing, with INSTANCE as a shared instance.
 */
package app.adapter;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
