/*
 * Extends the AndroidX FileProvider unchanged, adding no members of its own.
 */
package com.midavio.android.gpstracker;

import androidx.core.content.FileProvider;

public class MILLI_MyCustomFileProvider extends FileProvider {

}
