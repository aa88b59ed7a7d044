/*
 * Binds a result view model to a scrolling screen with two ResultItemBinding2 panels: leftPanel
 * shows the best result and rightPanel the current one. The view model's current-result,
 * best-result and hidden LiveData are registered as observed fields 2, 3 and 4. A change to any of
 * them sets a dirty bit, and executeBindings re-reads only what those bits touch and pushes the
 * values into the panels. It then runs the panels' own pending bindings in the same pass.
 * invalidateAll and setLifecycleOwner are also passed on to both panels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.data.training.TrainingResultEntity;
import app.ralvilin.trainingresult.ZenbeTiaResultViewModel;

public class TrainingResultBinding2 extends ResultsBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    /**
     * Bits: 0x1 and 0x2 are panel fields, 0x4 the current result, 0x8 the best result, 0x10 the
     * hidden flag, 0x20 the view model and 0x40 a full refresh. During a pass, 0x80/0x100 record
     * no/has best result and 0x200/0x400 record shown/hidden.
     */
    public long dirtyFlags = -1L;

    static {
        // Six binding slots; the container at slot 1 includes the standalone result layout twice,
        // at slots 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(6);
        String[] layoutNames = {
                "standalone_training_result_layout",
                "standalone_training_result_layout"
        };
        int[] indexes = {2, 3};
        int[] layoutIds = {
                R.layout.standalone_training_result_layout,
                R.layout.standalone_training_result_layout
        };
        includes.layouts[1] = layoutNames;
        includes.indexes[1] = indexes;
        includes.layoutIds[1] = layoutIds;
        // Slots 4 and 5, the title text and the exercises list, are looked up by view id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.result_title, 4);
        viewIds.put(R.id.exercises_result, 5);
    }

    public TrainingResultBinding2(Object bindingComponent, View view) {
        this(bindingComponent, view, mapPanels(bindingComponent, view));
    }

    /**
     * The included panels are bound by hand (no generated binder mapper): each gets its
     * ResultItemBinding2 first, so the id map below leaves their views alone, then takes slots 2
     * and 3 in the order they are included.
     */
    private static Object[] mapPanels(Object bindingComponent, View view) {
        ResultItemBinding2 current = new ResultItemBinding2(bindingComponent, view.findViewById(R.id.current_result_panel));
        ResultItemBinding2 best = new ResultItemBinding2(bindingComponent, view.findViewById(R.id.best_result_panel));
        Object[] bindings = mapBindings((DataBindingComponent) bindingComponent, view, 6, null, viewIds);
        bindings[2] = current;
        bindings[3] = best;
        return bindings;
    }

    // Bindings are mapped once and then handed to the superclass.
    private TrainingResultBinding2(Object bindingComponent, View view, Object[] bindings) {
        // The best panel (slot 3) is passed before the current panel (slot 2). executeBindings
        // gives leftPanel the best result and its title and gives rightPanel the current one, so
        // the order here must match.
        super(bindingComponent, view,
                (ResultItemBinding2) bindings[3],
                (LinearLayout) bindings[1],
                (ResultItemBinding2) bindings[2],
                (RecyclerView) bindings[5],
                (NestedScrollView) bindings[0]);

        TextView resultTitle = (TextView) bindings[4];

        // setContainedBinding makes each panel send its rebind requests through this binding, so
        // panel changes are applied during this binding's pass.
        setContainedBinding(this.leftPanel);
        this.container.setTag(null);
        setContainedBinding(this.rightPanel);
        this.scrollView.setTag(null);
        setRootTag(view);

        // Sets 0x40 and also invalidates both panels, so the first pass reads every LiveData and
        // sets both panel labels.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ZenbeTiaResultViewModel viewModel = this.viewModel;

        Boolean hiddenValue = null;
        LiveData hidden = null;
        int defaultVisibility = 0;
        TrainingResultEntity bestResultValue;
        int hasBestResult;
        TrainingResultEntity currentResultValue;
        int hiddenVisibility;

        // Mask 0x7c covers every LiveData bit plus the view-model and full-refresh bits; the
        // panel-field bits alone skip all reading.
        if ((0x7cL & dirtyFlags) != 0L) {
            // The current result is re-read on its own change, a new view model or a full refresh
            // (0x4, 0x20 or 0x40).
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData currentResult;
                if (viewModel != null) {
                    currentResult = viewModel.getCurrentResult();
                } else {
                    currentResult = null;
                }
                // Registering under id 2 replaces any earlier LiveData, or drops it when null, so
                // later changes come back as onFieldChange(2).
                updateLiveDataRegistration(2, currentResult);
                if (currentResult != null) {
                    currentResultValue = (TrainingResultEntity) currentResult.getValue();
                } else {
                    currentResultValue = null;
                }
            } else {
                currentResultValue = null;
            }

            // Mask 0x78 also includes the hidden bit 0x10, because the best panel's visibility
            // depends on the hidden flag.
            long bestResultFlags = dirtyFlags & 0x78L;
            if (bestResultFlags != 0L) {
                LiveData bestResult;
                if (viewModel != null) {
                    bestResult = viewModel.getBestResult();
                } else {
                    bestResult = null;
                }
                updateLiveDataRegistration(3, bestResult);
                if (bestResult != null) {
                    bestResultValue = (TrainingResultEntity) bestResult.getValue();
                } else {
                    bestResultValue = null;
                }
                if (bestResultValue != null) {
                    hasBestResult = 1;
                } else {
                    hasBestResult = 0;
                }
                // The has/no-best bit (0x100/0x80) is checked again after this block to decide
                // whether the hidden flag must be fetched a second time.
                if (bestResultFlags != 0L) {
                    if (hasBestResult != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                bestResultValue = null;
                hasBestResult = 0;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    hidden = viewModel.getHidden();
                } else {
                    hidden = null;
                }
                updateLiveDataRegistration(4, hidden);
                if (hidden != null) {
                    hiddenValue = (Boolean) hidden.getValue();
                }
                // A null LiveData or null value unboxes to false, so the panel is shown.
                boolean isHidden = safeUnbox(hiddenValue);
                if ((dirtyFlags & 0x170L) != 0L) {
                    if (isHidden) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                hiddenVisibility = isHidden ? View.GONE : View.VISIBLE;
            } else {
                hiddenValue = null;
                hiddenVisibility = 0;
            }
        } else {
            hiddenValue = null;
            currentResultValue = null;
            bestResultValue = null;
            hasBestResult = 0;
            hiddenVisibility = 0;
        }

        // A best result exists, so its panel follows the hidden flag as well.
        if ((dirtyFlags & 0x100L) != 0L) {
            // The hidden LiveData is fetched and registered again under id 4. This sets
            // hiddenVisibility even in a pass where 0x70 did not fire, for example one with only
            // 0x8 after a new best result.
            if (viewModel != null) {
                hidden = viewModel.getHidden();
            }
            updateLiveDataRegistration(4, hidden);
            boolean isHidden = safeUnbox(hidden != null ? (Boolean) hidden.getValue() : hiddenValue);
            if ((0x170L & dirtyFlags) != 0L) {
                if (isHidden) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            hiddenVisibility = isHidden ? View.GONE : View.VISIBLE;
        }

        long bestResultFlags = dirtyFlags & 0x78L;
        // Example: with no best result the visibility is 0 (VISIBLE), so the panel shows its
        // progress bar; with a best result and hidden true it is GONE.
        int bestPanelVisibility = bestResultFlags != 0L && hasBestResult != 0 ? hiddenVisibility : defaultVisibility;
        if (bestResultFlags != 0L) {
            this.leftPanel.getRoot().setVisibility(bestPanelVisibility);
        }
        // Both labels come from string resources and are set only on a full refresh.
        if ((0x40L & dirtyFlags) != 0L) {
            this.leftPanel.setLabel(getRoot().getResources().getString(R.string.best_result_title));
            this.rightPanel.setLabel(getRoot().getResources().getString(R.string.statistics_current_result_title));
        }
        // The best panel's result follows 0x8, 0x20 or 0x40; the current panel's result below
        // follows 0x4, 0x20 or 0x40.
        if ((0x68L & dirtyFlags) != 0L) {
            this.leftPanel.setResultItem(bestResultValue);
        }
        // Trace: when hidden changes, onFieldChange(4) sets 0x10. The pass then re-reads the best
        // result and the hidden flag and updates both panels' visibility, but calls setResultItem
        // on neither panel.
        if ((dirtyFlags & 0x70L) != 0L) {
            this.rightPanel.getRoot().setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.rightPanel.setResultItem(currentResultValue);
        }
        // The panels run last, so the labels, results and visibility just pushed into them take
        // effect in this same pass.
        executeBindingsOn(this.rightPanel);
        executeBindingsOn(this.leftPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either panel counts, because their bindings run from this binding's
        // pass.
        if (rightPanel.hasPendingBindings()) return true;
        if (leftPanel.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }

        // Both panels are marked too, so their date, score and label views are refreshed together
        // with this screen.
        this.rightPanel.invalidateAll();
        this.leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int status) {
        ResultItemBinding2 panel;
        LiveData viewModel1;

        // Ids 0 and 1 set 0x1/0x2, and ids 2 to 4 set the LiveData bits. Only status 0 is
        // accepted; other statuses and other ids return false.
        switch(localFieldId) {
            case 0:
                panel = (ResultItemBinding2) observable;
                if (status == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;

            case 1:
                panel = (ResultItemBinding2) observable;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;

            case 2:
                viewModel1 = (LiveData) observable;
                if (status == 0) {

                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;

            case 3:
                viewModel1 = (LiveData) observable;
                if (status == 0) {

                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;

            case 4:
                viewModel1 = (LiveData) observable;
                if (status == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Both panels get the same lifecycle owner as this screen.
        this.rightPanel.setLifecycleOwner(lifecycle_owner);
        this.leftPanel.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 10, the view model, is accepted.
        if (10 == variableId) {
            setViewModel((ZenbeTiaResultViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ZenbeTiaResultViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new view model causes all three LiveData to be
            // re-read and re-registered.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
