/* Stand-in for AndExAlertDialogListener under the readable alias lib.dialog.alert (same type as h2.a.a.b). */
package lib.dialog.alert;

public interface OnClickButtonDialog extends h2.a.a.b {
    void onClickYes(String input);

    default void a(String input) {
        onClickYes(input);
    }
}
