/*
 * Collects view-type entries keyed both by Java model class and by a running integer, and build
 * passes both maps and the stable-id flag to a ViewTypeAdapter. A Builder, an inner class tied to
 * one registry, holds the model classes and an id provider. Its register method creates a holder
 * factory that inflates the binding, runs an initializer and wraps the result in a
 * BindingViewHolder. It then stores one shared entry under every collected class and under its
 * number. The maps stay mutable after build, so what the adapter sees depends on when build is
 * called.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Maps model classes and numeric ids to view-type entries; build hands both maps to a ViewTypeAdapter.
 */
public final class ViewTypeRegistry {


    public final boolean hasStableIds;

    /**
     * put replaces existing keys, so a class registered twice resolves to the later entry.
     */
    public final HashMap<Class<? extends Object>, ViewTypeEntry> classMap;
    public final HashMap<Integer, ViewTypeEntry> idMap;


    public final ViewTypeAdapter build() {
        return new ViewTypeAdapter(this.classMap, this.idMap, this.hasStableIds);
    }

    public ViewTypeRegistry(boolean hasStableIds) {
        this.hasStableIds = hasStableIds;
        this.classMap = new HashMap();
        this.idMap = new HashMap();

    }
    public final class Builder<T> {


        public final KClass<T> modelClass;

        public final List<KClass<? extends T>>classes;

        public Function1<? super T, ?> idProvider;

        public Builder(KClass<T> modelClass) {

            this.modelClass = modelClass;

            // The class list starts with just the model class; register files the entry under
            // every class in this list.
            KClass[]types = {modelClass};
            this.classes = new ArrayList<KClass<? extends T>>((List) Arrays.asList(types));

            // By default an item serves as its own id.
            idProvider = it -> it;

        }


        // Registers one entry for all collected classes; the factory inflates the binding and wraps it in a holder
        public final <Binding extends ViewBinding> ViewTypeRegistry register(final Function3 inflate, final Function2 onClick,  final Function1 initializer, final Function2<? super Binding, ? super T, Unit> bind, int viewType) {

            ViewTypeRegistry registry = ViewTypeRegistry.this;
            // The class list and id provider are read when register runs, so a later setIdProvider
            // does not change entries already registered.
            Iterable classes =  ViewTypeRegistry.Builder.this.classes;
            Function1 getId =  ViewTypeRegistry.Builder.this.idProvider;

            Function1 factory = new Function1<ViewGroup, BaseViewHolder<T>>() {
                @Override
                public BaseViewHolder<T> invoke(ViewGroup p) {
                    Intrinsics.checkNotNullParameter(p, "parent");
                    LayoutInflater inflater = LayoutInflater.from(p.getContext());
                    Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(parent.context)");
                    // Called with the inflater, the parent and false, which matches ViewBinding's
                    // inflate(inflater, parent, attachToParent) shape; the holder's owner attaches
                    // the view later.
                    final Binding binding = (Binding) inflate.invoke(inflater, p, false);
                    // Runs once per created holder, before any item is bound to it.
                    initializer.invoke(binding);
                    return new BindingViewHolder(binding, onClick, bind);
                }
            };

            registry.getClass();
            Intrinsics.checkNotNullParameter(classes, "classes");
            Intrinsics.checkNotNullParameter(getId, "getId");
            // idMap.size() grows by one with each registration, giving 0 for the first and 1 for
            // the second, as long as only this method adds to idMap.
            ViewTypeEntry entry = new ViewTypeEntry(factory, registry.idMap.size(), viewType, false, new IdFunction(getId));


            Iterator iterator = classes.iterator();

            while(iterator.hasNext()) {
                KClass kClass = (KClass)iterator.next();
                // Every class gets the same entry object, so they share one factory and one
                // number.
                registry.classMap.put(JvmClassMappingKt.getJavaClass(kClass), entry);
            }

            registry.idMap.put(entry.id, entry);

            return registry;

        }

        public final <Binding extends ViewBinding> ViewTypeRegistry registerItem(final Function3 inflate, final Function2 onClick,  final Function1 initializer, final Function2<? super Binding, ? super T, Unit> bind, int viewType) {
            return register(inflate, onClick, initializer, bind, viewType);
        }

        /**
         * Affects only register calls made afterwards; returns this so calls can be chained.
         */
        public final Builder<T> setIdProvider(final Function1<? super T, ?> idProvider) {
            this.idProvider = idProvider;
            return this;
        }

    }


}
