package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m_2;
import androidx.fragment.app.r_2;

import com.renberia.report.R;

import java.util.ArrayList;

import u1.b_2;
import u1.g_2;

import v.h_2;

import v1.n;
import v1.o_2;

/**
 * A simple [DialogFragment] implementation.
 */
public final class LoadingDialogFragment extends m_2 {

    /**
     * Inflates its content from R.layout.dialog_fragment, which must contain R.id.iv_loading.
     */
    public LoadingDialogFragment() {
        super(R.layout.dialog_fragment);
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        h_2.g(view, "view");
        ImageView loadingImage = view.findViewById(R.id.iv_loading);
        Context context = loadingImage.getContext();
        h_2.f(context, "loadingImage.context");
        // A new loader is built every time the view is created, so each shown dialog has its own
        // loader.
        u1.e_2.a_2 imageLoaderBuilder = new u1.e_2.a_2(context);
        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList fetchers = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();
        // Animated drawable decoding differs from API 28 on
        decoders.add(Build.VERSION.SDK_INT >= 28 ? new o_2.a_2() : new n.a_2());
        // Only the decoder list has an entry; the other four lists are passed empty.
        imageLoaderBuilder.c_4 = new b_2(o2.a_2.j(interceptors), o2.a_2.j(mappers), o2.a_2.j(keyers), o2.a_2.j(fetchers), o2.a_2.j(decoders), null);
        u1.e_2 imageLoader = imageLoaderBuilder.a();
        Integer loadingRes = R.drawable.loading;
        // The request is built from the loading drawable resource and the image view found above.
        e2.h_2.a_2 requestBuilder = new e2.h_2.a_2(loadingImage.getContext());
        requestBuilder.c = loadingRes;
        requestBuilder.b(loadingImage);
        e2.h_2 loadingRequest = requestBuilder.a();
        ((g_2) imageLoader).d(loadingRequest);

    }

    @Override
    public final Dialog b0(Bundle bundle) {
        // The window can be null; in that case the default background is kept.
        final Dialog dialog = super.b0(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background leaves only the laid-out content visible around the
            // image.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static final Companion helper = new Companion();

    public static final class Companion {

        /**
         * The only entry point that passes false for cancelable.
         */
        public final void showNonCancelable(r_2 $this$showNonCancelable) {
            h_2.g($this$showNonCancelable, "<this>");
            FragmentManager supportFragmentManager = $this$showNonCancelable.C();
            h_2.f(supportFragmentManager, "supportFragmentManager");
            show(supportFragmentManager, false);
        }

        public final void showCancelable(r_2 $this$showCancelable) {
            h_2.g($this$showCancelable, "<this>");
            FragmentManager supportFragmentManager = $this$showCancelable.C();
            h_2.f(supportFragmentManager, "supportFragmentManager");
            show(supportFragmentManager, true);
        }

        /**
         * Uses the fragment's child manager, so dismissInFragment must be called on the same
         * fragment to find this dialog.
         */
        public final void showInFragment(androidx.fragment.app.n $this$showInFragment) {
            h_2.g($this$showInFragment, "<this>");
            FragmentManager childFragmentManager = $this$showInFragment.i();
            h_2.f(childFragmentManager, "childFragmentManager");
            show(childFragmentManager, true);
        }

        public final void dismissInActivity(r_2 $this$dismissInActivity) {
            h_2.g($this$dismissInActivity, "<this>");
            FragmentManager supportFragmentManager = $this$dismissInActivity.C();
            h_2.f(supportFragmentManager, "supportFragmentManager");
            dismissExisting(supportFragmentManager);
        }

        public final void dismissInFragment(androidx.fragment.app.n $this$dismissInFragment) {
            h_2.g($this$dismissInFragment, "<this>");
            FragmentManager childFragmentManager = $this$dismissInFragment.i();
            h_2.f(childFragmentManager, "childFragmentManager");
            dismissExisting(childFragmentManager);
        }

        /**
         * Searches only the given manager, under the same tag that show adds with. A fragment of
         * another type under that tag is left alone.
         */
        public final void dismissExisting(FragmentManager fragmentManager) {
            androidx.fragment.app.n existing = fragmentManager.H("tag_loading_dialog");
            final LoadingDialogFragment loadingDialogFragment = (existing instanceof LoadingDialogFragment) ? (LoadingDialogFragment) existing : null;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.a0(false, false);
            }
        }

        public final void show(FragmentManager fragmentManager, boolean cancelable) {
            // Removing any existing dialog first keeps at most one loading dialog per manager.
            dismissExisting(fragmentManager);
            final m_2 loadingDialogFragment = new LoadingDialogFragment();
            // The dialog may not exist yet, so the flag is stored and the dialog is updated only
            // if it is already there.
            loadingDialogFragment.h0 = cancelable;
            Dialog m0 = loadingDialogFragment.m0;
            if(m0!= null){
                m0.setCancelable(cancelable);
            }

            loadingDialogFragment.o0 = false;
            loadingDialogFragment.p0 = true;
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.o = true;
            // The tag here must match the lookup in dismissExisting.
            fragmentTransaction.d( 0, loadingDialogFragment, "tag_loading_dialog", 1);
            fragmentTransaction.h();
        }
    }
}
