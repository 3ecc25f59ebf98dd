package com.didi.unifylogin.api;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

/**
 * Stand-in for the sign-in SDK's login page: a phone number and a button. No code is sent and no
 * server asked: the number signs in as a user of that number with a new ticket.
 */
public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginFacade.init(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("Sign in");
        title.setTextSize(22);
        EditText phone = new EditText(this);
        phone.setHint("Phone number");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button login = new Button(this);
        login.setText("Log in");
        login.setOnClickListener(v -> {
            String number = phone.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                phone.setError("Enter a phone number");
                return;
            }
            LoginFacade.login(this, number, "u" + number, UUID.randomUUID().toString());
            finish();
        });
        root.addView(title);
        root.addView(phone);
        root.addView(login);
        setContentView(root);
    }
}
