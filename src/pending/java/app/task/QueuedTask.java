/*
 * AsyncTask base for tasks that TaskQueue runs one at a time. When a task's result reaches the
 * main thread, finish clears the queue's current slot and starts the next pending task.
 */
package app.task;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask {
    /**
     * When this is null, finish neither clears nor advances any queue.
     */
    public TaskQueue queue;
    public final TaskStateProvider stateProvider;

    public QueuedTask(TaskStateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    // Releases the queue and starts the next pending task.
    public void finish(String result) {
        TaskQueue taskQueue = this.queue;
        if (taskQueue != null) {
            taskQueue.current = null;
            taskQueue.runNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        // The cast throws if doInBackground returned something other than a String or null.
        finish((String) obj);
    }
}
