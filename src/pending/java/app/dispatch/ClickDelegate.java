/*
 * Stateless click listener that forwards each clicked view to xh5.c.
 */
package app.dispatch;

import android.view.View;

import yads.xh5;

public final class ClickDelegate implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    xh5.c(v);
  }
}
