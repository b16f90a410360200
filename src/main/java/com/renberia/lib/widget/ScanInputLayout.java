/*
 * A compound input row made of an EditText and a scan area. It inflates one of two layouts, chosen
 * by a styled attribute, and wires the scan area click, the editor action and text changes to
 * helper classes. The text field is resolved lazily and reached only through getInput. submit
 * trims the typed text and passes it to the action listener, marked as not coming from a scan. A
 * ScanLauncher is created only when the context resolves to a ComponentActivity, so scanHelper can
 * stay null.
 */
package com.renberia.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.renberia.report.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.gallery.ClickDispatcher;

import app.scan.ScanLauncher;

import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import viewsupport.EditorActionHandler;
import viewsupport.InputLazyInitializer;
import viewsupport.InputTextWatcher;

public final class ScanInputLayout extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Kotlin lazy value that getInput casts to EditText. It is computed on the first getValue
     * call, and in the constructor that call comes only after the layout is inflated.
     */
    public final Lazy inputLazy;

    /**
     * Receives the trimmed text from submit. Null means submit only hides the keyboard.
     */
    public OnActionListener onActionListener;

    public Function1<? super CharSequence, Unit> onTextChange;

    /**
     * Stays null when the context does not resolve to a ComponentActivity, so callers must handle
     * null.
     */
    public ScanLauncher scanHelper;

    public ScanInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        InputLazyInitializer initializer = new InputLazyInitializer(this);
        this.inputLazy = LazyKt.lazy(initializer);

        Activity activity = ActivityUtils.getActivityByContext(context);
        // instanceof is false for a null result as well, so a context without an activity simply
        // leaves scanHelper unset.
        if (activity instanceof ComponentActivity) {
            this.scanHelper = new ScanLauncher((ComponentActivity) activity);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanInputLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026tyleable.ScanInputLayout)");
        CharSequence text = null;
        // getIndexCount counts only the attributes actually set, so unset ones keep the defaults
        // declared below.
        int indexCount = typedArray.getIndexCount();
        boolean hideScanIcon = false;
        int scanEndMode = DEFAULT_VALUE;
        // The indices are positions in R.styleable.ScanInputLayout: 1 is the hint, 2 is the
        // scan-end mode, and 0 hides the scan icon.
        for (int i = DEFAULT_VALUE; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == 1) {
                text = typedArray.getText(index);
            } else if (index == 2) {
                scanEndMode = typedArray.getInt(index, DEFAULT_VALUE);
            } else if (index == 0) {
                hideScanIcon = typedArray.getBoolean(index, false);
            }
        }
        // The values are already copied into locals, so the array can be recycled before the
        // layout is built.
        typedArray.recycle();
        // Any nonzero mode picks the scan-end layout. For example, 0 or an unset attribute gives
        // view_scan_input_layout, and 1 gives view_scan_input_layout_scan_end.
        int layoutId = (scanEndMode != 0) ? R.layout.view_scan_input_layout_scan_end : R.layout.view_scan_input_layout;
        View.inflate(context, layoutId, this);
        // The result is used without a null check, so both layouts must contain layout_scan.
        findViewById(R.id.layout_scan).setOnClickListener(new ClickDispatcher(this, 1));
        // The hint from the layout is overridden only when the attribute was set.
        if (text != null) {
            getInput().setHint(text);
        }
        getInput().setOnEditorActionListener(new EditorActionHandler(this, (int) DEFAULT_VALUE));
        TextView input = getInput();
        Intrinsics.checkNotNullExpressionValue(input, "input");
        input.addTextChangedListener(new InputTextWatcher(this));
        // This has to run after inflate because it looks up layout_scan.
        setScanIconGone(hideScanIcon);
    }

    private final EditText getInput() {
        return (EditText) this.inputLazy.getValue();
    }

    public final void submit() {
        // Leading and trailing whitespace is removed, so "  A12 " is sent as "A12". The keyboard
        // is hidden even when no listener is set.
        String content = StringsKt.trim(getText().toString()).toString();
        OnActionListener listener = this.onActionListener;
        if (listener != null) {
            listener.onAction(content, false);
        }
        KeyboardUtils.hideSoftInput(getInput());
    }

    public final EditText getInputText() {
        EditText input = getInput();
        Intrinsics.checkNotNullExpressionValue(input, "input");
        return input;
    }

    public final OnActionListener getOnActionListener() {
        return this.onActionListener;
    }

    public final Function1<? super CharSequence, Unit> getOnTextChange() {
        return this.onTextChange;
    }

    public final ScanLauncher getScanHelper() {
        return this.scanHelper;
    }

    public final CharSequence getText() {
        CharSequence text = getInput().getText();
        // Returns an empty string instead of null, so callers can call toString safely.
        return text == null ? "" : text;
    }

    public final void setEditTextClickListener(View.OnClickListener onClickListener) {
        // view_click may be absent from a layout, hence the null check.
        View clickOverlay = findViewById(R.id.view_click);
        if (clickOverlay != null) {
            clickOverlay.setOnClickListener(onClickListener);
            // 8 is GONE and 0 is VISIBLE, so the overlay is shown only while a listener is set.
            clickOverlay.setVisibility((onClickListener == null) ? 8 : DEFAULT_VALUE);
        }
    }

    public final void setHint(String hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        getInput().setHint(hint);
    }

    public final void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public final void setOnTextChange(Function1<? super CharSequence, Unit> onTextChange) {
        this.onTextChange = onTextChange;
    }

    public final void setScanHelper(ScanLauncher scanHelper) {
        this.scanHelper = scanHelper;
    }

    public final void setScanIconGone(boolean value) {
        View scanLayout = findViewById(R.id.layout_scan);
        Intrinsics.checkNotNullExpressionValue(scanLayout, "findViewById<View>(R.id.layout_scan)");
        // true gives GONE (8) and false gives VISIBLE (0).
        scanLayout.setVisibility(value ? 8 : DEFAULT_VALUE);
    }

    public final void setText(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        getInput().setText(text);
    }

    public interface OnActionListener {
        /**
         * submit always passes false for isFromScan.
         */
        void onAction(String content, boolean isFromScan);
    }
}
