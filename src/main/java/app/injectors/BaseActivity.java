/*
 * Base activity that other screens extend for navigation and messages. The start helpers build an
 * explicit Intent to the given activity class, optionally attach values under the extras keys
 * "data" and "ex_data", and optionally finish the current screen. The message helpers pass the
 * activity, the text and fixed numeric and boolean arguments to fc.e_2, then call show() on what
 * comes back. attachBaseContext runs before onCreate, so the rest of the activity sees the context
 * that g_2.b returns.
 */
package app.injectors;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import jc.g_2;

public class BaseActivity extends AppCompatActivity
{
    /**
     * Serializes with the runtime class from getClass(), so a subclass's fields are written even
     * when T is declared as a supertype. A null argument leaves its extra out entirely. The result
     * comes back through onActivityResult with the same requestCode.
     */
    public <T, V> void startActivityForResultWithExtras(com.google.gson.Gson gson, T data, V extraData, Class activityClass, int requestCode)
    {
        Intent intent = new Intent(this, activityClass);
        if (data != null) {
            intent.putExtra("data", gson.toJson(data, data.getClass()));
        }
        if (extraData != null) {
            intent.putExtra("ex_data", gson.toJson(extraData, extraData.getClass()));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Encodes extras the same way as startActivityForResultWithExtras but expects no result. When
     * finishCurrent is true, finish() runs only after startActivity has been called, so the next
     * screen is already requested when this one closes.
     */
    public <T, V> void startActivityWithObject(com.google.gson.Gson gson, T data, V extraData, Class activityClass, boolean finishCurrent)
    {
        Intent intent = new Intent(this, activityClass);
        if (data != null) {
            intent.putExtra("data", gson.toJson(data, data.getClass()));
        }
        if (extraData != null) {
            intent.putExtra("ex_data", gson.toJson(extraData, extraData.getClass()));
        }
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Deprecated
    public void startActivityWithJson(String data, String extraData, Class activityClass, boolean finishCurrent)
    {
        // The strings are put unchanged, so the caller must already have JSON. Unlike the Gson
        // helpers, null values are still put, and the receiving screen then reads null for that
        // key.
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("data", data);
        intent.putExtra("ex_data", extraData);
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void startForResult(Class activityClass, int requestCode)
    {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    public void openActivity(Class activityClass, boolean finishCurrent)
    {
        startActivity(new Intent(this, activityClass));
        if (finishCurrent) {
            finish();
        }
    }

    public void showError(String message)
    {
    	// The argument 1 here and 0 in showToast are the only difference between the long
    	// and short info variants.
    	fc.e_2.e(this, message, 1, true).show();
    }

    public void showInfoMessage(String message)
    {
    	fc.e_2.c(this, message, 1, true).show();
    }

    public void showSuccessMessage(String message)
    {
    	fc.e_2.b(this, message, 1, true).show();
    }

    public void showWarning(String message)
    {
    	fc.e_2.d(this, message, 1, true).show();
    }

    public void showToast(String message)
    {
    	fc.e_2.c(this, message, 0, true).show();
    }

    @Override
    protected void attachBaseContext(Context context)
    {
        // Each subclass inherits this override, so every screen's base context is the one g_2.b
        // builds from the incoming context.
        super.attachBaseContext(g_2.b(context));
    }
}
