/* Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat); plain Activity API through FragmentActivity. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
