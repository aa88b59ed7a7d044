/*
 * Holds the local state of a suspended ProgressIndicatorHost.subscribe call so the call can
 * resume. On resume, invokeSuspend stores the result, sets the top bit of suspendFlags and
 * re-enters subscribe with this object.
 */
package mobi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.reader.document.ByteReader;

import progress.ProgressIndicatorHost;

/** Continuation state for ProgressIndicatorHost.subscribe. */
public final class SubscribeContinuation extends ContinuationImpl {
      public ByteReader reader;
      public String text;
      public c30.g_2 guard;
      public int index;
      public Object result;
      public int suspendFlags;

      public SubscribeContinuation(y00.d_2 p0) {
          super(p0);
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          suspendFlags |= 0x80000000;
          // The null and zero arguments are placeholders, because the resumed call reads its state
          // from this object.
          return ProgressIndicatorHost.subscribe(null, 0, null, this);
      }
   }
