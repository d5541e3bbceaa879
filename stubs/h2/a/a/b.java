/* Stand-in for AndExAlertDialogListener (AndExAlertDialog, obfuscated as h2.a.a.b): a(input) = OnClick. */
package h2.a.a;

public interface b {
    void a(String input);
}
