/*
 * Bundles many unrelated callbacks into one class: each interface method casts the shared target
 * field to the type its role needs, and kind, fixed at construction, records the role. Roles
 * include a task latch, key-to-edit-command mapping, window-inset dispatch for a
 * CoordinatorLayout, a protobuf message writer, a digest updater, a cached-report starter and a
 * profile-install result logger. A method whose role does not match target's type fails at its
 * cast.
 */
package app.firebase;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import app.font.token.Resolver;
import app.diagnostics.RolloutsLogger;
import app.encoding.Encoding;
import app.encoding.Manifest;
import app.core.dispatch.ConvertingFlowOwner;
import app.core.dispatch.EditCommand;
import app.task.dispatch.TaskDispatcher;
import app.ui.binding.ChartHolder;
import app.events.EventSink;
import app.format.KeyFormat;
import app.fragment.ClickHandler;
import app.fragment.FragmentHost;
import app.function.ConnectionQuery;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import app.input.Keys;
import app.insets.InsetsListener;
import app.pager.Pager;
import app.pager.PagerHolder;
import app.profile.DiagnosticsListener;
import app.progress.ProgressListener;
import app.resource.Releasable;
import app.response.ResponseHandler;
import app.settings.AppSettings;
import app.stream.Subject;
import app.util.BoundaryUtils;
import app.vector.Item;
import app.vector.ItemProvider;
import app.vector.Vec2;
import app.view.ViewListener;
import app.view.WindowInsetsCompat;
import app.view.WindowInsetsImpl;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.chromium.net.internal.com.google.protobuf.AbstractMessageLite;
import org.chromium.net.internal.com.google.protobuf.CodedOutputStream;
import org.chromium.net.internal.com.google.protobuf.Schema;

