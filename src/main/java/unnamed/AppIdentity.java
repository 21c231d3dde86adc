/*
 * Gives one shared instance whose methods read a short text from a file and build a string from
 * the app's signing signatures. The two public constants are filled once, in the static
 * initializer, when the class loads. readFile and getAppSignature hold no state and do not depend
 * on each other.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.FileInputStream;

public class AppIdentity {

    public static final String firstConstant;
    public static final String secondConstant;

    public AppIdentity() {
    }

    public static final AppIdentity getInstance() {
        return AppIdentity.Holder.getInstance();
    }

    // Reads up to 256 bytes, stopping at the first zero byte or end of stream.
    public String readFile() {
        String result = null;
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(ErrorMessages.getString("", ""));

            byte[] buffer = new byte[256];
            int i = 0;
            while (true) {
                int read = fileInputStream.read();
                // read returns -1 at end of stream, so this one test covers both end and a zero
                // byte.
                if (read <= 0) {
                    break;
                }

                if (i < 256) {
                    buffer[i] = (byte) read;
                    i++;
                } else {
                    break;
                }
            }

            // An empty file, a leading zero byte or any exception leaves result null.
            if (i > 0) {
                // The charset name comes from ErrorMessages; an unsupported name throws, is
                // caught, and yields null.
                result = new String(buffer, 0, i, ErrorMessages.getString("", ""));
            }

        } catch (Exception e) {
        } finally {
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                }
        }

        return result;
    }

    public String getAppSignature(Context context) {
        try {
            // GET_SIGNATURES makes the PackageInfo include its signatures array.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            StringBuilder signatureBuilder = new StringBuilder();
            for (int i = 0; i < signatures.length; i++) {
                Signature signature = signatures[i];
                // Hex strings of several signatures are joined with no separator, in array order.
                signatureBuilder.append(signature.toCharsString());
            }
            return signatureBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails.
        return "";
    }

    public static abstract class Holder {

        /**
         * Created when Holder is first initialised, at the first getInstance call.
         */
        public static final AppIdentity INSTANCE = new AppIdentity();

        public static AppIdentity getInstance() {
            return INSTANCE;
        }
    }

    static {
        firstConstant = ErrorMessages.getString("", "");
        secondConstant = ErrorMessages.getString("", "");
    }
}
