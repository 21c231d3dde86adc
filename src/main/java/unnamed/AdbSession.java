package unnamed;

import android.content.Context;

// The keys AdbShell connects with: the app's wireless-debugging certificate (the public half) and private key.
public class AdbSession {
    private final PairingKey key;

    private AdbSession(PairingKey key) {
        this.key = key;
    }

    public static AdbSession getInstance(Context context) {
        PairingKey key = PairingKey.getInstance(context);
        return key == null ? null : new AdbSession(key);
    }

    public byte[] getPublicKey() {
        return key.certificate;
    }

    public byte[] getPrivateKey() {
        return key.privateKey;
    }
}
