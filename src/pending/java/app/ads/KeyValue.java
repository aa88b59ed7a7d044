package app.ads;

/* Pairs a string key with a response key */
public final class KeyValue {

    public final String key;
    public final ResponseKey value;

    public KeyValue(String key, ResponseKey value) {
        this.key = key;
        this.value = value;
    }
}
