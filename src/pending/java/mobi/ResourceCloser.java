/*
 * A no-argument function that always passes the held context to b1_2.l and returns Unit. The kind
 * given at construction only decides which static field, if any, is read first. Kind 2 reads
 * ArchiveSourceLoader.stability, kind 3 and every unlisted kind read DocumentParser.stability, and
 * kinds 0 and 1 read nothing.
 */
package mobi;

import app.reader.ArchiveSourceLoader;
import app.reader.DocumentParser;

import kotlin.jvm.functions.Function0;

import app.utils.b1_2;

import kotlin.Unit;

/** Passes the held context to b1_2.l whichever kind it was built with. */
public final class ResourceCloser implements Function0 {
      public final int kind;
      public final y00.i_2 resource;
      public ResourceCloser(y00.i_2 p0, int p1) {
          this.kind = p1;
          this.resource = p0;
      }
      @Override
      public Object invoke() {
         // Any kind other than 0 to 3, for example 7 or -1, takes the default branch and behaves
         // exactly like kind 3.
         switch (kind) {
            case 0:
               b1_2.l(resource);
               return Unit.INSTANCE;
            case 1:
               b1_2.l(resource);
               return Unit.INSTANCE;
            case 2:
               {
                  // The static read makes sure the class is initialised first.
                  int stability = ArchiveSourceLoader.stability;
                  b1_2.l(resource);
                  return Unit.INSTANCE;
               }
            case 3:
               {
                  int stability = DocumentParser.stability;
                  b1_2.l(resource);
                  return Unit.INSTANCE;
               }
            default:
               {
                  int stability = DocumentParser.stability;
                  b1_2.l(resource);
                  return Unit.INSTANCE;
               }
         }
      }
   }
