/* Stand-in for AndExAlertDialog's Font enum under the readable alias alert.dialog.core (= h2.a.a.d). */
package alert.dialog.core;

public enum AlertFont {
    QUICK_SAND
}
