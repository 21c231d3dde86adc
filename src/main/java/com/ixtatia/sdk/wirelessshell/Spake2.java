package com.ixtatia.sdk.wirelessshell;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

// SPAKE2 in curve25519's prime-order group: client and server each send one point made from a secret and the
// password, and both derive the same 64-byte key only when their passwords match.
public final class Spake2 {
    private static final X9ECParameters GROUP = CustomNamedCurves.getByName("curve25519");
    private static final BigInteger COFACTOR = BigInteger.valueOf(8);
    private static final ECPoint M = seedPoint("adb pair M");
    private static final ECPoint N = seedPoint("adb pair N");
    private final boolean client;
    private final BigInteger password;
    private final BigInteger secret;
    private final byte[] message;

    public Spake2(boolean client, byte[] password) {
        this.client = client;
        this.password = new BigInteger(1, hash("SHA-512", password)).mod(GROUP.getN());
        this.secret = BigIntegers.createRandomInRange(BigInteger.ONE, GROUP.getN().subtract(BigInteger.ONE), new SecureRandom());
        this.message = GROUP.getG().multiply(secret).add((client ? M : N).multiply(this.password)).normalize().getEncoded(true);
    }

    public byte[] message() {
        return message;
    }

    // The shared key from the other side's message; an invalid point throws IllegalArgumentException.
    public byte[] finish(byte[] theirs) {
        ECPoint peer = GROUP.getCurve().decodePoint(theirs);
        ECPoint shared = peer.subtract((client ? N : M).multiply(password)).multiply(secret.multiply(COFACTOR)).normalize();
        if (shared.isInfinity()) {
            throw new IllegalArgumentException("degenerate SPAKE2 message");
        }
        byte[] clientMessage = client ? message : theirs;
        byte[] serverMessage = client ? theirs : message;
        return hash("SHA-512", clientMessage, serverMessage, shared.getEncoded(true), BigIntegers.asUnsignedByteArray(32, password));
    }

    // A point nobody knows the discrete log of: the first valid x from hashing the seed, moved into the prime-order group.
    private static ECPoint seedPoint(String seed) {
        for (int i = 0; ; i++) {
            BigInteger x = new BigInteger(1, hash("SHA-256", (seed + i).getBytes(StandardCharsets.UTF_8)))
                    .mod(GROUP.getCurve().getField().getCharacteristic());
            byte[] encoded = new byte[33];
            encoded[0] = 2;
            System.arraycopy(BigIntegers.asUnsignedByteArray(32, x), 0, encoded, 1, 32);
            try {
                ECPoint point = GROUP.getCurve().decodePoint(encoded).multiply(COFACTOR).normalize();
                if (!point.isInfinity()) {
                    return point;
                }
            } catch (IllegalArgumentException notOnCurve) {
            }
        }
    }

    static byte[] hash(String algorithm, byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            for (byte[] part : parts) {
                digest.update(BigIntegers.asUnsignedByteArray(8, BigInteger.valueOf(part.length)));
                digest.update(part);
            }
            return digest.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
