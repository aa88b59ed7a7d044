/*
 * Combines Measurable and Positionable into one type and adds no members.
 */
package app.render;

import geometry.Positionable;
import androidx.compose.ui.layout.Measurable;

public interface BlockRenderable extends Measurable, Positionable {
}
