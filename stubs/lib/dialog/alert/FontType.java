/* Stand-in for AndExAlertDialog's Font enum under the readable alias lib.dialog.alert (= h2.a.a.d). */
package lib.dialog.alert;

public enum FontType {
    QUICK_SAND
}
