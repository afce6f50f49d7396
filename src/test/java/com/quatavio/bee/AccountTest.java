/*
 * Runs registration and login through the real screens against the test server. One test shows
 * that a new account can log in and reach home, another that registration reports empty,
 * mismatched and duplicate entries while staying open, and a third that login catches empty fields
 * locally and shows the server's refusal of a wrong password. Each test registers its own phone
 * number first, because the server keeps accounts for the whole class and a reused number would be
 * refused as already registered.
 */
package com.quatavio.bee;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Opens registration through the login screen's link, fills all four fields and submits,
     * waiting for the server's toast or the screen closing; the login activity stays alive for the
     * caller to keep using.
     */
    static RegisterActivity register(LoginActivity login, String name, String phone, String password,
                                     String confirm) throws Exception {
        RegisterActivity register = open(login, R.id.register_text, RegisterActivity.class);
        type(register, R.id.name_edit, name);
        type(register, R.id.phone_edit, phone);
        type(register, R.id.password_edit, password);
        type(register, R.id.confirm_password_edit, confirm);
        submit(register, R.id.register_btn);
        return register;
    }

    /**
     * Returns the field's error as a String, or null when none is set, so assertEquals compares
     * text rather than CharSequence objects.
     */
    static String error(android.app.Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registerStoresNewPhoneAndLoginReachesHome() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        RegisterActivity register = register(login, "Asha", "9000000001", "secret", "secret");
        assertEquals("Registered Successfully", ShadowToast.getTextOfLatestToast());
        // A successful registration closes its screen, leaving login to be used next.
        assertTrue(register.isFinishing());

        type(login, R.id.phone_edit, "9000000001");
        type(login, R.id.password_edit, "secret");
        submit(login, R.id.login_btn);
        // Login success must request HomeActivity; next starts it and fails if any other screen
        // was asked for.
        next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerKeepsFormOnErrors() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Registers 9000000002 so the same number can later trigger the duplicate reply.
        register(login, "Ravi", "9000000002", "pw", "pw");

        RegisterActivity register = open(login, R.id.register_text, RegisterActivity.class);
        // click rather than submit: these attempts must stop in local validation, so no toast or
        // closing is awaited.
        click(register, R.id.register_btn);
        assertEquals("User Name Cannot be Empty", error(register, R.id.name_edit));
        type(register, R.id.name_edit, "Ravi");
        type(register, R.id.phone_edit, "9000000003");
        type(register, R.id.password_edit, "one");
        click(register, R.id.register_btn);
        // Name, phone and password are filled, so the first empty field left is the confirmation,
        // which shows the same empty-password message.
        assertEquals("Password Cannot be Empty", error(register, R.id.confirm_password_edit));
        type(register, R.id.confirm_password_edit, "two");
        click(register, R.id.register_btn);
        assertEquals("Not Matching", error(register, R.id.confirm_password_edit));
        // A mismatch both marks the confirmation field and shows a toast.
        assertEquals("Please enter same passwords to confirm", ShadowToast.getTextOfLatestToast());

        // A valid form whose phone already exists: the server refuses it, and the screen must stay
        // open with the refusal shown.
        type(register, R.id.phone_edit, "9000000002");
        type(register, R.id.confirm_password_edit, "one");
        submit(register, R.id.register_btn);
        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // The already-registered link starts login and closes registration.
        click(register, R.id.already_registered_text);
        Intent intent = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyFields() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        register(login, "Mani", "9000000004", "right", "right");

        // With both fields empty, only the phone error is expected because validation stops at the
        // first empty field.
        click(login, R.id.login_btn);
        assertEquals("Phone Number Cannot be Empty", error(login, R.id.phone_edit));
        type(login, R.id.phone_edit, "9000000004");
        click(login, R.id.login_btn);
        assertEquals("Password Cannot be Empty", error(login, R.id.password_edit));
        // Failed validation sends nothing, so no screen was started.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A wrong password makes the server reply empty, which the login screen turns into this
        // message while staying open.
        type(login, R.id.password_edit, "wrong");
        submit(login, R.id.login_btn);
        assertEquals("Username or password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