public final class KeyData
    implements SuccessContinuation,
        TaskDispatcher,
        ViewListener,
        ConvertingFlowOwner,
        ResponseHandler,
        EventSink,
        ProgressListener,
        InsetsListener,
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        DiagnosticsListener,
        Resolver,
        ClickHandler,
        ItemProvider,
        Releasable {

  // Selects which of the implemented roles this instance serves.
  public final int kind;
  /**
   * Role payload: a CountDownLatch for int kind 9, a 4-byte ByteBuffer for other int kinds except
   * 7, a CodedOutputStream for kind 1 and a Vec2 for kind 15.
   */
  public Object target;

  public KeyData(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 13:
        return super.toString() + "{fragment=" + (FragmentHost) target + "}";
      default:
        return super.toString();
    }
  }

  /**
   * Formats the boundary through BoundaryUtils and KeyFormat and wraps the result in a kind-14
   * instance.
   */
  public static KeyData create(int boundary) {
    Object result = KeyFormat.format(BoundaryUtils.boundary(boundary));
    return new KeyData(result, 14);
  }

  /**
   * Kind 1 writer over a CodedOutputStream; it also stores itself in the stream's wrapper field,
   * linking stream and writer both ways, and writeMessage later casts target back to this stream.
   */
  public KeyData(CodedOutputStream output) {
    this.kind = 1;
    this.target = output;
    output.wrapper = this;
  }

  /**
   * The parameter becomes kind, not a size: 9 gets a fresh CountDownLatch of count 1 for the task
   * listeners, 7 leaves target unset, and any other value gets a 4-byte ByteBuffer that update
   * reuses for one int.
   */
  public KeyData(int capacity) {
    this.kind = capacity;
    switch (capacity) {
      case 7:
        break;
      case 9:
        target = new CountDownLatch(1);
        break;
      default:
        target = ByteBuffer.allocate(4);
        break;
    }
  }

  /**
   * Ignores the string and always encodes entry 0 of the Encoding in target.
   */
  @Override
  public Manifest resolve(String s) {
    return ((Encoding) target).encodeAt(0);
  }

  @Override
  public void onDiagnosticCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public Item get(int position) {
    return ((Vec2) target);
  }

  public KeyData(float v1, float v2) {
    kind = 15;
    target = new Vec2(v1, v2, 0, 4, null);
  }

  /**
   * Moves to the item after the clicked pager's current one, e.g. current item 2 gives 3, but only
   * when the holder's pager allows user input; returns true in both cases so the click counts as
   * handled.
   */
  @Override
  public boolean onItemClick(View view) {
    Pager viewPager2 = (Pager) view;
    PagerHolder holder = (PagerHolder) target;
    int position = viewPager2.getCurrentItem() + 1;
    Pager pager = holder.pager;
    if (pager.userInputEnabled) {
      pager.setCurrentItemInternal(position, true);
    }
    return true;
  }

  @Override
  public void update(byte[] bytes, Object object, MessageDigest digest) {
    Integer value = ((Integer) object);
    if (value == null) {
      return;
    }
    digest.update(bytes);
    ByteBuffer byteBuffer = (ByteBuffer) target;
    // The buffer is shared by every call, so the lock keeps the rewind, put and array read of one
    // call from interleaving with another.
    synchronized (byteBuffer) {
      ((Buffer) byteBuffer).position(0);
      digest.update(byteBuffer.putInt(value).array());
    }
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    WindowInsetsImpl src = insets.impl;
    final CoordinatorLayout layout = ((CoordinatorLayout) target);

    // Insets equal to the last ones skip everything, including requestLayout, and come back
    // unchanged.
    if (!Objects.equals(layout.mLastInsets, insets)) {
      layout.mLastInsets = insets;
      final boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
      layout.mDrawStatusBarBackground = hasTopInset;
      layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);

      if (!src.isConsumed()) {
        // Stops at the first fitting child with a behavior once the insets are consumed.
        for (int i = 0, count = layout.getChildCount(); i < count; i++) {
          final View child = layout.getChildAt(i);
          if (child.getFitsSystemWindows()) {
            final CoordinatorLayout.LayoutParams lp =
                ((CoordinatorLayout.LayoutParams) child.getLayoutParams());
            if (lp.mBehavior != null) {
              // Each behavior receives the insets returned by the previous one, so later children
              // see only what earlier ones left unconsumed.
              insets = lp.mBehavior.onApplyWindowInsets(layout, child, insets);
              src = insets.impl;
              if (src.isConsumed()) {
                break;
              }
            }
          }
        }
      }
      layout.requestLayout();
    }
    return insets;
  }

  @Override
  public Task then(Object appSettings) {
    final AppSettings settings = (AppSettings) appSettings;
    final ChartHolder holder = (ChartHolder) target;
    if (settings == null) {
      RolloutsLogger.logger.warn(
          "Received null app settings at app startup. Cannot send cached reports", null);
      return Tasks.forResult(null);
    }

    DataRestoringDialogState dialogState = ((DataRestoringDialogState) holder.dialogState);
    // prepare runs before the write, and done is set only after write returns; if write throws,
    // done stays unset and the exception leaves this method.
    DataRestoringDialogState.prepare(dialogState);
    dialogState.reporter.write(null, dialogState.settings.key);

    dialogState.done.trySetResult(null);
    return Tasks.forResult(null);
  }

  @Override
  public EditCommand convertKey(KeyEvent event) {
    ConnectionQuery query = ((ConnectionQuery) target);

    // With query and shift only Z maps, to REDO; e.g. query, shift and C returns null, not COPY.
    if ((Boolean) query.invoke(new KeyEventWrapper(event)) && event.isShiftPressed()) {
      long keyCode = KeyCodes.fromKeyCode(event.getKeyCode());

      if (Keys.matches(keyCode, Keys.Z)) {
        return EditCommand.REDO;
      } else {
        return null;
      }

    } else if ((Boolean) query.invoke(new KeyEventWrapper(event))) {
      // Query without shift invokes the query a second time and reads the code through fromEvent;
      // Y and Z give REDO and UNDO.
      long keyCode = KeyCodes.fromEvent(event);

      if (Keys.matches(keyCode, Keys.C) || Keys.matches(keyCode, Keys.INSERT)) {
        return EditCommand.COPY;
      } else if (Keys.matches(keyCode, Keys.V)) {
        return EditCommand.PASTE;
      } else if (Keys.matches(keyCode, Keys.X)) {
        return EditCommand.CUT;
      } else if (Keys.matches(keyCode, Keys.A)) {
        return EditCommand.SELECT_ALL;
      } else if (Keys.matches(keyCode, Keys.Y)) {
        return EditCommand.REDO;
      } else if (Keys.matches(keyCode, Keys.Z)) {
        return EditCommand.UNDO;
      } else {
        return null;
      }

    } else if (event.isCtrlPressed()) {
      // don't process other shortcuts when ctrl is pressed
      return null;

    } else if (event.isShiftPressed()) {
      long keyCode = KeyCodes.fromKeyCode(event.getKeyCode());

      // Shift turns arrows, page and home/end keys into selections, and shift with INSERT pastes.
      if (Keys.matches(keyCode, Keys.DPAD_LEFT)) {
        return EditCommand.SELECT_LEFT_CHAR;
      } else if (Keys.matches(keyCode, Keys.DPAD_RIGHT)) {
        return EditCommand.SELECT_RIGHT_CHAR;
      } else if (Keys.matches(keyCode, Keys.DPAD_UP)) {
        return EditCommand.SELECT_UP;
      } else if (Keys.matches(keyCode, Keys.DPAD_DOWN)) {
        return EditCommand.SELECT_DOWN;
      } else if (Keys.matches(keyCode, Keys.PAGE_UP)) {
        return EditCommand.SELECT_PAGE_UP;
      } else if (Keys.matches(keyCode, Keys.PAGE_DOWN)) {
        return EditCommand.SELECT_PAGE_DOWN;
      } else if (Keys.matches(keyCode, Keys.MOVE_HOME)) {
        return EditCommand.SELECT_LINE_START;
      } else if (Keys.matches(keyCode, Keys.MOVE_END)) {
        return EditCommand.SELECT_LINE_END;
      } else if (Keys.matches(keyCode, Keys.INSERT)) {
        return EditCommand.PASTE;
      } else {
        return null;
      }

    } else {
      // Plain keys move, edit or use dedicated clipboard keys; ENTER and NUMPAD_ENTER both give
      // NEW_LINE.
      long keyCode = KeyCodes.fromKeyCode(event.getKeyCode());

      if (Keys.matches(keyCode, Keys.DPAD_LEFT)) {
        return EditCommand.LEFT_CHAR;
      } else if (Keys.matches(keyCode, Keys.DPAD_RIGHT)) {
        return EditCommand.RIGHT_CHAR;
      } else if (Keys.matches(keyCode, Keys.DPAD_UP)) {
        return EditCommand.UP;
      } else if (Keys.matches(keyCode, Keys.DPAD_DOWN)) {
        return EditCommand.DOWN;
      } else if (Keys.matches(keyCode, Keys.DPAD_CENTER)) {
        return EditCommand.CENTER;
      } else if (Keys.matches(keyCode, Keys.PAGE_UP)) {
        return EditCommand.PAGE_UP;
      } else if (Keys.matches(keyCode, Keys.PAGE_DOWN)) {
        return EditCommand.PAGE_DOWN;
      } else if (Keys.matches(keyCode, Keys.MOVE_HOME)) {
        return EditCommand.LINE_START;
      } else if (Keys.matches(keyCode, Keys.MOVE_END)) {
        return EditCommand.LINE_END;
      } else if (Keys.matches(keyCode, Keys.ENTER) || Keys.matches(keyCode, Keys.NUMPAD_ENTER)) {
        return EditCommand.NEW_LINE;
      } else if (Keys.matches(keyCode, Keys.DEL)) {
        return EditCommand.DELETE_PREV_CHAR;
      } else if (Keys.matches(keyCode, Keys.FORWARD_DEL)) {
        return EditCommand.DELETE_NEXT_CHAR;
      } else if (Keys.matches(keyCode, Keys.PASTE)) {
        return EditCommand.PASTE;
      } else if (Keys.matches(keyCode, Keys.CUT)) {
        return EditCommand.CUT;
      } else if (Keys.matches(keyCode, Keys.COPY)) {
        return EditCommand.COPY;
      } else if (Keys.matches(keyCode, Keys.TAB)) {
        return EditCommand.TAB;
      } else {
        return null;
      }
    }
  }

  /**
   * Writes a length-delimited field: tag with wire type 2, the varint size, then the body written
   * by the schema through this writer; the computed size must match the bytes the schema emits.
   */
  public void writeMessage(int fieldNumber, Object value, Schema schema) {
    CodedOutputStream output = (CodedOutputStream) this.target;
    AbstractMessageLite message = ((AbstractMessageLite) value);
    output.writeTag(fieldNumber, 2);
    output.writeUInt32NoTag(message.getSerializedSize(schema));
    schema.writeTo(message, this);
  }

  /**
   * Success, failure and cancellation all count the kind-9 latch down, so whichever outcome
   * arrives first releases waiters; later calls on a zero latch change nothing.
   */
  @Override
  public void onCanceled() {
    ((CountDownLatch) target).countDown();
  }

  @Override
  public void onFailure(Exception exception) {
    ((CountDownLatch) target).countDown();
  }

  @Override
  public void onSuccess(Object object) {
    ((CountDownLatch) target).countDown();
  }

  @Override
  public void onResult(int resultCode, Object resultData) {
    String result;
    switch (resultCode) {
      case ProfileInstaller.RESULT_INSTALL_SUCCESS:
        result = "RESULT_INSTALL_SUCCESS";
        break;
      case ProfileInstaller.RESULT_ALREADY_INSTALLED:
        result = "RESULT_ALREADY_INSTALLED";
        break;
      case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
        result = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case ProfileInstaller.RESULT_NOT_WRITABLE:
        result = "RESULT_NOT_WRITABLE";
        break;
      case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
        result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
        result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case ProfileInstaller.RESULT_IO_EXCEPTION:
        result = "RESULT_IO_EXCEPTION";
        break;
      case ProfileInstaller.RESULT_PARSE_EXCEPTION:
        result = "RESULT_PARSE_EXCEPTION";
        break;
      case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
        result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
        result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
      default:
        result = "";
        break;
    }
    // Only these three codes are logged as errors, and for them resultData must be a Throwable or
    // null, or the cast fails.
    if ((resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND)
        || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION
        || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
      Log.e("ProfileInstaller", result, (Throwable) resultData);
    } else {
      Log.d("ProfileInstaller", result);
    }
    ((ProfileInstallReceiver) target).setResultCode(resultCode);
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle resultData) {
    switch (resultCode) {
      case 2:
        String events = resultData.getString("events");
        ((Subject) target).onNext(events);
        break;
    }
  }
}
