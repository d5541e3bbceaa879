/*
 * MoPub SdkInitializationListener whose constructor ignores its MainActivity and whose
 * onInitializationFinished does nothing.
 */
package app.ads;

import com.beldafen.app.MainActivity;
import com.mopub.common.SdkInitializationListener;

public class MainSdkInitListener implements SdkInitializationListener {
    public MainSdkInitListener(MainActivity activity) {
    }

    @Override
    public void onInitializationFinished() {

    }
}
