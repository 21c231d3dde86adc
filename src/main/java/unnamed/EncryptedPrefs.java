/*
 * Lazily builds and caches three SharedPreferences stores on the LuaApplication instance, and
 * offers typed get and put helpers over the encrypted one. Each getter uses double-checked locking
 * on the class monitor so that concurrent first calls create a store only once. The encrypted
 * stores use an AES256_GCM master key, with AES256_SIV for keys and AES256_GCM for values. If
 * building one throws, its field holds ordinary private preferences instead, and callers cannot
 * tell which kind they got.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.ixtatia.sdk.android.LuaApplication;

public abstract class EncryptedPrefs {
	/**
	 * Volatile lets a thread that skips the lock see a fully published reference.
	 */
	public static volatile SharedPreferences plainPreferences;
	public static volatile SharedPreferences aesPreferences;
	public static volatile SharedPreferences encryptedPreferences;

	public static Context getContext() {
		return LuaApplication.getInstance();
	}

	public static SharedPreferences getPlainPreferences() {
		if (plainPreferences == null) {
			synchronized (EncryptedPrefs.class) {
				if (plainPreferences == null) {
					// MODE_PRIVATE keeps the file readable only by this app.
					plainPreferences = getContext().getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
				}
			}
		}
		return plainPreferences;
	}

	/**
	 * A missing key yields defValue; a key stored under another type makes the typed getter throw
	 * ClassCastException.
	 */
	public static String getEncryptedString(String key, String defValue) {
		return getEncryptedPreferences().getString(key, defValue);
	}

	public static long getEncryptedLong(String key, long defValue) {
		return getEncryptedPreferences().getLong(key, defValue);
	}

	public static int getEncryptedInt(String key, int defValue) {
		return getEncryptedPreferences().getInt(key, defValue);
	}

	public static SharedPreferences getAesPreferences() {
		if (aesPreferences == null) {
			synchronized (EncryptedPrefs.class) {
				// Re-reading inside the lock stops a thread that waited from building a second
				// store after another thread finished.
				final SharedPreferences current = aesPreferences;
				if (current == null) {
					try {
						final MasterKey masterKey = new
								MasterKey.Builder(getContext())
								.setKeyScheme(
										MasterKey.KeyScheme.AES256_GCM)
								.build();
						aesPreferences = EncryptedSharedPreferences.create(
								getContext(),
								StringDecoder.decode("", ""),
								masterKey,
								EncryptedSharedPreferences
										.PrefKeyEncryptionScheme.AES256_SIV,
								EncryptedSharedPreferences
										.PrefValueEncryptionScheme.AES256_GCM);
					} catch (Exception e) {
						// Encryption unavailable: fall back to ordinary preferences
						aesPreferences = getContext().getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
					}
				}
			}
		}
		return aesPreferences;
	}

	/**
	 * Works like getAesPreferences but fills its own field, so the two stores are created and
	 * cached separately.
	 */
	public static SharedPreferences getEncryptedPreferences() {
		if (encryptedPreferences == null) {
			synchronized (EncryptedPrefs.class) {
				final SharedPreferences current = encryptedPreferences;
				if (current == null) {
					try {
						final MasterKey masterKey = new
								MasterKey.Builder(getContext())
								.setKeyScheme
										(MasterKey.KeyScheme.AES256_GCM)
								.build();
						encryptedPreferences =
								EncryptedSharedPreferences.create(
										getContext(),
										StringDecoder.decode("", ""),
										masterKey,
										EncryptedSharedPreferences
												.PrefKeyEncryptionScheme.AES256_SIV,
										EncryptedSharedPreferences
												.PrefValueEncryptionScheme.AES256_GCM);
					} catch (Exception e) {
						// Encryption unavailable: fall back to ordinary preferences
						encryptedPreferences = getContext().getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
					}
				}
			}
		}
		return encryptedPreferences;
	}

	/**
	 * apply() updates memory at once and writes to disk asynchronously, so a failed disk write is
	 * not reported to the caller.
	 */
	public static void putEncryptedInt(String key, int value) {
		getEncryptedPreferences().edit().putInt(key, value).apply();
	}

	public static void putEncryptedLong(String key, long value) {
		getEncryptedPreferences().edit().putLong(key, value).apply();
	}

	public static void putEncryptedString(String key, String value) {
		getEncryptedPreferences().edit().putString(key, value).apply();
	}

}
