/*
 * Finds the scrollable candidate to offer for Android scroll capture and gives the platform one
 * ScrollCaptureTarget for it. It walks the semantics tree into a growable list, sorts it by two
 * selectors and takes the last entry. That node, its viewport and a coroutine scope go into an
 * ExecutionListener callback, which also receives this requester and its isCapturing state,
 * starting false.
 */
package app.lanrevan;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import androidx.compose.ui.platform.AndroidComposeView;

import app.collections.DebugRecommendationsHost;
import app.data.query.BooleanState;
import app.data.query.StateFactory;
import app.geometry.ScrollRegion;
import app.graphics.AppShapes;
import app.layout.CoordinateMapper;
import app.layout.NodeCoordinates;
import app.nodes.AmbiguousFormat;
import hsdp.ReaderUtils;
import app.ui.compose.ScopeHandle;
import app.unit.IntBounds;
import app.unit.IntSizeValue;
import app.unit.ScrollOffset;
import app.util4.TimeFormatter;
import app.utils.CoroutineUtils;

import comparators.ComparatorUtils;

import java.util.function.Consumer;

import kotlin.coroutines.CoroutineContext;

public final class LanreVanRequester implements LanreVanSource {
   public final BooleanState isCapturing;

   public LanreVanRequester() {
      this.isCapturing = StateFactory.createState(Boolean.FALSE);
   }

   public final void captureScrollTargets(AndroidComposeView view, AmbiguousFormat semanticsOwner, CoroutineContext context, Consumer consumer) {
      LanreVanCandidate[] initial = new LanreVanCandidate[16];
      DebugRecommendationsHost candidates = new DebugRecommendationsHost(initial, 0);
      // The ImageResult wraps the list's add method, so each node the walk reports is appended;
      // the list starts with room for 16.
      ReaderUtils.collectNodesRecursively(semanticsOwner.getRoot(), 0, new ImageResult(1, candidates, DebugRecommendationsHost.class, "add", "add(Ljava/lang/Object;)Z", 8, 0));
      candidates.sort(ComparatorUtils.of(CandidateOrder.FIRST_SELECTOR, CandidateOrder.SECOND_SELECTOR));
      int size = candidates.size;
      // the last candidate after sorting is the one to capture
      LanreVanCandidate candidate = (LanreVanCandidate) (size == 0 ? null : candidates.content[size - 1]);
      // With no candidates the consumer is never called.
      if (candidate != null) {
         IntBounds viewportBounds = candidate.viewportBounds;
         ScopeHandle scope = TimeFormatter.withDefaultDispatcher(context);
         ExecutionListener callback = new ExecutionListener(candidate.node, candidate.viewportBounds, scope, this, view);
         NodeCoordinates coordinates = candidate.coordinates;
         ScrollRegion region = CoordinateMapper.mapperFor(coordinates).mapRegion(coordinates, true);
         long origin = viewportBounds.packedOrigin();
         Rect localRect = AppShapes.toRect(CoroutineUtils.toBounds(region));
         ScrollOffset zero = IntSizeValue.ZERO;
         // The packed origin holds x in its high 32 bits and y in its low 32; (10L << 32) | 20
         // gives Point(10, 20), and a negative y survives the int cast.
         Point position = new Point((int)(origin >> 32), (int)(origin & 4294967295L));
         ScrollCaptureTarget target = new ScrollCaptureTarget(view, localRect, position, callback);
         // Scroll bounds are the viewport bounds, while the local rect comes from the mapped
         // region of the candidate's coordinates.
         target.setScrollBounds(AppShapes.toRect(viewportBounds));
         consumer.accept(target);
      }

   }
}
