/*
 * Abstract data binding for a layout with an icon, a container and two text views; a subclass
 * passes the views in through the constructor and implements setViewModel to attach an
 * ItemViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.focusing.ItemViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public ItemViewModel viewModel;

    public ImageTextBinding(
            Object bindingComponent,
            View root,
            ImageView iconView,
            LinearLayout containerLayout,
            TextView titleView,
            TextView subtitleView
    ) {
        // The count of 2 gives a subclass two local observable-field slots to register, such as
        // LiveData values from the view model.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(ItemViewModel viewModel);
}
