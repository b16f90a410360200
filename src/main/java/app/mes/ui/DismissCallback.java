/*
 * Two no-argument hooks, one for a confirm outcome and one for dismissal.
 */
package app.mes.ui;

public interface DismissCallback {
    void onConfirm();

    void onDismiss();
}
