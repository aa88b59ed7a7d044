package app.ads;

import java.util.ArrayList;

public final class DelegatingFunction implements ArgsHandler
{
    public final ArgsTarget target;

    public DelegatingFunction(final ArgsTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(ArrayList args) {
        return this.target.invoke(args);
    }
}
