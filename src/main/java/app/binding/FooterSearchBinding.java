/*
 * One object serves two roles: a view binding for the footer_search_work_order layout, and a
 * Retrofit converter that turns a response body into a value with Gson. rootType decides how
 * getRoot casts rootView. In the binding role the two Object fields hold views; in the converter
 * role they hold a Gson and a TypeAdapter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renberia.report.R;

import okhttp3.ResponseBody;

import app.ui.helper.ViewHelpers;

import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import retrofit2.Converter;

public final class FooterSearchBinding implements ViewBinding, Converter {
    public final int rootType;
    public final Object rootView;
    public final Object emptyTipsView;

    public static FooterSearchBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.footer_search_work_order, null, false);
        View emptyTipsView = ViewHelpers.findDescendantById(view, R.id.tv_empty_tips);
        if (emptyTipsView == null) {
            // The missing id's resource name goes into the message, so the failure names the view
            // the layout lacks.
            String missingId = view.getResources().getResourceName(R.id.tv_empty_tips);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootType 1 makes getRoot treat the inflated view as a FrameLayout, so the layout root
        // must be one or the cast there throws.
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
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson gson = (Gson) this.rootView;
        Objects.requireNonNull(gson);
        // The body's reader honours its content type's charset, defaulting to UTF-8. The JSON
        // reader copies Gson's lenient flag, so parsing strictness follows the Gson instance.
        Object jsonReader = gson.newJsonReader(body.charStream());
        Object result;
        try {
            // Reads exactly one value. Anything left after it other than the end of the document
            // makes the call throw JsonIOException, and the finally block closes the body on
            // success or failure.
            Object parsedValue = ((TypeAdapter) this.emptyTipsView).read((JsonReader) jsonReader);
            result = parsedValue;
            if (((JsonReader) jsonReader).peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }

    public FooterSearchBinding(Object rootView, Object emptyTipsView, int rootType) {
        this.rootType = rootType;
        this.rootView = rootView;
        this.emptyTipsView = emptyTipsView;
    }
}
