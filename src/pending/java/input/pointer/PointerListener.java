/*
 * Node that receives pointer events, each paired with a view model, and pointer cancellations.
 */
package input.pointer;

import exercise.ExerciseResultViewModel;

import node.Node;

public interface PointerListener extends Node {

    void onPointerEvent(PointerEvent pointerEvent, ExerciseResultViewModel viewModel);

    void onPointerCancel();
}
