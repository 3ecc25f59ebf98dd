package com.didi.unifylogin.api;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.FrameLayout;

import com.didi.unifylogin.base.model.LoginModel;
import com.didi.unifylogin.base.view.LoginBaseFragment;
import com.didi.unifylogin.base.view.LoginStateListener;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.PreSetCellFragment;

import java.util.UUID;

/**
 * Stand-in for the sign-in SDK's login page: a phone number and a button. No code is sent and no
 * server asked: the number signs in as a user of that number with a new ticket. Started with the
 * state {@link LoginState#STATE_PRE_SET_CELL} (extra {@link #EXTRA_STATE}), it first shows the
 * signed-in phone's screen, which moves on to the number entry.
 */
public class LoginActivity extends FragmentActivity implements LoginStateListener {
    public static final String EXTRA_STATE = "login_state";

    private LoginBaseFragment screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginFacade.init(this);
        if (LoginState.STATE_PRE_SET_CELL.name().equals(getIntent().getStringExtra(EXTRA_STATE))) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.view.View.generateViewId());
            setContentView(frame);
            screen = new PreSetCellFragment().attach(new LoginModel(LoginFacade.getUserStore().getPhone()), this);
            getSupportFragmentManager().beginTransaction().add(frame.getId(), screen).commitNow();
        } else {
            showPhoneEntry();
        }
    }

    @Override
    public void changeState(LoginState state) {
        if (state == LoginState.STATE_NEW_PHONE) {
            if (screen != null) {
                getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
                screen = null;
            }
            showPhoneEntry();
        }
    }

    @Override
    public void onBackPressed() {
        if (screen == null || screen.isBackKeyEnabled()) {
            super.onBackPressed();
        }
    }

    private void showPhoneEntry() {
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
