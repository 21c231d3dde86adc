package com.ixtatia.sdk.wirelessshell;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// One message of the ADB wire protocol: a 24-byte little-endian header (command, two arguments, payload length,
// payload checksum, command ^ 0xffffffff) and the payload.
public final class AdbPacket {
    public static final int CNXN = 0x4e584e43;
    public static final int STLS = 0x534c5453;
    public static final int OPEN = 0x4e45504f;
    public static final int OKAY = 0x59414b4f;
    public static final int WRTE = 0x45545257;
    public static final int CLSE = 0x45534c43;
    public static final int VERSION = 0x01000001;
    public static final int STLS_VERSION = 0x01000000;
    public static final int MAX_PAYLOAD = 1024 * 1024;
    public final int command;
    public final int arg0;
    public final int arg1;
    public final byte[] payload;

    public AdbPacket(int command, int arg0, int arg1, byte[] payload) {
        this.command = command;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.payload = payload;
    }

    public static void write(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xff;
        }
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(payload.length).putInt(sum).putInt(~command);
        out.write(header.array());
        out.write(payload);
        out.flush();
    }

    public static AdbPacket read(DataInputStream in) throws IOException {
        byte[] header = new byte[24];
        in.readFully(header);
        ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int command = b.getInt();
        int arg0 = b.getInt();
        int arg1 = b.getInt();
        int length = b.getInt();
        b.getInt();
        if (b.getInt() != ~command || length < 0 || length > MAX_PAYLOAD) {
            throw new IOException("bad adb message");
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        return new AdbPacket(command, arg0, arg1, payload);
    }
}
