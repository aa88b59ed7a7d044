package app.ads;

public final class TaskPoster extends BaseTask {

    public final FinalizeTask host;

    public TaskPoster(FinalizeTask host) {
        this.host = host;
    }

    @Override
    public final void execute() {
        TaskRunner.enqueue(new PostedTask(this));
    }

}
