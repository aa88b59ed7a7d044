package app.ads;

public class ControlState {

    public ClassState state;
    public int count;

}
