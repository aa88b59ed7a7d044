package app.ads;

public final class ResultNotifyTask extends BaseTask {

    public final AdCallback2 callback;
    public final AdResult result;

    public ResultNotifyTask(AdResult result, AdCallback2 callback) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
