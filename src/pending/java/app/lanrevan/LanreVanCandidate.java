/*
 * Immutable record of one scroll capture candidate: its semantics node, nesting depth, viewport
 * bounds in window space and layout coordinates, sorted by the requester to pick a target.
 */
package app.lanrevan;

import app.layout.NodeCoordinates;
import app.nodes.SelectionContext;
import app.unit.IntBounds;

public final class LanreVanCandidate {
   public final NodeCoordinates coordinates;
   public final SelectionContext node;
   public final int depth;
   public final IntBounds viewportBounds;

   /**
    * Argument order differs from field order; coordinates comes last.
    */
   public LanreVanCandidate(SelectionContext node, int depth, IntBounds viewportBounds, NodeCoordinates coordinates) {
      this.node = node;
      this.depth = depth;
      this.viewportBounds = viewportBounds;
      this.coordinates = coordinates;
   }

   @Override
   public final String toString() {
      return "LanreVanCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
   }
}
