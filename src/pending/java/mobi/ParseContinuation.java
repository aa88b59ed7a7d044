/*
 * Holds the local state of a suspended MobiParser.parse call in public fields, so the call can
 * resume where it stopped. On resume, invokeSuspend stores the delivered result, marks the object
 * and calls parse again with this object as its continuation. The parser field is fixed at
 * construction and says which parser instance is re-entered.
 */
package mobi;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.html.HtmlConverter;
import app.reader.document.ByteReader;
import app.reader.document.ChunkEmitter;
import app.reader.document.ParseRequest;

import cursor.Cursor;

import reader.domain.model.ResourceId;

/** Continuation state for MobiParser.parse. */
public final class ParseContinuation extends ContinuationImpl {
      public HtmlConverter htmlConverter;
      public ResourceId resourceId;
      public Cursor cursor;
      public List items;
      public String text;
      public Iterator iterator;
      public int index;
      public Object result;
      public int suspendFlags;
      public ChunkEmitter emitter;
      public ByteReader reader;
      public ParseRequest request;
      public Serializable serializableState;
      public y00.i_2 context;
      public PalmDocHeader palmDocHeader;
      public MobiHeader mobiHeader;
      public final MobiParser parser;

      public ParseContinuation(MobiParser parser, ContinuationImpl completion) {
         super(completion);
         this.parser = parser;
      }

      @Override
      public final Object invokeSuspend(Object result) {
         this.result = result;
         // Sets the top bit of suspendFlags and leaves the lower bits unchanged, so a re-entered
         // parse can tell this is a resumption.
         suspendFlags |= 0x80000000;
         // The other arguments are null because the state they would carry is already held in this
         // object's fields.
         return parser.parse(null, null, null, this);
      }
   }
