/*
 * Groups the views of the item_select_card layout (menu icon, number, validity title, status and
 * date) with a bindable CardItemVM and a click listener. Setting those inputs is left to a
 * subclass, while the getters simply return the protected fields it writes. Callers obtain an
 * instance through the static inflate or bind methods, each of which passes the item_select_card
 * layout id to ViewDataBinding.
 */
package ru.vellavio.srochnodengi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.srochnodengi.R;
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM;
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate;

public abstract class ItemSelectCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView titleValid;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView validDate;

  @Bindable
  protected CardItemVM mCard;

  @Bindable
  protected SelectCardDelegate.ClickListener mListener;

  /**
   * Keeps the already-located views as final fields and does no binding work itself.
   */
  protected ItemSelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMenu, TextView number, TextView titleValid, TextView tvStatus,
      TextView validDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.number = number;
    this.titleValid = titleValid;
    this.tvStatus = tvStatus;
    this.validDate = validDate;
  }

  /**
   * Left to a subclass, which stores the card in mCard for getCard to return.
   */
  public abstract void setCard(@Nullable CardItemVM card);

  @Nullable
  public CardItemVM getCard() {
    return mCard;
  }

  /**
   * Left to a subclass, which stores the listener in mListener for getListener to return.
   */
  public abstract void setListener(@Nullable SelectCardDelegate.ClickListener listener);

  @Nullable
  public SelectCardDelegate.ClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false the parent only provides layout
   * parameters and does not receive the view.
   */
  @NonNull
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectCardBinding>inflateInternal(inflater, R.layout.item_select_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root view.
   */
  @NonNull
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectCardBinding>inflateInternal(inflater, R.layout.item_select_card, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from item_select_card instead of creating a new view
   * tree.
   */
  public static ItemSelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectCardBinding)bind(component, view, R.layout.item_select_card);
  }
}
