package app.ads;

import java.util.ArrayList;

public interface ArgsHandler
{
    Object invoke(ArrayList args);
}
