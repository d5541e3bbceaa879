/*
 * Thin wrapper over the app's default SharedPreferences. Each write opens its own editor and
 * commits with apply(), which returns before the data reaches disk.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void removeValue(String key){
        prefs.edit().remove(key).apply();
    }

    public void putString(String key, String value){
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key){
        // An absent key reads as an empty string, never null.
        return prefs.getString(key, "");
    }

    public void clearUserData(){
        // Removes seven keys, each in its own edit and apply. Removing a key that is not stored
        // has no effect.
        prefs.edit().remove("id").apply();
        prefs.edit().remove("user_id").apply();
        prefs.edit().remove("user_name").apply();
        prefs.edit().remove("user_img").apply();
        prefs.edit().remove("user_balance").apply();
        prefs.edit().remove("refer").apply();
        prefs.edit().remove("daily_checkin").apply();
    }
}
