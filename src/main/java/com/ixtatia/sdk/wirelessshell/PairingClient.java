package com.ixtatia.sdk.wirelessshell;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;

import unnamed.PairingKey;

// Pairs with the device's wireless-debugging adbd on its pairing port: TLS 1.3, then SPAKE2 on the pairing code joined
// to the key both ends export from the TLS session, then each side hands the other its identity sealed with the agreed
// key. A wrong code gives another key, so the device's sealed answer does not open.
public class PairingClient {
    public static final int SPAKE2_MSG = 0;
    public static final int PEER_INFO = 1;
    public static final int ADB_RSA_PUB_KEY = 0;
    public static final int ADB_DEVICE_GUID = 1;
    public static final int PEER_INFO_SIZE = 8192;
    public static final String EXPORT_LABEL = "adb-label\u0000";
    private final String host;
    private final int port;
    private final String code;
    private final PairingKey key;
    private Socket socket;
    public String deviceGuid;

    public PairingClient(String host, int port, String code, PairingKey key) {
        this.host = host;
        this.port = port;
        this.code = code;
        this.key = key;
    }

    // True once the device accepted this app's key; false when the exchanged identities do not open (a wrong code).
    public boolean start() throws Exception {
        socket = new Socket(WirelessShellService.adbHost(host), port);
        PairingKey.Client tls = key.tls(socket.getInputStream(), socket.getOutputStream());
        DataInputStream in = new DataInputStream(tls.protocol.getInputStream());
        DataOutputStream out = new DataOutputStream(tls.protocol.getOutputStream());
        Spake2 spake = new Spake2(true, password(code, tls.exported));
        writePacket(out, SPAKE2_MSG, spake.message());
        byte[] sealKey;
        try {
            sealKey = sealKey(spake.finish(readPacket(in, SPAKE2_MSG)));
        } catch (IllegalArgumentException badPoint) {
            return false;
        }
        writePacket(out, PEER_INFO, seal(sealKey, 0, peerInfo(ADB_RSA_PUB_KEY, key.adbPublicKey())));
        byte[] answer;
        try {
            answer = readPacket(in, PEER_INFO);
        } catch (IOException refused) {
            return false;
        }
        byte[] info = open(sealKey, 0, answer);
        if (info == null || info[0] != ADB_DEVICE_GUID) {
            return false;
        }
        deviceGuid = new String(info, 1, info.length - 1, StandardCharsets.UTF_8).trim();
        return true;
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static byte[] password(String code, byte[] exported) {
        byte[] digits = code.getBytes(StandardCharsets.UTF_8);
        byte[] password = Arrays.copyOf(digits, digits.length + exported.length);
        System.arraycopy(exported, 0, password, digits.length, exported.length);
        return password;
    }

    public static byte[] sealKey(byte[] spakeKey) {
        HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
        hkdf.init(new HKDFParameters(spakeKey, null, "adb pairing_auth aes-128-gcm key".getBytes(StandardCharsets.US_ASCII)));
        byte[] aesKey = new byte[16];
        hkdf.generateBytes(aesKey, 0, 16);
        return aesKey;
    }

    public static byte[] peerInfo(int type, String data) {
        byte[] info = new byte[PEER_INFO_SIZE];
        info[0] = (byte) type;
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, info, 1, Math.min(bytes.length, PEER_INFO_SIZE - 2));
        return info;
    }

    // AES-128-GCM; the nonce is the message's sequence number (each side starts from 0).
    public static byte[] seal(byte[] key, long sequence, byte[] plain) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, key, sequence).doFinal(plain);
    }

    public static byte[] open(byte[] key, long sequence, byte[] sealed) {
        try {
            return aes(Cipher.DECRYPT_MODE, key, sequence).doFinal(sealed);
        } catch (GeneralSecurityException wrongKey) {
            return null;
        }
    }

    private static Cipher aes(int mode, byte[] key, long sequence) throws GeneralSecurityException {
        byte[] nonce = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong(sequence).array();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }

    // A pairing packet: version 1, type, payload size (big-endian), payload.
    public static void writePacket(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(1);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    public static byte[] readPacket(DataInputStream in, int type) throws IOException {
        int version = in.readUnsignedByte();
        int got = in.readUnsignedByte();
        int size = in.readInt();
        if (version != 1 || got != type || size <= 0 || size > 2 * PEER_INFO_SIZE) {
            throw new IOException("unexpected pairing packet");
        }
        byte[] payload = new byte[size];
        in.readFully(payload);
        return payload;
    }
}
