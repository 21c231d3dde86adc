package com.ixtatia.sdk.wirelessshell;

import android.content.Context;

import unnamed.AdbSession;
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
    if (port <= 0) {
      return -1L;
    }
    return connectToPort(context, port);
  }

  public static long connectToPort(Context context, int port) {
    return openConnection(context, StringDecoder2.decode("", ""), port);
  }

  public static native long nativeConnect(String host, int port, byte[] publicKey, byte[] privateKey);

  public static native byte[] nativeExec(long handle, String command);

  public static native void nativeClose(long handle);
}
