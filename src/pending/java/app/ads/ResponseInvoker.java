package app.ads;

import java.util.ArrayList;

public interface ResponseInvoker {

    Object invoke(ArrayList arrayList, AdInvocationContext adInvocation);
}
