/*
 * Defines one callback that turns an argument list and an ad invocation context into a result
 * object.
 */
package app.ads;

import java.util.ArrayList;

public interface ResponseInvoker {

    Object invoke(ArrayList<Object> arrayList, AdInvocationContext adInvocation);
}
