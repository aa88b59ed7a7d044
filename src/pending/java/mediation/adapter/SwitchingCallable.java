/*
 * A single ConnectionQuery whose invoke behaves in one of several ways, picked by kind, using
 * three untyped slots and a flag captured at construction. Kind 0 and any kind above 3 forward the
 * slots and the key to helper calls in mediation adapter packages. Kind 1 draws a path into a draw
 * scope, kind 2 builds an EntryPhase, and kind 3 seeks the reader to a page offset. Each branch
 * casts first, second and third to the types it expects, so the constructor used must fill them to
 * match the kind.
 */
package mediation.adapter;

import dramerex.PathUtil;

import android.content.Context;

import com.yandex.mobile.ads.mediation.bigoads.t_2;
import com.yandex.mobile.ads.mediation.bigoads.u_2;
import com.yandex.mobile.ads.mediation.unityads.d_2;

import graphics.ConvertingFlowOwner;
import androidx.compose.ui.graphics.ColorFilter;

import app.charset.EntryPhase;
import app.charset.EntryContext;

import drawing.CanvasContext;
import drawing.CanvasScope;
import drawing.DrawCommands;

import callbacks.ActionLambdaSource;
import callbacks.ConnectionQuery;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.reader.ReaderViewModel;
import app.reader.ReaderPage;
import app.reader.ReaderSessionUiState;

import reader.domain.model.ReadingMode;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class SwitchingCallable implements ConnectionQuery {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchingCallable(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the slots for the forwarding kinds with an adapter object, a Context and a String.
     */
    public SwitchingCallable(Object obj, Context context, String str, boolean flag, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = context;
        this.third = str;
        this.flag = flag;
    }


    /**
     * Always sets kind 1, the path-drawing branch.
     */
    public SwitchingCallable(ActionLambdaSource actionLambdaSource, boolean flag, ConvertingFlowOwner convertingFlowOwner, ColorFilter colorFilter) {
        this.kind = 1;
        this.first = actionLambdaSource;
        this.flag = flag;
        this.second = convertingFlowOwner;
        this.third = colorFilter;
    }

    @Override // callbacks.ConnectionQuery
    public final Object invoke(Object key) {
        switch (this.kind) {
            case 0:
                // The key must be a ConnectionQuery here, and it is passed on as the last
                // argument.
                return com.yandex.mobile.ads.mediation.unityads.c_2.a(
                        (d_2) this.first, (Context) this.second, (String) this.third, this.flag, (ConnectionQuery) key);
            case 1:
                ActionLambdaSource actionLambdaSource = (ActionLambdaSource) this.first;
                ConvertingFlowOwner convertingFlowOwner = (ConvertingFlowOwner) this.second;
                ColorFilter colorFilter = (ColorFilter) this.third;
                // For kind 1 the key is the DrawContext to draw into, and prepare runs before its
                // canvas scope is read.
                DrawContext drawScope = (DrawContext) key;
                drawScope.prepare();
                CanvasScope canvasScope = drawScope.canvasScope;
                // The lambda decides whether anything is drawn; when it returns false, the call
                // just returns Unit.
                boolean booleanValue = ((Boolean) actionLambdaSource.invoke())
                        .booleanValue();
                if (booleanValue) {
                    if (this.flag) {
                        // Draw mirrored horizontally around the center
                        long center = canvasScope.getCenter();
                        CanvasContext canvasContext = canvasScope.context;
                        long previousSize = canvasContext.getSize();
                        // save pairs with the restore in finally, so an exception from drawPath
                        // still leaves the canvas transform as it was.
                        canvasContext.getCanvas().save();
                        try {
                            // Scaling x by -1 about the center maps each x to twice the center
                            // minus x; for example, with a center x of 50, a point at 10 lands at
                            // 90.
                            canvasContext.transform.scale(-1.0f, 1.0f, center);
                            DrawCommands.drawPath(
                                    drawScope, convertingFlowOwner, colorFilter);
                        } finally {
                            PathUtil.restore(canvasContext, previousSize);
                        }
                    } else {
                        DrawCommands.drawPath(
                                drawScope, convertingFlowOwner, colorFilter);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ActionLambdaSource actionLambdaSource2 = (ActionLambdaSource) this.first;
                ActionLambdaSource actionLambdaSource3 = (ActionLambdaSource) this.second;
                ConnectionQuery connectionQuery = (ConnectionQuery) this.third;
                EntryContext entryContext = (EntryContext) key;
                return new EntryPhase(this.flag, actionLambdaSource2, actionLambdaSource3, entryContext, connectionQuery, false);
            case 3:
                ReaderViewModel viewModel = (ReaderViewModel) this.first;
                ReaderPage page = (ReaderPage) this.second;
                State uiStateFlow = (MutableState) this.third;
                // For kind 3 the key is an Integer index into the page, and nothing happens unless
                // flag is set.
                int playbackIndex = ((Integer) key).intValue();
                if (this.flag) {
                    ReadingMode mode = ReadingMode.PHRASE_READING;
                    long expectedPlaybackGeneration = ((ReaderSessionUiState) uiStateFlow
                            .getValue()).playbackGeneration;
                    int startOffset = page.startOffset;
                    // For example, a page starting at offset 120 with index 5 gives a target
                    // offset of 125.
                    int targetOffset = startOffset + playbackIndex;
                    // The generation is read from the state at call time, and the seek is skipped
                    // when the view model reports that it is not current for phrase reading.
                    boolean isGenerationValid = viewModel.isGenerationCurrent(
                            mode, expectedPlaybackGeneration);
                    if (isGenerationValid) {
                        viewModel.seekTo(targetOffset, false);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 3 takes this branch, which needs the Context and String
                // constructor with a u_2 in the first slot.
                return t_2.a((u_2) this.first, (Context) this.second, (String) this.third, this.flag, (ConnectionQuery) key);
        }
    }
}
