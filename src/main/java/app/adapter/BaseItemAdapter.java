/*
 * Abstract base for one kind of item in a multi-type list. Subclasses supply the view type, the
 * layout id and how an item is bound, and this class turns that layout into a BaseViewHolder. Its
 * item and header lists are created lazily on first access, each as a fresh ArrayList.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.helper.ViewHelpers;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public abstract class BaseItemAdapter<T> {

    public final Lazy items$delegate = LazyKt.lazy(ItemListInit.INSTANCE);

    public final Lazy headers$delegate = LazyKt.lazy(HeaderListInit.INSTANCE);
    /**
     * Held weakly, so this provider's reference does not keep the owning adapter alive.
     */
    public WeakReference<BaseProviderMultiAdapter<T>> listenerRef;

    public abstract int getViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, T item);

    public void onItemChildClick(BaseViewHolder helper, View view, T t, int position) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BaseViewHolder(ViewHelpers.getItemView(parent, getLayoutId()));
    }
}
