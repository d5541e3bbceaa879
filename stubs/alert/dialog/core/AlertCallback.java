/* Stand-in for AndExAlertDialogListener under the readable alias alert.dialog.core (same type as h2.a.a.b). */
package alert.dialog.core;

public interface AlertCallback extends h2.a.a.b {
    void onAction(String input);

    default void a(String input) {
        onAction(input);
    }
}
