/* Stand-in for androidx.appcompat.app.AppCompatActivity under its obfuscated name u.b.k.l; g() = getSupportFragmentManager(). */
package u.b.k;

import androidx.appcompat.app.AppCompatActivity;
import u.n.a.i;

public class l extends AppCompatActivity {
    public i g() { return new i(this); }
}
