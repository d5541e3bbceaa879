/* Stand-in for com.facebook.FacebookActivity (Facebook Login screen): type a name (one is needed), Continue or Cancel. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(android.R.id.edit);
        name.setHint("Name");
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("Continue");
        ok.setOnClickListener(v -> {
            if (name.getText().toString().trim().isEmpty()) {
                name.setError("A name is needed");
                return;
            }
            // The typed name is returned as the "name" extra, unlike Facebook Login, which signs
            // in to an account and gets a token.
            setResult(RESULT_OK, new Intent().putExtra("name", name.getText().toString()));
            finish();
        });
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        box.addView(name);
        box.addView(ok);
        box.addView(cancel);
        setContentView(box);
    }
}
