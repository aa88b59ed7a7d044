/*
 * Returns whatever getAllData yields for the ImpressionData passed first in the arguments.
 */
package app.ads;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.ArrayList;

/**
 * Returns all data of the given ImpressionData.
 */
public final class ImpressionDataAllDataFunction implements ResponseInvoker {
    public ImpressionDataAllDataFunction(LevelPlayHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final ImpressionData impressionData = (ImpressionData) args.get(0);
        host.getClass();
        // A null element in the list passes the cast but throws NullPointerException here.
        return impressionData.getAllData();
    }

    public final LevelPlayHost host;
}
