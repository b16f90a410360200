/*
 * Declares the hooks a MaterialDialog host calls to build and run a dialog. The root view is
 * created first, a DialogLayout is derived from that view, and the window and layout are then set
 * up with it, followed by callbacks for showing, hiding and dismissal. This order follows from the
 * parameter types, since each later step needs the result of an earlier one.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Defines the interface for modal dialog behavior.
 */
public
interface DialogBehavior
{
  @NotNull
  ViewGroup createView(
      @NotNull Context context,
      @NotNull Window window,
      @NotNull LayoutInflater layoutInflater,
      @NotNull MaterialDialog dialog);

  /**
   * Receives the ViewGroup that createView returned and gives back the DialogLayout that
   * setupWindow and configureLayout later take.
   */
  @NotNull
  DialogLayout createLayout(@NotNull ViewGroup rootView);

  void setupWindow(
      @NotNull Context context,
      @NotNull Window window,
      @NotNull DialogLayout layout,
      @Nullable Integer theme);

  void configureLayout(
      @NotNull DialogLayout layout,
      int maxWidth,
      float maxHeight);

  int getMargin(boolean showTitle);

  void onShow(@NotNull MaterialDialog dialog);

  void onHide(@NotNull MaterialDialog dialog);

  boolean onDismiss();
}
