/*
 * Binds a CardItemVM and a SelectCardDelegate.ClickListener to a card list item that has two
 * clickable views: the check icon ivMenu and the CardView body. setCard and setListener store the
 * value, set a bit in the shared mDirtyFlags mask under the binding's lock and request a rebind.
 * executeBindings later takes and clears that mask, reads number, due date and the select flag
 * from the card, and sets the two background drawables and both texts. Click listeners are
 * attached only on the pass after invalidateAll. A click on either view sends the card's position
 * to the listener, but only when both listener and card are non-null.
 */
package ru.vellavio.srochnodengi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.srochnodengi.R;
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM;
import ru.vellavio.srochnodengi.generated.callback.OnClickListener;
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate;

public class ItemSelectCardBindingImpl extends ItemSelectCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slots in the bindings array:
     * tv_status goes to 5 and title_valid to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.title_valid, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The CardView in slot 1 takes the selected or unselected card background and the body click
     * listener.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 (source id 1) goes on the card body and mCallback3 (source id 2) on ivMenu; both
     * route to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSelectCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: tagged bound views in
        // slots 0-4, plus the two id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed here. The views come
        // from slots 3, 2, 6, 5 and 4 in the order the parent's parameters expect.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags left in the layout once mapBindings has read them.
        this.ivMenu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.number.setTag(null);
        this.validDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // The source id passed here picks the switch case in _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 1);
        // Replaces the starting mask of -1L with 0x4, so the first executeBindings both refreshes
        // the card views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it passes the 0x5 test for card views and the 0x4
                // test for listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and again after any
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
        // Id 1 is the card and id 2 the listener. Any other id changes nothing and returns false.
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
            // Bit 0x1 falls inside the 0x5 test, so a new card (null included) refreshes the
            // drawables and texts but does not re-attach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SelectCardDelegate.ClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is outside both the 0x5 and 0x4 tests, so a new listener updates no view.
            // Clicks read mListener when they happen, so they pick it up anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change can need
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step, so bits set by a setter running at
            // the same time are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItemVM card = mCard;
        java.lang.String cardNumber = null;
        java.lang.String cardValid = null;
        android.graphics.drawable.Drawable cardBg = null;
        boolean cardSelect = false;
        android.graphics.drawable.Drawable icCheck = null;
        SelectCardDelegate.ClickListener listener = mListener;

        // Example: after only setCard, the mask is 0x1 and 0x1 & 0x5 is non-zero, so the views
        // refresh. After only setListener, the mask is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null card, number and date stay null and cardSelect stays false, so the
                // unselected drawables card_bg and check_off are shown.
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
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), card.select ? R.drawable.card_active_bg : R.drawable.card_bg)
                cardBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), cardSelect ? R.drawable.card_active_bg : R.drawable.card_bg);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMenu.getContext(), card.select ? R.drawable.check_on : R.drawable.check_off)
                icCheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMenu.getContext(), cardSelect ? R.drawable.check_on : R.drawable.check_off);
        }
        // Background drawables go through ViewBindingAdapter.setBackground. The number and date
        // strings are passed to BindingAdapterHelper.setCardNumber and setDate.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivMenu, icCheck);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, cardBg);
            ru.vellavio.srochnodengi.utils.BindingAdapterHelper.setCardNumber(this.number, cardNumber);
            ru.vellavio.srochnodengi.utils.BindingAdapterHelper.setDate(this.validDate, cardValid);
        }
        // The two listener objects are final and never change, so they are only set on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivMenu.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback2);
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



        // Both cases do the same thing; they differ only in the view that was clicked.
        switch(sourceId) {
            // Source id 2 is ivMenu (mCallback3).
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // A click before setCard, or after setCard(null), reports nothing.
                    cardJavaLangObjectNull = (card) != (null);
                    if (cardJavaLangObjectNull) {


                        // card.getPosition()
                        cardPosition = card.getPosition();


                        // The position is read from the card when the click happens, not when
                        // binding ran.
                        listener.onItemClick(cardPosition);
                    }
                }
                break;
            }
            // Source id 1 is the card body (mCallback2).
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    cardJavaLangObjectNull = (card) != (null);
                    if (cardJavaLangObjectNull) {


                        // card.getPosition()
                        cardPosition = card.getPosition();


                        // Same report as for ivMenu: the card's current position goes to
                        // onItemClick.
                        listener.onItemClick(cardPosition);
                    }
                }
                break;
            }
        }
    }
}
