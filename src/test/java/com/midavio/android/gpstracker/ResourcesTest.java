/*
 * Checks, under Robolectric, that the app's login layout inflates from its packaged resources. It
 * verifies that the button label comes from the app's string table and that the password field is
 * built as the Material text input class.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void theAppsOwnLayoutInflatesFromTheResourceApk() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before inflating, so the themed attributes in the layout resolve
        // against the app's own style.
        context.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.milli_activity_login, null);
        Button login = root.findViewById(R.id.btnLogin);
        assertEquals(context.getString(R.string.login), login.getText().toString());
        assertTrue(root.findViewById(R.id.txtPassword) instanceof
                com.google.android.material.textfield.TextInputEditText);
    }
}
