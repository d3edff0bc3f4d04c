/*
 * Binds a CardItemVM and a horizontal-list ClickListener to the item_select_card_h layout. Its
 * root CardView is the only click target. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask, then shows the check_on or check_off icon, the card
 * number and the due date. The root click listener is attached only on the pass after
 * invalidateAll. A click sends the card's position to the listener when both are set.
 */
package ru.vellavio.srochnodengi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.srochnodengi.R;
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM;
import ru.vellavio.srochnodengi.ui.adapter.selectcardhorizontal.SelectCardDelegate;

public class ItemSelectCardHBindingImpl extends ItemSelectCardHBinding implements ru.vellavio.srochnodengi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * title_valid has an id but no expression, so it is placed in slot 4 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_valid, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSelectCardHBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: bound views in 0-3 and title_valid in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectCardHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views come from slots 2, 1, 4 and 3 for ivMenu, number, titleValid and validDate; 0
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are cleared once mapBindings has consumed them.
        this.ivMenu.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.number.setTag(null);
        this.validDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.vellavio.srochnodengi.generated.callback.OnClickListener(this, 1);
        // Swaps the starting -1L mask for 0x4, so the first pass fills the views and attaches the
        // root listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 view test and the 0x4 listener test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings, and again after each
            // setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 means the card and id 2 the listener; other ids return false with no change.
        if (1 == variableId) {
            setCard((CardItemVM) variable);
        }
        else if (2 == variableId) {
            setListener((SelectCardDelegate.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable CardItemVM Card) {
        this.mCard = Card;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask, so a new card refreshes the icon and texts only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SelectCardDelegate.ClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 matches neither test in executeBindings; clicks read mListener directly, so no
            // view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock keeps bits that setters set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItemVM card = mCard;
        java.lang.String cardNumber = null;
        java.lang.String cardValid = null;
        boolean cardSelect = false;
        android.graphics.drawable.Drawable icSelect = null;
        SelectCardDelegate.ClickListener listener = mListener;

        // Runs for a card change (0x1) or a full refresh (0x4). Example: mask 0x5 passes, mask 0x2
        // does not.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null card leaves both texts null and the icon on check_off.
                if (card != null) {
                    // read card.number
                    cardNumber = card.getNumber();
                    // read card.due_date
                    cardValid = card.getDue_date();
                    // read card.select
                    cardSelect = card.getSelect();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(cardSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMenu.getContext(), card.select ? R.drawable.check_on : R.drawable.check_off)
                icSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMenu.getContext(), cardSelect ? R.drawable.check_on : R.drawable.check_off);
        }
        // The icon is set as the ImageView's background through ViewBindingAdapter. Number and
        // date go through BindingAdapterHelper.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivMenu, icSelect);
            ru.vellavio.srochnodengi.utils.BindingAdapterHelper.setCardNumber(this.number, cardNumber);
            ru.vellavio.srochnodengi.utils.BindingAdapterHelper.setDate(this.validDate, cardValid);
        }
        // The listener object never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        SelectCardDelegate.ClickListener listener = mListener;
        // card.getPosition()
        int cardPosition = 0;
        // card
        CardItemVM card = mCard;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // card != null
        boolean cardJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // A missing listener or card turns a click into a no-op; sourceId is not checked because
        // only one callback exists.
        if (listenerJavaLangObjectNull) {




            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {


                // card.getPosition()
                cardPosition = card.getPosition();

                // The card's position is read at click time, so a card that was updated but not
                // yet rebound reports its current value.
                listener.onItemClick(cardPosition);
            }
        }
    }
}
