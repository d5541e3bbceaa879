/* Stand-in for AndExAlertDialog's Font enum (obfuscated as h2.a.a.d); only the constant this app uses. */
package h2.a.a;

public enum d {
    QUICK_SAND
}
