/*
 * Shows a loading dialog whose image view plays the loading drawable, with static helpers to show
 * and dismiss it. The Companion helpers get a FragmentManager from an activity or fragment and
 * pass it to show or dismissExisting. Both use the tag "tag_loading_dialog" to find the current
 * dialog. show first dismisses any LoadingDialogFragment already under that tag and then adds a
 * new one. onCreateDialog clears the window background, and onViewCreated starts the image load.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renberia.report.R;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple [DialogFragment] implementation.
 */
public final class LoadingDialogFragment extends DialogFragment {

    public LoadingDialogFragment() {
        // Passing the layout id lets DialogFragment inflate R.layout.dialog_fragment as the
        // content view, so this class needs no onCreateView.
        super(R.layout.dialog_fragment);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if view is null.
        Intrinsics.checkNotNullParameter(view, "view");
        // The layout must contain iv_loading. If it does not, findViewById returns null and the
        // next line fails with a NullPointerException.
        ImageView loadingImage = view.findViewById(R.id.iv_loading);
        Context context = loadingImage.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "loadingImage.context");
        // A new ImageLoader is built each time the view is created. Its component registry holds
        // only the one animated-image decoder factory chosen below.
        ImageLoader.Builder imageLoaderBuilder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        // Animated drawable decoding differs from API 28 on
        components.add((Decoder.Factory) (Build.VERSION.SDK_INT >= 28 ? new ImageDecoderDecoder.Factory() : new GifDecoder.Factory()));
        // The components must be set before build(); a loader built without them has no decoder
        // registered here for animated images.
        imageLoaderBuilder.components(components.build());
        ImageLoader imageLoader = imageLoaderBuilder.build();
        // The request data is a drawable resource id rather than a URL or file, and its target is
        // the ImageView itself.
        Integer loadingRes = R.drawable.loading;
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(loadingImage.getContext());
        requestBuilder.data(loadingRes);
        requestBuilder.target(loadingImage);
        ImageRequest loadingRequest = requestBuilder.build();
        // enqueue returns at once. The drawable is decoded in the background and then set on
        // loadingImage.
        imageLoader.enqueue(loadingRequest);

    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // getWindow() can be null, for example before the dialog is attached, so the background is
        // changed only when a window exists.
        final Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Stateless holder for the show and dismiss helpers; every call works only through the
     * FragmentManager it is given.
     */
    public static final Companion helper = new Companion();

    public static final class Companion {

        /**
         * Uses the activity's support FragmentManager with cancelable false, so back presses and
         * outside taps do not close the dialog.
         */
        public final void showNonCancelable(FragmentActivity $this$showNonCancelable) {
            Intrinsics.checkNotNullParameter($this$showNonCancelable, "<this>");
            FragmentManager supportFragmentManager = $this$showNonCancelable.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            show(supportFragmentManager, false);
        }

        public final void showCancelable(FragmentActivity $this$showCancelable) {
            Intrinsics.checkNotNullParameter($this$showCancelable, "<this>");
            FragmentManager supportFragmentManager = $this$showCancelable.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            show(supportFragmentManager, true);
        }

        /**
         * Uses the fragment's child FragmentManager and always shows a cancelable dialog. It has
         * no non-cancelable variant.
         */
        public final void showInFragment(Fragment $this$showInFragment) {
            Intrinsics.checkNotNullParameter($this$showInFragment, "<this>");
            FragmentManager childFragmentManager = $this$showInFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            show(childFragmentManager, true);
        }

        /**
         * Can only find a dialog shown through the same activity-level manager. A dialog added by
         * showInFragment lives in a child manager and is not found here.
         */
        public final void dismissInActivity(FragmentActivity $this$dismissInActivity) {
            Intrinsics.checkNotNullParameter($this$dismissInActivity, "<this>");
            FragmentManager supportFragmentManager = $this$dismissInActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dismissExisting(supportFragmentManager);
        }

        public final void dismissInFragment(Fragment $this$dismissInFragment) {
            Intrinsics.checkNotNullParameter($this$dismissInFragment, "<this>");
            FragmentManager childFragmentManager = $this$dismissInFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dismissExisting(childFragmentManager);
        }

        public final void dismissExisting(FragmentManager fragmentManager) {
            Fragment existing = fragmentManager.findFragmentByTag("tag_loading_dialog");
            // A fragment of another type under the same tag, or no fragment at all, leaves the
            // manager unchanged.
            final LoadingDialogFragment loadingDialogFragment = (existing instanceof LoadingDialogFragment) ? (LoadingDialogFragment) existing : null;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.dismiss();
            }
        }

        public final void show(FragmentManager fragmentManager, boolean cancelable) {
            // Clears out any dialog already under the tag before a new one is added, so repeated
            // calls replace the dialog rather than stacking copies.
            dismissExisting(fragmentManager);
            final DialogFragment loadingDialogFragment = new LoadingDialogFragment();
            // The dialog may not exist yet; setCancelable stores the flag and updates the dialog
            // only if it is already there.
            loadingDialogFragment.setCancelable(cancelable);
            // The tag must stay identical to the one dismissExisting searches, or later dismiss
            // calls will not find this dialog.
            loadingDialogFragment.show(fragmentManager, "tag_loading_dialog");
        }
    }
}
