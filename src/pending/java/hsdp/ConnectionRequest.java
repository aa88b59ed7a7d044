/*
 * Immutable holder of the controller, name, source string and callback that make up one connection
 * request.
 */
package hsdp;

public final class ConnectionRequest {
   public final HsdpController controller;
   public final String name;
   public final String source;
   public final HsdpCallback listener;
   public ConnectionRequest(HsdpController controller, String name, String source, HsdpCallback listener, byte[] unused) {
      this.controller = controller;
      this.name = name;
      this.source = source;
      this.listener = listener;
   }
}
