/*
 * Holds shared task instances and two argument checks that throw with the caller's message.
 */
package app.viewability;

public abstract class Preconditions {
    public static final kf.c_2 ioExecutorA = new kf.c_2(4);
    /**
     * Kind 0 runs nothing and prints as EmptyRunnable.
     */
    public static final ViewabilityRunnable idleTaskB = new ViewabilityRunnable(0);
    public static final vz.c_2 mainTaskC = new vz.c_2(3);
    public static final fg.d_2 scheduledTaskD = new fg.d_2(4);
    public static final vz.c_2 workerTaskE = new vz.c_2(4);
    public static final fg.d_2 workerTaskF = new fg.d_2(5);

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int value, String message) {
        if (value <= 0) {
            // For value 0 and message "count" the text reads "count > 0 required but it was 0".
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
    }
}
