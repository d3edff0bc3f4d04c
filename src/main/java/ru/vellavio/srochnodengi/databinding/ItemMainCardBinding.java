/*
 * Keeps the views of the item_main_card layout (menu icon, number, validity title and date)
 * together with a bindable CardItemVM and click listener. A subclass supplies the setters that
 * store those inputs and schedule view updates, and the getters here return the stored fields.
 * Instances come from the static inflate or bind methods, which pass the item_main_card layout id
 * to ViewDataBinding.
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

public abstract class ItemMainCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView titleValid;

  @NonNull
  public final TextView validDate;

  @Bindable
  protected CardItemVM mCard;

  @Bindable
  protected SelectCardDelegate.ClickListener mListener;

  /**
   * Receives views the subclass has already found and only keeps them. There is no status text
   * field in this layout's set of views.
   */
  protected ItemMainCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMenu, TextView number, TextView titleValid, TextView validDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.number = number;
    this.titleValid = titleValid;
    this.validDate = validDate;
  }

  /**
   * Implemented by a subclass, which writes mCard; getCard returns that value.
   */
  public abstract void setCard(@Nullable CardItemVM card);

  @Nullable
  public CardItemVM getCard() {
    return mCard;
  }

  /**
   * Implemented by a subclass, which writes mListener; getListener returns that value.
   */
  public abstract void setListener(@Nullable SelectCardDelegate.ClickListener listener);

  @Nullable
  public SelectCardDelegate.ClickListener getListener() {
    return mListener;
  }

  /**
   * Delegates with the default DataBindingComponent. If attachToRoot is false, root only shapes
   * the layout parameters.
   */
  @NonNull
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainCardBinding>inflateInternal(inflater, R.layout.item_main_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainCardBinding>inflateInternal(inflater, R.layout.item_main_card, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_main_card instead of inflating a new
   * one.
   */
  public static ItemMainCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainCardBinding)bind(component, view, R.layout.item_main_card);
  }
}
