/*
 * Turns a CardItemVM into the item_card views: the number and due date go through
 * BindingAdapterHelper, the select flag picks the card background, and a tap on the card passes
 * the card's position to the listener. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views that depend on them. The click path reads the current fields at click
 * time, so it does not wait for a rebind.
 */
package ru.vellavio.srochnodengi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import ru.vellavio.srochnodengi.R;
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM;
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate;

@SuppressWarnings("unchecked")
public class ItemCardBindingImpl extends ItemCardBinding implements ru.vellavio.srochnodengi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 4 to 6 here. Slots 0 to 3 hold
        // the root, the card and the two bound texts, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.iv_menu, 5);
        sViewsWithIds.put(R.id.title_valid, 6);
    }
    // all bits set: everything needs binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The CardView that receives both the chosen background and the click listener.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // listeners
    private final View.OnClickListener mCallback5;

    /**
     * Allocates 7 binding slots, enough for the highest index, 6, used in sViewsWithIds.
     */
    public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: ivMenu is 5, number 2, titleValid 6, tvStatus 4 and validDate 3, so
        // changing a slot index in sViewsWithIds means changing the matching cast here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        // The bound views have their tags cleared once they have been located through them.
        this.number.setTag(null);
        this.validDate.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new ru.vellavio.srochnodengi.generated.callback.OnClickListener(this, 1);
        // Runs last because the rebind it schedules reads mboundView1 and mCallback5, so both must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the initial all-set value becomes just 0x4. Then
                // 0x4 & 0x5 and 0x4 & 0x4 are both non-zero, and the first pass fills the texts
                // and background and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x2 left by setListener alone, even though
            // executeBindings updates no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: card, 2: listener
        if (1 == variableId) {
            // A value of another type fails the cast with ClassCastException before the setter
            // runs.
            setCard((CardItemVM) variable);
        }
        else if (2 == variableId) {
            setListener((SelectCardDelegate.ClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable CardItemVM Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks the card as changed and falls inside the 0x5 mask that executeBindings
            // checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SelectCardDelegate.ClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings (0x2 & 0x5 and 0x2 & 0x4 are both
            // 0), so a new listener updates no view. The click callback reads mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a setter that runs during the
            // bind sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardCardNumber = null;
        ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM card = mCard;
        java.lang.String cardDue_date = null;
        boolean cardSelect = false;
        Drawable drawableFromResourceCompatCardSelectAndroidDrawableCard_active_bgAndroidDrawableCard_bg = null;
        ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate.ClickListener listener = mListener;

        // The 0x5 mask covers a card change (0x1) and a full invalidation (0x4). For example,
        // after setCard alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null card the strings stay null and cardSelect stays false, so the texts
                // receive null and the background falls back to card_bg.
                if (card != null) {
                    // read card.number
                    cardCardNumber = card.getNumber();
                    // read card.due_date
                    cardDue_date = card.getDue_date();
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


                // read card.select ? @drawable/card_active_bg : @drawable/card_bg
                drawableFromResourceCompatCardSelectAndroidDrawableCard_active_bgAndroidDrawableCard_bg = cardSelect ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.card_active_bg) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.card_bg);
        }
        // Background and both texts are set together under the same mask that decided their values
        // above.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, drawableFromResourceCompatCardSelectAndroidDrawableCard_active_bgAndroidDrawableCard_bg);
            ru.vellavio.srochnodengi.utils.BindingAdapterHelper.setCardNumber(this.number, cardCardNumber);
            ru.vellavio.srochnodengi.utils.BindingAdapterHelper.setDate(this.validDate, cardDue_date);
        }
        // Only a full invalidation attaches the listener. mCallback5 never changes and looks up
        // the card and listener itself on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate.ClickListener listener = mListener;
        // card
        ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM card = mCard;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && card != null
        boolean listenerJavaLangObjectNullCardJavaLangObjectNull = false;



        // sourceId is ignored because this binding creates only the one callback, with id 1.
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullCardJavaLangObjectNull = (listenerJavaLangObjectNull) && (card != null);
        // A tap before both the card and the listener are set does nothing instead of throwing.
        if (listenerJavaLangObjectNullCardJavaLangObjectNull) {


            // Sends the position held by the card at tap time, not at the last bind.
            listener.onItemClick(card.getPosition());
        }
    }
}
