/*
 * Pairs a MaterialCardView with a TextView so both travel together; the two final references are
 * set once by the constructor.
 */
package app.ui.cards;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder {
    public final MaterialCardView card;
    public final TextView textView;

    public CardViewHolder(MaterialCardView card, TextView textView) {
        this.card = card;
        this.textView = textView;
    }
}
