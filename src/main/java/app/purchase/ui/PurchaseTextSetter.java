package app.purchase.ui;

import app.binding3.MaterialFormBinding;

/**
 * Writes the given text into the purchase form's name field, replacing what was there.
 */
public final class PurchaseTextSetter extends n9.i_2 implements m9.l_2 {
    public final MaterialFormBinding binding;

    @Override
    public final Object t(Object p1) {
        String p12 = (String) p1;
        v.h_2.g(p12, "it");
        this.binding.nameLayout.setText(p12);
        return b9.m_2.a;
    }

    public PurchaseTextSetter(MaterialFormBinding materialFormBinding) {
        super(1);
        this.binding = materialFormBinding;
    }
}
