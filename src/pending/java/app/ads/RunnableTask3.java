package app.ads;

public final class RunnableTask3 extends BaseTask {

    public final ReportTask2 task;

    public RunnableTask3(ReportTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
