package http.client;

import java.io.IOException;

/**
 * Callbacks for a call: {@link #onFailure} for I/O failures and {@link #onResponse} for responses.
 */
public interface Callback {
    void onResponse(Call call, Response response);
    /**
     * Receives the call together with the IOException it failed with.
     */
    void onFailure(Call call, IOException e);
}
