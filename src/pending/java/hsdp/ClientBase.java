/*
 * Base for protocol objects that keep a reference to their owning HsdpClient.
 */
package hsdp;

import protocol.HsdpBase;

public abstract class ClientBase extends HsdpBase {
   public final HsdpClient client;
   public ClientBase(HsdpClient client) {
      super();
      this.client = client;
   }
}
