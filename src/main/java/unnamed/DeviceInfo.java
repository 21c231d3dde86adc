/*
 * Gathers device and app details into static fields and derives a short identifier for the device.
 * loadDeviceInfo fills the fields it sets in one pass, so they hold null or zero until it runs.
 * The identifier comes from getDeviceHash, which hashes a MediaDrm device ID when getDrmId yields
 * one and otherwise a fingerprint string that getDeviceInfo builds from Build values, a secure
 * setting and file contents read through readFirstLine. Failures inside these helpers are
 * swallowed and become null or decoded fallback strings rather than exceptions.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.UUID;

public abstract class DeviceInfo {
    public static String buildInfo;
    public static String deviceBrand;
    public static String deviceHash;
    public static String deviceModel;
    public static String fallbackId = StringDecoder.decode("", "");
    public static String packageName;
    public static String screenResolution;
    public static String sdkVersion;
    public static String versionName;
    public static int versionCode;
    /**
     * Scheme UUID handed to MediaDrm in getDrmId; if the device has no plugin for it the
     * constructor throws and getDrmId returns null.
     */
    public static final UUID drmSchemeUuid = new UUID(-1301668207276963122L, -6645017420763422227L);

    public static String getDeviceInfo(Context context) {
        // Each value is followed by a decoded separator, so the result changes whenever any single
        // component changes; a null component is appended by StringBuilder as the text null.
        StringBuilder fingerprint = new StringBuilder();
        fingerprint.append(Build.FINGERPRINT);
        fingerprint.append(StringDecoder.decode("", ""));
        fingerprint.append(Build.BOARD);
        fingerprint.append(StringDecoder.decode("", ""));
        fingerprint.append(Build.HARDWARE);
        fingerprint.append(StringDecoder.decode("", ""));
        fingerprint.append(Build.BRAND);
        fingerprint.append(StringDecoder.decode("", ""));
        fingerprint.append(Build.MANUFACTURER);
        fingerprint.append(StringDecoder.decode("", ""));
        fingerprint.append(Build.MODEL);
        fingerprint.append(StringDecoder.decode("", ""));

        String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("", ""));
        fingerprint.append(androidId);
        fingerprint.append(StringDecoder.decode("", ""));

        // readFirstLine returns null for a missing or unreadable file, and then both the value and
        // its separator are left out.
        String serial = readFirstLine(StringDecoder.decode("", ""));
        if (serial != null) {
            fingerprint.append(serial);
            fingerprint.append(StringDecoder.decode("", ""));
        }

        String cpuinfo = readFirstLine(StringDecoder.decode("", ""));
        if (cpuinfo != null) {
            for (String line : cpuinfo.split("\n")) {
                line = line.trim();
                // keep only lines with the wanted prefix that are not excluded
                if (line.startsWith(StringDecoder.decode("", "")) && !line.startsWith(StringDecoder.decode("", ""))) {
                    fingerprint.append(line);
                    fingerprint.append(StringDecoder.decode("", ""));
                }
            }
        }

        return fingerprint.toString();
    }

    public static String getDrmId() {
        try {
            // Any failure here, such as an unsupported scheme or a missing property, falls through
            // to the null return.
            MediaDrm drm = new MediaDrm(drmSchemeUuid);
            byte[] deviceId = drm.getPropertyByteArray(StringDecoder.decode("", ""));
            drm.release();
            // An empty array counts as no ID, so getDeviceHash falls back to hashing the
            // fingerprint.
            if (deviceId != null && deviceId.length != 0) {
                return HexEncoder.encode(deviceId);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String readFirstLine(String path) {
        try {
            File file = new File(path);
            // A missing or unreadable file returns null without opening a stream; an empty file
            // also gives null, because readLine returns null.
            if (file.exists() && file.canRead()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = reader.readLine();
                reader.close();
                return line != null ? line.trim() : null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getDeviceHash(Context context) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
            String drmId = getDrmId();
            // The DRM ID, prefixed with a decoded constant, is preferred; the fingerprint is
            // hashed only when getDrmId returns null. getBytes uses the platform default charset.
            byte[] hash = drmId != null
                    ? md.digest((StringDecoder.decode("", "") + drmId).getBytes())
                    : md.digest(getDeviceInfo(context).getBytes());
            StringBuilder sb = new StringBuilder();
            // first 8 bytes of the digest, grouped in pairs separated by '-'
            for (int i = 0; i < 8; i++) {
                // Dashes go before bytes 2, 4 and 6, so bytes b0 to b7 come out as four groups:
                // b0b1-b2b3-b4b5-b6b7.
                if (i > 0 && i % 2 == 0) sb.append('-');
                sb.append(String.format(StringDecoder.decode("", ""), hash[i]));
            }
            return sb.toString();
        } catch (Exception ignored) {
            return StringDecoder.decode("", "");
        }
    }

    public static void loadDeviceInfo(Context context) {
        // Must run before the static fields are read; each call overwrites them.
        packageName = context.getPackageName();

        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // versionCode is set to a fixed number, not read from the package info.
            versionCode = 10002;
        } catch (Exception e) {
            versionName = StringDecoder.decode("", "");
            versionCode = 0;
        }

        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        buildInfo = StringDecoder.decode("", "") +
                Build.VERSION.RELEASE +
                StringDecoder.decode("", "") +
                Build.MODEL +
                StringDecoder.decode("", "") +
                Build.ID +
                StringDecoder.decode("", "") +
                appName +
                StringDecoder.decode("", "") +
                versionName;

        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceModel = Build.MODEL;
        deviceBrand = Build.BRAND;
        // Runs the MediaDrm and file reads synchronously on the caller's thread.
        deviceHash = getDeviceHash(context);

        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode("", ""));
        // If no service is returned, screenResolution keeps whatever value it held before.
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, including areas taken by system bars.
            wm.getDefaultDisplay().getRealMetrics(metrics);
            screenResolution = metrics.widthPixels + StringDecoder.decode("", "") + metrics.heightPixels;
        }
        StringDecoder.decode("", "");
    }
}
