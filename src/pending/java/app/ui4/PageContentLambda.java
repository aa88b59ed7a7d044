/*
 * Builds small Compose pieces keyed by a variant tag and sharing one color, one width and one
 * content object. Variant 0 emits a row node itself, containing a colored shaped box of the given
 * width. Next to the box it shows the page's d value as bold text and its c value as secondary
 * text. Variant 1 forwards to DragState.PageRow, and any other tag forwards content as a modifier
 * to ProgressIndicator.
 */
package app.ui4;

import app.charset.j9_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;
import progress.ProgressIndicatorHost;
import app.ui.theme.AppTypography;
import app.ui.theme.RalviLinTypography;

public final class PageContentLambda implements i10.e_2 {
   public final int variant;
   public final long color;
   public final float width;
   /**
    * Its type depends on variant: a u00.m_2 page for tags 0 and 1, and an x1.t_2 for all others.
    */
   public final Object content;

   public PageContentLambda(long color, float width, u00.m_2 page) {
      this.variant = 0;
      this.color = color;
      this.width = width;
      this.content = page;
   }

   /**
    * The index argument is not stored. Any tag other than 0 or 1 reaches the default branch of
    * invoke.
    */
   public PageContentLambda(Object content, float width, long color, int index, int variant) {
      this.variant = variant;
      this.content = content;
      this.width = width;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      u00.l0_2 unit = u00.l0_2.a;
      Object page = this.content;
      switch (variant) {
         case 0: {
            u00.m_2 page1 = (u00.m_2)page;
            j1.p_2 composer = (j1.p_2)composerObj;
            int changed = (Integer)changedObj;
            boolean shouldCompose = (changed & 3) != 2;
            int force = changed & 1;
            j1.r_2 composerImpl = (j1.r_2)composer;
            if (composerImpl.a0(force, shouldCompose)) {
               j1.w1_2 sourceInfo = j1.v_2.a;
               x1.f_2.a.getClass();
               x1.h_2.b_2 centerVertically = x1.c_2.l;
               h0.c_2 arrangement = h0.j_2.a;
               v3.g_2 spacedBy = v3.h_2.d;
               // The row's arrangement is built from j1.h_0.j_2.i(8), and the vertical alignment
               // is x1.c_2.l.
               h0.c2_2 measurePolicy = h0.b2_2.a(h0.j_2.i(8), centerVertically, composerImpl, 54);
               int compositeKey = Long.hashCode(composerImpl.T);
               j1.i2_2 localMap = composerImpl.l();
               x1.q_2 layout2 = x1.q_2.a;
               x1.t_2 composed = m20.b_2.s(composerImpl, layout2);
               x2.j_2.cq.getClass();
               x2.h_2 nodeFactory = x2.i_2.b;
               // A null composerImpl.a leads to j1.t_2.r() and then a NullPointerException.
               if (composerImpl.a == null) {
                  j1.t_2.r();
                  throw null;
               }
               composerImpl.n0();
               // S selects node creation through k(nodeFactory) or x0. The property setters that
               // follow run in both cases.
               if (composerImpl.S) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.x0();
               }
               j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy);
               j1.t_2.B(x2.i_2.f, composerImpl, localMap);
               j1.t_2.q(composerImpl, compositeKey, x2.i_2.j);
               j1.t_2.x(composerImpl, x2.i_2.k);
               j1.t_2.B(x2.i_2.d, composerImpl, composed);
               p0.f_2 shape = p0.g_2.c(5);
               // The box is drawn with this.color and the shape from p0.g_2.c(5), sized with
               // this.width.
               h0.p_2.a(h0.g2_2.m(b0.p_2.h(layout2, this.color, shape), width), composerImpl, 0);
               x1.t_2 weighted = b2.k.a(h0.g2_2.q(layout2, 30), 0.8F);
               // page1.d must be a Number. Its int value is turned into text, so a page whose d is
               // 7 shows "7".
               String text = String.valueOf(((Number)page1.d).intValue());
               m3.l0_2.d.getClass();
               m3.l0_2 bold = m3.l0_2.g;
               ProvidableCompositionLocal textStyle = AppTypography.LocalTypography;
               i3.f1_2 textStyle2 = ((RalviLinTypography)composerImpl.j(textStyle)).body;
               ProvidableCompositionLocal textColor = ColorTokens.shapes;
               // The first text uses the theme's body style, primaryText color and the m3.l0_2.g
               // weight.
               j9_2.c(text, weighted, ((RalviLinColors)composerImpl.j(textColor)).primaryText, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composerImpl, 1572912, 0, 131000);
               x1.t_2 weighted2 = b2.k.a(layout2, 0.8F);
               // The label is page1.c.toString(), so a null c throws NullPointerException here.
               String label = page1.c.toString();
               i3.f1_2 textStyle3 = ((RalviLinTypography)composerImpl.j(textStyle)).body;
               long textColor3 = ((RalviLinColors)composerImpl.j(textColor)).secondaryText;
               m3.l0_2 bold2 = m3.l0_2.f;
               t3.j0_2.a.getClass();
               // The second text uses secondaryText, the m3.l0_2.f weight, t3.j0_2.c and 1 where
               // the first text passed 0 and 0.
               j9_2.c(label, weighted2, textColor3, 0L, bold2, null, 0L, null, 0L, t3.j0_2.c, false, 1, 0, textStyle3, composerImpl, 1572912, 24960, 110520);
               // q(true) runs only on the composing path, after both texts are emitted.
               composerImpl.q(true);
            } else {
               composerImpl.d0();
            }
            return unit;
         }
         case 1: {
            u00.m_2 page2 = (u00.m_2)page;
            j1.p_2 composer2 = (j1.p_2)composerObj;
            ((Integer)changedObj).intValue();
            int flags = j1.t_2.F(1);
            // Variant 1 passes the page, width and color with j1.t_2.F(1).
            DragState.PageRow(page2, width, this.color, composer2, flags);
            return unit;
         }
         default: {
            x1.t_2 paddingValues = (x1.t_2)page;
            j1.p_2 composer3 = (j1.p_2)composerObj;
            ((Integer)changedObj).intValue();
            int flags = j1.t_2.F(7);
            // Other variants cast content to x1.t_2 and pass j1.t_2.F(7).
            ProgressIndicatorHost.ProgressIndicator(paddingValues, width, this.color, composer3, flags);
            return unit;
         }
      }
   }
}
