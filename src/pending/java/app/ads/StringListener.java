package app.ads;

public interface StringListener {

    void onValue(String value);
}
