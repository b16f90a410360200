package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renberia.report.R;

import ea.MediaType;
import ea.ResponseBody;

import app.ui.helper.ViewHelpers;

import androidx.viewbinding.ViewBinding;

import java.nio.charset.Charset;
import java.util.Objects;

import l7.Gson;
import l7.JsonIOException;
import l7.TypeAdapter;

import s7.JsonReader;

import ua.Converter;

import v9.Charsets;

/**
 * Serves one of two roles, chosen by the constructor. inflate() builds a view binding with
 * rootType 1. The converter role expects rootView to be the Gson and emptyTipsView the
 * TypeAdapter.
 */
public final class FooterSearchBinding implements ViewBinding, Converter {
    public final int rootType;
    public final Object rootView;
    public final Object emptyTipsView;

    public static FooterSearchBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.footer_search_work_order, null, false);
        View emptyTipsView = ViewHelpers.findDescendantById(view, R.id.tv_empty_tips);
        // Fails fast, naming the resource, when the layout lacks tv_empty_tips.
        if (emptyTipsView == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_empty_tips);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FooterSearchBinding((FrameLayout) view, emptyTipsView, 1);
    }

    @Override
    public View getRoot() {
        switch (this.rootType) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    @Override
    public Object convert(Object value) {
        ResponseBody type = (ResponseBody) value;
        Gson responseBody = (Gson) this.rootView;
        ResponseBody.BomAwareReader jsonReader = type.reader;
        // Reuses the reader cached on the body. Otherwise it builds one using the content type's
        // charset, defaulting to UTF-8, and caches it on the body.
        if (jsonReader == null) {
            MediaType contentType;
            Charset charset;
            ResponseBody.BomAwareReader reader = new ResponseBody.BomAwareReader(type.source(),
                    (charset = (contentType = type.contentType()) == null ? null : contentType.charset(Charsets.UTF_8)) == null
                            ? Charsets.UTF_8 : charset);
            jsonReader = reader;
            type.reader = reader;
        }
        Objects.requireNonNull(responseBody);
        // The JSON reader copies Gson's lenient flag, so parsing strictness follows the Gson
        // instance.
        Object descriptor = new JsonReader(jsonReader);
        ((JsonReader) descriptor).lenient = responseBody.lenient;
        Object result;
        // Content left after the parsed value raises JsonIOException. The finally block closes the
        // body on success and failure alike.
        try {
            Object originDescriptor = ((TypeAdapter) this.emptyTipsView).read((JsonReader) descriptor);
            result = originDescriptor;
            // token 10 marks the end of the document
            if (((JsonReader) descriptor).peek() == 10) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            type.close();
        }
    }

    public FooterSearchBinding(Object rootView, Object emptyTipsView, int rootType) {
        this.rootType = rootType;
        this.rootView = rootView;
        this.emptyTipsView = emptyTipsView;
    }
}
