/*
 * Typed binding for the item_select_card_h layout. It holds the check icon, number, valid-date
 * title and date views, plus the bindable card and listener variables. The listener type comes
 * from the selectcardhorizontal delegate. Static inflate and bind methods create the binding
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed in, and
 * the concrete subclass writes the variables.
 */
package ru.vellavio.srochnodengi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.srochnodengi.R;
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM;
import ru.vellavio.srochnodengi.ui.adapter.selectcardhorizontal.SelectCardDelegate;

public abstract class ItemSelectCardHBinding extends ViewDataBinding {

    /**
     * The view fields are set once in the constructor and stay non-null for the binding's
     * lifetime.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMenu;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView titleValid;
    @NonNull
    public final TextView validDate;
    /**
     * Written only through the subclass setters, which also schedule a rebind; it stays null until
     * setCard is called.
     */
    @Bindable
    protected CardItemVM mCard;
    /**
     * Also starts null; a null listener makes clicks do nothing in the concrete binding.
     */
    @Bindable
    protected SelectCardDelegate.ClickListener mListener;
    /**
     * The views arrive already cast from the bindings array; this constructor only stores them
     * after the parent is set up.
     */
    protected ItemSelectCardHBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivMenu
        , TextView number
        , TextView titleValid
        , TextView validDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMenu = ivMenu;
        this.number = number;
        this.titleValid = titleValid;
        this.validDate = validDate;
    }
    /**
     * Setting the card refreshes the number, date and check icon on the next binding pass.
     */
    public abstract void setCard(@Nullable CardItemVM card);
    @Nullable
    public CardItemVM getCard() {
        return mCard;
    }

    /**
     * Setting the listener triggers a rebind, but clicks read this field only when they happen.
     */
    public abstract void setListener(@Nullable SelectCardDelegate.ClickListener listener);
    @Nullable
    public SelectCardDelegate.ClickListener getListener() {
        return mListener;
    }

    /**
     * Delegates with the default component; when attachToRoot is true, the inflated view is added
     * to root.
     */
    @NonNull
    public static ItemSelectCardHBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectCardHBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_select_card_h and returns the binding tied to its root
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_select_card_h, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelectCardHBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root view is not attached; the caller must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectCardHBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag mean the view is inflated standalone.
        return (ItemSelectCardHBinding)ViewDataBinding.<ItemSelectCardHBinding>inflateInternal(inflater, R.layout.item_select_card_h, null, false, component);
    }
    @NonNull
    public static ItemSelectCardHBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectCardHBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view tree under layout id item_select_card_h and casts the result to
        // this type.
        return (ItemSelectCardHBinding)bind(component, view, R.layout.item_select_card_h);
    }
}
