/*
 * Opens ADB connections to the device's adbd over a socket upgraded to TLS, keeps each in a shared
 * map under a numeric handle, and runs shell commands over them. openConnection takes the key pair
 * from AdbSession and hands it to nativeConnect, which does the handshake and stores the
 * connection. execute and closeShell look the handle up in that map, so a handle is usable only
 * between a successful connect and its close.
 */
package com.ixtatia.sdk.wirelessshell;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AdbSession;
import unnamed.PairingKey;
import unnamed.StringDecoder2;

public class AdbShell {
  // Returns a native connection handle, or -1 if the session keys are unavailable.
  public static long openConnection(Context context, String host, int port) {
    AdbSession session = AdbSession.getInstance(context);
    if (session == null) {
      return -1L;
    }
    byte[] publicKey = session.getPublicKey();
    byte[] privateKey = session.getPrivateKey();
    if (publicKey == null || privateKey == null) {
      return -1L;
    }
    return nativeConnect(host, port, publicKey, privateKey);
  }

  public static byte[] execute(long handle, String command) {
    return nativeExec(handle, command);
  }

  public static void closeShell(long handle) {
    nativeClose(handle);
  }

  // Connects to the port found by the running wireless shell service, or returns -1.
  public static long connectAuto(Context context) {
    if (WirelessShellService.instance == null) {
      return -1L;
    }
    int port = WirelessShellService.discoverConnectPort();
    // A zero or negative port from discovery counts as failure, so no socket is opened.
    if (port <= 0) {
      return -1L;
    }
    return connectToPort(context, port);
  }

  public static long connectToPort(Context context, int port) {
    return openConnection(context, StringDecoder2.decode("", ""), port);
  }

  // The device's adbd on host:port: CNXN, its STLS answer, TLS with the paired key, then its CNXN; -1 when refused.
  public static long nativeConnect(String host, int port, byte[] publicKey, byte[] privateKey) {
    Socket socket = null;
    try {
      socket = new Socket(WirelessShellService.adbHost(host), port);
      DataInputStream in = new DataInputStream(socket.getInputStream());
      OutputStream out = socket.getOutputStream();
      AdbPacket.write(out, AdbPacket.CNXN, AdbPacket.VERSION, AdbPacket.MAX_PAYLOAD, "host::\0".getBytes(StandardCharsets.UTF_8));
      // Any reply other than STLS ends the attempt, so this client never continues without TLS.
      if (AdbPacket.read(in).command != AdbPacket.STLS) {
        socket.close();
        return -1L;
      }
      AdbPacket.write(out, AdbPacket.STLS, AdbPacket.STLS_VERSION, 0, new byte[0]);
      PairingKey.Client tls = new PairingKey(publicKey, privateKey).tls(in, out);
      // From here all traffic uses the TLS streams; the plain socket is kept only so it can be
      // closed.
      Connection connection = new Connection(socket, new DataInputStream(tls.protocol.getInputStream()), tls.protocol.getOutputStream());
      if (AdbPacket.read(connection.in).command != AdbPacket.CNXN) {
        socket.close();
        return -1L;
      }
      // The counter starts at zero and is incremented first, so the first handle is 1 and handles
      // never equal the -1 failure value.
      long handle = lastHandle.incrementAndGet();
      connections.put(handle, connection);
      return handle;
    } catch (Exception e) {
      try {
        if (socket != null) {
          socket.close();
        }
      } catch (IOException ignored) {
      }
      return -1L;
    }
  }

  // Runs the command in the device's shell and returns all it wrote, or null when the connection is gone.
  public static byte[] nativeExec(long handle, String command) {
    Connection c = connections.get(handle);
    if (c == null) {
      return null;
    }
    // Locking on the connection keeps two commands from interleaving packets on its one stream
    // pair and guards lastStream.
    synchronized (c) {
      try {
        // Local stream ids count up per connection: the first command uses 1, the next 2.
        int local = ++c.lastStream;
        AdbPacket.write(c.out, AdbPacket.OPEN, local, 0, ("shell:" + command + "\0").getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while (true) {
          AdbPacket p = AdbPacket.read(c.in);
          // Packets for other stream ids are dropped. Packets for this stream other than WRTE or
          // CLSE, such as the OKAY answering OPEN, are ignored.
          if (p.arg1 != local) {
            continue;
          }
          if (p.command == AdbPacket.WRTE) {
            output.write(p.payload);
            // Each WRTE is acknowledged with OKAY, addressed to the sender's stream id taken from
            // arg0.
            AdbPacket.write(c.out, AdbPacket.OKAY, local, p.arg0, new byte[0]);
          } else if (p.command == AdbPacket.CLSE) {
            return output.toByteArray();
          }
        }
      } catch (IOException e) {
        // An I/O failure returns null, like an unknown handle, but leaves the connection in the
        // map.
        return null;
      }
    }
  }

  public static void nativeClose(long handle) {
    // Removing first means a later close or exec on this handle finds nothing.
    Connection c = connections.remove(handle);
    if (c != null) {
      try {
        c.socket.close();
      } catch (IOException ignored) {
      }
    }
  }

  private static final AtomicLong lastHandle = new AtomicLong();
  private static final Map<Long, Connection> connections = new ConcurrentHashMap<>();

  private static final class Connection {
    final Socket socket;
    final DataInputStream in;
    final OutputStream out;
    int lastStream;

    Connection(Socket socket, DataInputStream in, OutputStream out) {
      this.socket = socket;
      this.in = in;
      this.out = out;
    }
  }
}
