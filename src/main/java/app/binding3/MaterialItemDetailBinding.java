/*
 * Binds one MaterialBean to a detail row made of labelled text lines (name, code, category, spec,
 * unit, type and up to three optional attribute pairs) plus a picture preview. setMaterial and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, derives every display string and visibility from the bean, and
 * writes them to the views. The whole row is hidden when no bean is set, and the first picture URL
 * is loaded through Coil's shared image loader.
 */
package app.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.renberia.module.scm.supply.data.bean.MaterialBean;
import com.renberia.report.R;

import java.util.List;

import app.mes.steps.ClickHandler;

public final class MaterialItemDetailBinding extends MaterialItemBinding2 {

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll resets it to 2.
     * Bit 0 is set by setMaterial and bit 1 by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.FrameLayout picFrame;

    /**
     * Maps the clear icon's id to slot 12 of the element array that mapBindings fills, which is
     * the slot the constructor hands to the superclass as the icon.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear, 12);
    }

    @NonNull
    public final android.widget.TextView attr2Text;
    @NonNull
    public final android.widget.TextView attr3Text;
    @NonNull
    public final android.widget.TextView attr1Text;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView categoryText;
    @NonNull
    public final android.widget.TextView specText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.ImageView picView;

    public MaterialItemDetailBinding(@NonNull DataBindingComponent context, @NonNull View view) {
        // mapBindings fills a 13-slot array from the view tree, and the private constructor casts
        // each slot to its view type, so the slot numbers here and in the layout must agree.
        this(context, view, ViewDataBinding.mapBindings(context, view, 13, null, sViewsWithIds));
    }

    private MaterialItemDetailBinding(DataBindingComponent context, View view, Object[] elements) {
        super(context, view, (ImageView) elements[12], (TextView) elements[1]);
        this.rootLayout = (android.widget.LinearLayout) elements[0];
        this.rootLayout.setTag(null);
        this.attr2Text = (android.widget.TextView) elements[10];
        this.attr2Text.setTag(null);
        this.attr3Text = (android.widget.TextView) elements[11];
        this.attr3Text.setTag(null);
        this.nameText = (android.widget.TextView) elements[2];
        this.nameText.setTag(null);
        this.categoryText = (android.widget.TextView) elements[3];
        this.categoryText.setTag(null);
        this.specText = (android.widget.TextView) elements[4];
        this.specText.setTag(null);
        this.unitText = (android.widget.TextView) elements[5];
        this.unitText.setTag(null);
        this.typeText = (android.widget.TextView) elements[6];
        this.typeText.setTag(null);
        this.picFrame = (android.widget.FrameLayout) elements[7];
        this.picFrame.setTag(null);
        this.picView = (android.widget.ImageView) elements[8];
        this.picView.setTag(null);
        this.attr1Text = (android.widget.TextView) elements[9];
        this.attr1Text.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from the view. invalidateAll then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the full-invalidation bit, and executeBindings treats it like a new
            // material because it tests both low bits together.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int flag) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long initialFlags;
        // The flags are copied and cleared under the lock, so a setMaterial that arrives after
        // this point sets bit 0 again and gets its own pass instead of being lost.
        synchronized (this) {
            initialFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The bean is read once into a local so the whole pass uses one bean even if setMaterial
        // runs meanwhile.
        final MaterialBean material = this.material;

        boolean materialEmpty = false;
        boolean specEmpty = false;
        boolean picsEmpty = false;
        boolean attr3Present = false;
        boolean codeEmpty = false;
        boolean attr2Present = false;
        boolean unitEmpty = false;
        boolean attr1Present = false;

        String materialName = null;
        String specText = null;
        String categoryLabel = null;
        List<String> picUrls = null;
        Pair attr3Pair = null;
        String codeValue = null;
        Pair attr2Pair = null;
        String unitValue = null;
        Pair attr1Pair = null;
        String typeValue = null;

        int attr3Visibility = 0;
        int attr2Visibility = 0;
        int attr1Visibility = 0;
        int unitVisibility = 0;
        int rootVisibility = 0;

        // Bit 0 marks a new material, bit 1 a full invalidation.
        if ((initialFlags & 3L) != 0L) {
            String categoryValue = null;
            // With no bean every value stays null, so each flag below takes its empty branch and
            // the row is hidden.
            if (material != null) {
                materialName = material.getMaterialName();
                specText = material.getSpecifications();
                categoryValue = material.getCategoryText();
                picUrls = material.getPicUrls();
                attr3Pair = material.getAttr3Pair();
                codeValue = material.getMaterialCode();
                attr2Pair = material.getAttr2Pair();
                unitValue = material.getUnit();
                attr1Pair = material.getAttr1Pair();
                typeValue = material.getTypeText();
            }

            boolean materialPresent = material != null;
            if ((initialFlags & 3L) != 0L) {
                // From here on the higher bits only record which branch each value took. Later
                // blocks test 512, 2097152, 16384 and 134217728 to decide whether to build a
                // string.
                initialFlags = materialPresent ? (initialFlags | 2048L) : (initialFlags | 1024L);
            }

            if (materialName == null) {
                materialEmpty = true;
            }
            if (specText == null) {
                specEmpty = true;
            }
            categoryLabel = "物料类别:  " + categoryValue;
            if (picUrls == null) {
                picsEmpty = true;
            }
            if (attr3Pair != null) {
                attr3Present = true;
            }
            if (codeValue == null) {
                codeEmpty = true;
            }
            if (attr2Pair != null) {
                attr2Present = true;
            }
            if (unitValue == null) {
                unitEmpty = true;
            }
            if (attr1Pair != null) {
                attr1Present = true;
            }

            typeValue = "类型:  " + typeValue;

            // A missing bean hides the whole row with GONE, so the blank labels set below are
            // never seen.
            rootVisibility = materialPresent ? View.VISIBLE : View.GONE;

            if ((initialFlags & 3L) != 0L) {
                initialFlags = materialEmpty ? (initialFlags | 131072L) : (initialFlags | 65536L);
            }
            if ((initialFlags & 3L) != 0L) {
                initialFlags = specEmpty ? (initialFlags | 8388608L) : (initialFlags | 4194304L);
            }
            if ((initialFlags & 3L) != 0L) {
                initialFlags = picsEmpty ? (initialFlags | 32768L) : (initialFlags | 16384L);
            }
            if ((initialFlags & 3L) != 0L) {
                // For example, a bean with an attr3 pair sets 128 and 2097152, and the 2097152 bit
                // is what later allows attr3Label to be built.
                initialFlags = attr3Present ? (initialFlags | 128L | 2097152L) : (initialFlags | 64L | 1048576L);
            }
            if ((initialFlags & 3L) != 0L) {
                initialFlags = codeEmpty ? (initialFlags | 33554432L) : (initialFlags | 16777216L);
            }
            if ((initialFlags & 3L) != 0L) {
                initialFlags = attr2Present ? (initialFlags | 32L | 512L) : (initialFlags | 16L | 256L);
            }
            if ((initialFlags & 3L) != 0L) {
                initialFlags = unitEmpty ? (initialFlags | 524288L | 536870912L) : (initialFlags | 262144L | 268435456L);
            }
            if ((initialFlags & 3L) != 0L) {
                initialFlags = attr1Present ? (initialFlags | 8L | 134217728L) : (initialFlags | 4L | 67108864L);
            }

            attr3Visibility = attr3Present ? View.VISIBLE : View.GONE;
            attr2Visibility = attr2Present ? View.VISIBLE : View.GONE;
            attr1Visibility = attr1Present ? View.VISIBLE : View.GONE;
            // Unit is the only plain line hidden when its value is empty. Name, spec and code stay
            // visible with empty text after their label.
            unitVisibility = unitEmpty ? View.GONE : View.VISIBLE;
        }

        String attr2Label = null;
        // For example, an attr2 pair of ("Color", "Red") sets bit 512 above, so the label becomes
        // "Color:  Red" with two spaces after the colon. Without a pair the label stays null and
        // the text set below is the empty string.
        if ((initialFlags & 512L) != 0L) {
            String key = attr2Pair != null ? (String) attr2Pair.getFirst() : null;
            String value = attr2Pair != null ? (String) attr2Pair.getSecond() : null;
            attr2Label = key + ":  " + value;
        }

        String attr3Label = null;
        if ((initialFlags & 2097152L) != 0L) {
            String value = attr3Pair != null ? (String) attr3Pair.getSecond() : null;
            String key = attr3Pair != null ? (String) attr3Pair.getFirst() : null;
            attr3Label = key + ":  " + value;
        }

        String nameDisplay = null;
        String specDisplay = null;
        String unitDisplay = null;
        String codeDisplay = null;
        if ((initialFlags & 3L) != 0L) {
            // A null value becomes the empty string before the prefix is added, so the view shows
            // the bare label instead of the word null.
            nameDisplay = materialEmpty ? "" : materialName;
            specDisplay = specEmpty ? "" : specText;
            unitDisplay = unitEmpty ? "" : unitValue;
            codeDisplay = codeEmpty ? "" : codeValue;

            nameDisplay = "物料名称:  " + nameDisplay;
            unitDisplay = "单位:  " + unitDisplay;
            specDisplay = "规格型号:  " + specDisplay;
            // The code line is written to the inherited titleView, not to a field declared in this
            // class.
            codeDisplay = "物料编号 : " + codeDisplay;
        }

        boolean hidePicture = false;
        if ((initialFlags & 16384L) != 0L) {
            // Bit 16384 is set only when picUrls is non-null, so this test catches the remaining
            // case of an empty list, and a null list is caught by picsEmpty below. For example, an
            // empty list gives picsEmpty false, then bit 16384, then hidePicture true, so the
            // picture frame becomes GONE.
            hidePicture = picUrls == null || picUrls.size() == 0;
        }

        String attr1Label = null;
        if ((initialFlags & 134217728L) != 0L) {
            String value = attr1Pair != null ? (String) attr1Pair.getSecond() : null;
            String key = attr1Pair != null ? (String) attr1Pair.getFirst() : null;
            attr1Label = key + ":  " + value;
        }

        String attr2Value = null;
        String attr3Value = null;
        String attr1Value = null;
        int imageVisibility = 0;

        if ((initialFlags & 3L) != 0L) {
            attr2Value = attr2Present ? attr2Label : "";
            hidePicture = hidePicture || picsEmpty;
            attr3Value = attr3Present ? attr3Label : "";
            attr1Value = attr1Present ? attr1Label : "";

            if ((initialFlags & 3L) != 0L) {
                initialFlags = hidePicture ? (initialFlags | 8192L) : (initialFlags | 4096L);
            }

            imageVisibility = hidePicture ? View.GONE : View.VISIBLE;
        }

        if ((initialFlags & 3L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.attr2Text, attr2Value);
            this.attr2Text.setVisibility(attr2Visibility);
            TextViewBindingAdapter.setText(this.attr3Text, attr3Value);
            this.attr3Text.setVisibility(attr3Visibility);
            TextViewBindingAdapter.setText(this.nameText, nameDisplay);
            TextViewBindingAdapter.setText(this.categoryText, categoryLabel);
            TextViewBindingAdapter.setText(this.specText, specDisplay);
            TextViewBindingAdapter.setText(this.unitText, unitDisplay);
            this.unitText.setVisibility(unitVisibility);
            TextViewBindingAdapter.setText(this.typeText, typeValue);
            // The frame and the image view are hidden by separate checks that agree: both hide on
            // a null or empty list.
            this.picFrame.setVisibility(imageVisibility);

            android.widget.ImageView imageView = this.picView;
            boolean noPics = picUrls == null || picUrls.isEmpty();
            // The literals 8 and 0 are View.GONE and View.VISIBLE.
            if (noPics) {
                imageView.setVisibility(8);
            } else {
                imageView.setVisibility(0);
                // Only the first URL is loaded as the preview. The request targets picView and
                // runs asynchronously through Coil's shared loader, while the click listener
                // receives the whole list.
                final Object firstUrl = CollectionsKt.first(picUrls);
                final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                requestBuilder.data(firstUrl);
                requestBuilder.target(imageView);
                imageLoader.enqueue(requestBuilder.build());
                imageView.setOnClickListener(new ClickHandler(picUrls, 5));
            }

            TextViewBindingAdapter.setText(this.attr1Text, attr1Value);
            this.attr1Text.setVisibility(attr1Visibility);
            TextViewBindingAdapter.setText(this.titleView, codeDisplay);
        }
    }

    @Override
    public void setMaterial(@Nullable MaterialBean bean) {
        // The bean is stored before the dirty bit is set, so the rebind this call schedules reads
        // the new value.
        this.material = bean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners for property id 7, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 7 is handled, and any other id returns false. A value under id 7 that is not a
        // MaterialBean throws ClassCastException at the cast.
        if (variableId == 7) {
            setMaterial((MaterialBean) variable);
            return true;
        }
        return false;
    }
}
