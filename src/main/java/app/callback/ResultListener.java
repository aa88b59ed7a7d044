/*
 * Single-method callback through which a caller is handed a Metric.
 */
package app.callback;

public interface ResultListener {
    void onResult(Metric metric);
}
