package mobi;

import app.reader.ArchiveSourceLoader;
import app.reader.DocumentParser;

import i10.a_2;

import app.utils.b1_2;

import u00.l0_2;

/** Passes the held context to b1_2.l whichever kind it was built with. */
public final class ResourceCloser implements a_2 {
      public final int kind;
      public final y00.i_2 resource;
      public ResourceCloser(y00.i_2 p0, int p1) {
          this.kind = p1;
          this.resource = p0;
      }
      @Override
      public Object invoke() {
         switch (kind) {
            case 0:
               b1_2.l(resource);
               return l0_2.a;
            case 1:
               b1_2.l(resource);
               return l0_2.a;
            case 2:
               {
                  // The static read makes sure the class is initialised first.
                  int stability = ArchiveSourceLoader.stability;
                  b1_2.l(resource);
                  return l0_2.a;
               }
            case 3:
               {
                  int stability = DocumentParser.stability;
                  b1_2.l(resource);
                  return l0_2.a;
               }
            default:
               {
                  int stability = DocumentParser.stability;
                  b1_2.l(resource);
                  return l0_2.a;
               }
         }
      }
   }
