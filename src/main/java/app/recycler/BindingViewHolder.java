/*
 * A view holder that keeps a ViewBinding, hands each bindItem call to a supplied bind function,
 * and optionally forwards clicks on the binding's root together with the holder's current item.
 */
package app.recycler;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A ViewHolder built from a ViewBinding object.
 */
public final class BindingViewHolder<T, Binding extends ViewBinding> extends BaseViewHolder<T> {

    public final Binding binding;

    /**
     * Runs inside the super(...) argument, so both parameters are null-checked before the base
     * constructor receives the root view; bind is only checked here, not used.
     */
    private static View rootOf(ViewBinding binding, Function2<?, ?, Unit> bind) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bind, "bind");
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }


    public BindingViewHolder(Binding binding, Function2<? super Binding, ? super T, Unit> onClick, Function2<? super Binding, ? super T, Unit> bind) {


        super(rootOf(binding, bind), null, 2);

        this.binding = binding;
        this.bindAction = (Function2<Binding, T, Unit>) bind;

        // With a null onClick, no listener is set and root clicks are not handled here.
        if (onClick != null) {
            binding.getRoot().setOnClickListener( new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Object item = BindingViewHolder.this.item;
                    // Clicks that arrive before any item is set are ignored rather than passed on
                    // with null.
                    if (item != null) {
                        onClick.invoke(BindingViewHolder.this.binding, (T) item);
                    }
                }
            });
        }
    }

    public final Function2<Binding, T, Unit> bindAction;

    @Override
    public void bindItem(T item) {
        this.bindAction.invoke(this.binding, item);
    }




}
