/*
 * Pairs an HsdpClient with one Overlay and also passes the client up to ClientBase.
 */
package hsdp;

public final class ClientOverlay extends ClientBase {
   public final Overlay overlay;
   public final HsdpClient client2;
   public ClientOverlay(HsdpClient client, Overlay overlay) {
      super(client);
      this.overlay = overlay;
      this.client2 = client;
   }
}
