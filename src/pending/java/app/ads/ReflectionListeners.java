package app.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

public abstract class ReflectionListeners {

  public static final String TAG = StringFog.decrypt(
      "",
      ""
  );
  public static final String CLICK_LISTENER_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String TOUCH_LISTENER_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String EXTRA_FIELD_NAME = StringFog.decrypt(
      "",
      ""
  );
  public static final String LISTENER_INFO_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String EXTRA_CLASS_NAME = StringFog.decrypt(
      "",
      ""
  );

  // The decrypted value is not kept.
  static {
    StringFog.decrypt(
        "",
        ""
    );
  }

  public static final String INFO_LISTENER_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String COMPLETION_LISTENER_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String PREPARED_LISTENER_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String SEEK_COMPLETE_LISTENER_FIELD = StringFog.decrypt(
      "",
      ""
  );
  public static final String EXTRA_MEMBER_NAME = StringFog.decrypt(
      "",
      ""
  );

  public static Field viewField;
  public static Field viewObjectField;
  public static Field clickListenerField;
  public static Field touchListenerField;
  public static Class listenerClass;
  public static Object listenerTarget;

  public static void wrapSeekListener(
      MediaPlayer mediaPlayer,
      MediaPlayerListener listener
  ) {
    try {
      Field field = findField(
          android.media.MediaPlayer.class,
          SEEK_COMPLETE_LISTENER_FIELD
      );
      MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = (MediaPlayer.OnSeekCompleteListener) field.get(mediaPlayer);
      if (!(onSeekCompleteListener instanceof SeekCompleteDelegate)) {
        field.set(
            mediaPlayer,
            new SeekCompleteDelegate(onSeekCompleteListener, listener)
        );
      }
    } catch (Exception e) {
      String str = TAG;
      String str2 = StringFog.decrypt(
          "",
          ""
      );
      LogFormatter.logException(str, str2, e, false);
    }
  }

  public static void wrapCompletionListener(MediaPlayer mediaPlayer, PlaybackListener2 playbackListener2) {
    try {
      Field field = findField(
          MediaPlayer.class,
          COMPLETION_LISTENER_FIELD
      );
      MediaPlayer.OnCompletionListener onCompletionListener = (MediaPlayer.OnCompletionListener) field.get(mediaPlayer);
      if (!(onCompletionListener instanceof MediaCompletionWrapper)) {
        field.set(
            mediaPlayer,
            new MediaCompletionWrapper(onCompletionListener, playbackListener2)
        );
      }
    } catch (Exception e) {
      String str = TAG;
      String str2 = StringFog.decrypt(
          "",
          ""
      );
      LogFormatter.logException(str, str2, e, false);
    }
  }

  public static void wrapInfoListener(MediaPlayer mediaPlayer, MediaErrorListener mediaErrorListener) {
    try {
      Field field = findField(
          android.media.MediaPlayer.class,
          INFO_LISTENER_FIELD
      );
      MediaPlayer.OnInfoListener onInfoListener = (MediaPlayer.OnInfoListener) field.get(mediaPlayer);
      if (!(onInfoListener instanceof InfoListenerWrapper)) {
        field.set(
            mediaPlayer,
            new InfoListenerWrapper(onInfoListener, mediaErrorListener)
        );
      }
    } catch (Exception e) {
      String str = TAG;
      String str2 = StringFog.decrypt(
          "",
          ""
      );
      LogFormatter.logException(str, str2, e, false);
    }
  }

  public static void wrapPreparedListener(MediaPlayer mediaPlayer, PlaybackListener playbackListener) {
    try {
      Field field = findField(
          MediaPlayer.class,
          PREPARED_LISTENER_FIELD
      );
      MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener) field.get(mediaPlayer);
      if (!(onPreparedListener instanceof PreparedListenerWrapper)) {
        field.set(
            mediaPlayer,
            new PreparedListenerWrapper(onPreparedListener, playbackListener)
        );
      }
    } catch (Exception e) {
      String str = TAG;
      String str2 = StringFog.decrypt(
          "",
          ""
      );
      LogFormatter.logException(str, str2, e, false);
    }
  }

  public static Field findField(Class cls, String str) {
    try {
      Field declaredField = cls.getDeclaredField(str);
      declaredField.setAccessible(true);
      return declaredField;
    } catch (Exception e) {
      String str2 = TAG;
      String str3 = StringFog.decrypt(
          "",
          ""
      );
      LogFormatter.logException(str2, str3, e, false);
      return null;
    }
  }

  public static View.OnClickListener getClickListener(View view) {
    try {
      Object viewTarget = getViewTarget(view);
      if (viewTarget == null) {
        return null;
      }
      Class targetClass = viewTarget.getClass();
      synchronized (StringConstants.class) {
        if (clickListenerField == null) {
          clickListenerField = findField(targetClass, CLICK_LISTENER_FIELD);
        }
      }
      return (View.OnClickListener) clickListenerField.get(viewTarget);
    } catch (Exception unused) {
      return null;
    }
  }

  public static View.OnTouchListener getTouchListener(View view) {
    try {
      Object viewTarget = getViewTarget(view);
      if (viewTarget == null) {
        return null;
      }
      Class targetClass = viewTarget.getClass();
      synchronized (StringConstants.class) {
        if (touchListenerField == null) {
          touchListenerField = findField(targetClass, TOUCH_LISTENER_FIELD);
        }
      }
      return (View.OnTouchListener) touchListenerField.get(viewTarget);
    } catch (Exception unused) {
      return null;
    }
  }

  public static Object getViewTarget(View view) {
    try {
      synchronized (StringConstants.class) {
        if (viewObjectField == null) {
          viewObjectField = findField(
              View.class,
              LISTENER_INFO_FIELD
          );
        }
      }
      return viewObjectField.get(view);
    } catch (Exception unused) {
      return null;
    }
  }
}
