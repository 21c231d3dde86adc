// Stand-in for the device's wireless-debugging adbd (a device we do not have). On loopback it serves a pairing port that
// accepts only the pairing code it was started with, and a connect port that lets in only keys paired so and runs each
// shell command it receives with this machine's sh, sending back what the command printed.
package adbd;

import com.ixtatia.sdk.wirelessshell.AdbPacket;
import com.ixtatia.sdk.wirelessshell.PairingClient;
import com.ixtatia.sdk.wirelessshell.Spake2;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.Certificate;
import org.bouncycastle.tls.CertificateRequest;
import org.bouncycastle.tls.DefaultTlsServer;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsCredentials;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.TlsServerProtocol;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto;

import unnamed.PairingKey;

public final class Adbd implements Closeable {
    private final String code;
    private final PairingKey identity;
    private final Set<String> pairedKeys = ConcurrentHashMap.newKeySet();
    private final ServerSocket pairing;
    private final ServerSocket connect;

    public Adbd(String code) throws Exception {
        this.code = code;
        this.identity = PairingKey.generate();
        pairing = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        connect = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        serve(pairing, false);
        serve(connect, true);
    }

    public int pairingPort() {
        return pairing.getLocalPort();
    }

    public int connectPort() {
        return connect.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        pairing.close();
        connect.close();
    }

    private void serve(ServerSocket server, boolean session) {
        Thread accepter = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread worker = new Thread(() -> {
                        try (Socket s = socket) {
                            if (session) {
                                session(s.getInputStream(), s.getOutputStream());
                            } else {
                                pair(s.getInputStream(), s.getOutputStream());
                            }
                        } catch (Exception closed) {
                        }
                    });
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException closed) {
                }
            }
        });
        accepter.setDaemon(true);
        accepter.start();
    }

    // Pairing: TLS, SPAKE2 on code + exported key, then the client's sealed public key; a wrong code ends it unanswered.
    private void pair(InputStream rawIn, OutputStream rawOut) throws Exception {
        Server tls = new Server(false);
        TlsServerProtocol protocol = new TlsServerProtocol(rawIn, rawOut);
        protocol.accept(tls);
        DataInputStream in = new DataInputStream(protocol.getInputStream());
        DataOutputStream out = new DataOutputStream(protocol.getOutputStream());
        Spake2 spake = new Spake2(false, PairingClient.password(code,
                tls.exported));
        byte[] clientMessage = PairingClient.readPacket(in, PairingClient.SPAKE2_MSG);
        PairingClient.writePacket(out, PairingClient.SPAKE2_MSG, spake.message());
        byte[] key = PairingClient.sealKey(spake.finish(clientMessage));
        byte[] info = PairingClient.open(key, 0, PairingClient.readPacket(in, PairingClient.PEER_INFO));
        if (info == null || info[0] != PairingClient.ADB_RSA_PUB_KEY) {
            protocol.close();
            return;
        }
        pairedKeys.add(new String(info, 1, info.length - 1, StandardCharsets.UTF_8).trim());
        PairingClient.writePacket(out, PairingClient.PEER_INFO, PairingClient.seal(key, 0,
                PairingClient.peerInfo(PairingClient.ADB_DEVICE_GUID, "adb-standin-" + connectPort())));
        protocol.close();
    }

    // A connection: CNXN, STLS, TLS that admits only paired keys, CNXN, then shell streams.
    private void session(InputStream rawIn, OutputStream rawOut) throws Exception {
        DataInputStream plain = new DataInputStream(rawIn);
        if (AdbPacket.read(plain).command != AdbPacket.CNXN) {
            return;
        }
        AdbPacket.write(rawOut, AdbPacket.STLS, AdbPacket.STLS_VERSION, 0, new byte[0]);
        if (AdbPacket.read(plain).command != AdbPacket.STLS) {
            return;
        }
        TlsServerProtocol protocol = new TlsServerProtocol(plain, rawOut);
        protocol.accept(new Server(true));
        DataInputStream in = new DataInputStream(protocol.getInputStream());
        OutputStream out = protocol.getOutputStream();
        // Sends a fixed banner naming a product of its own, where a real adbd reports the device's
        // own properties here.
        AdbPacket.write(out, AdbPacket.CNXN, AdbPacket.VERSION, AdbPacket.MAX_PAYLOAD,
                "device::ro.product.name=standin;\0".getBytes(StandardCharsets.UTF_8));
        int lastStream = 0;
        while (true) {
            AdbPacket open = AdbPacket.read(in);
            if (open.command != AdbPacket.OPEN) {
                continue;
            }
            String service = new String(open.payload, StandardCharsets.UTF_8).replace("\0", "");
            // Only shell: services are served and any other is refused at once with CLSE, whereas
            // a real adbd also serves others such as sync:.
            if (!service.startsWith("shell:")) {
                AdbPacket.write(out, AdbPacket.CLSE, 0, open.arg0, new byte[0]);
                continue;
            }
            int local = ++lastStream;
            AdbPacket.write(out, AdbPacket.OKAY, local, open.arg0, new byte[0]);
            // Waits until the command has ended before sending any output and never passes on data
            // the client writes, unlike a real adbd, which streams shell output as it appears and
            // feeds the client's writes to the command.
            Process process = new ProcessBuilder("sh", "-c", service.substring(6)).redirectErrorStream(true).start();
            byte[] output = process.getInputStream().readAllBytes();
            process.waitFor();
            for (int at = 0; at < output.length; at += 4096) {
                AdbPacket.write(out, AdbPacket.WRTE, local, open.arg0, Arrays.copyOfRange(output, at, Math.min(output.length, at + 4096)));
                AdbPacket.read(in);
            }
            AdbPacket.write(out, AdbPacket.CLSE, local, open.arg0, new byte[0]);
        }
    }

    private final class Server extends DefaultTlsServer {
        private final boolean pairedOnly;

        Server(boolean pairedOnly) {
            super(new BcTlsCrypto(new SecureRandom()));
            this.pairedOnly = pairedOnly;
        }

        byte[] exported;

        @Override
        public void notifyHandshakeComplete() throws IOException {
            super.notifyHandshakeComplete();
            exported = context.exportKeyingMaterial(PairingClient.EXPORT_LABEL, null, 64);
        }

        @Override
        protected ProtocolVersion[] getSupportedVersions() {
            return ProtocolVersion.TLSv13.only();
        }

        @Override
        public TlsCredentials getCredentials() throws IOException {
            return identity.signer(context, (BcTlsCrypto) getCrypto(), TlsUtils.EMPTY_BYTES);
        }

        @Override
        public CertificateRequest getCertificateRequest() throws IOException {
            return new CertificateRequest(TlsUtils.EMPTY_BYTES, TlsUtils.getDefaultSupportedSignatureAlgorithms(context), null, null);
        }

        @Override
        public void notifyClientCertificate(Certificate certificate) throws IOException {
            try {
                if (certificate.isEmpty() || pairedOnly && !pairedKeys.contains(
                        PairingKey.adbPublicKey(PairingKey.publicKeyOf(certificate.getCertificateAt(0).getEncoded())))) {
                    throw new TlsFatalAlert(AlertDescription.access_denied);
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TlsFatalAlert(AlertDescription.bad_certificate, e);
            }
        }
    }
}
