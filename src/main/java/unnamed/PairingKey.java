/*
 * Keeps one RSA key and its certificate per process for talking to adbd. getInstance loads them
 * from two files, and creates and writes them first if either file is missing. adbPublicKey turns
 * the certificate's public key into adb's text form. tls runs a TLS 1.3 client handshake in which
 * the inner Client supplies this key through signer. Once the handshake ends, Client holds keying
 * material exported under the pairing label.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Date;

import com.ixtatia.sdk.wirelessshell.PairingClient;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.tls.CertificateEntry;
import org.bouncycastle.tls.CertificateRequest;
import org.bouncycastle.tls.DefaultTlsClient;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.TlsAuthentication;
import org.bouncycastle.tls.TlsClientProtocol;
import org.bouncycastle.tls.TlsContext;
import org.bouncycastle.tls.TlsCredentialedSigner;
import org.bouncycastle.tls.TlsCredentials;
import org.bouncycastle.tls.TlsServerCertificate;
import org.bouncycastle.tls.crypto.TlsCryptoParameters;
import org.bouncycastle.tls.crypto.impl.bc.BcDefaultTlsCredentialedSigner;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto;

// The app's key for wireless debugging: an RSA key and its self-signed certificate, kept in the app's files. It signs
// the TLS handshakes with the device's adbd; pairing hands its public key (in adb's format) to the device.
public class PairingKey {
    /**
     * Cached after the first successful load and shared by all callers. It is guarded by
     * getInstance being synchronized.
     */
    private static PairingKey instance;
    public final byte[] certificate; // X.509, DER
    public final byte[] privateKey; // PKCS#8, DER

    public PairingKey(byte[] certificate, byte[] privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    // The stored key, made on first use; null when it can be neither read nor made.
    public static synchronized PairingKey getInstance(Context context) {
        // On failure instance stays null, so the next call tries again from the files.
        if (instance == null) {
            try {
                File crt = new File(context.getFilesDir(), "adbkey.crt");
                File key = new File(context.getFilesDir(), "adbkey");
                // A fresh pair is made when either file is missing, and both files are rewritten.
                // This keeps the certificate and the private key matched.
                if (!crt.exists() || !key.exists()) {
                    PairingKey made = generate();
                    Files.write(key.toPath(), made.privateKey);
                    Files.write(crt.toPath(), made.certificate);
                }
                // Both are read back from disk even right after generate, so the cached bytes are
                // exactly what is stored.
                instance = new PairingKey(Files.readAllBytes(crt.toPath()), Files.readAllBytes(key.toPath()));
            } catch (Exception e) {
                return null;
            }
        }
        return instance;
    }

    /**
     * Builds a 2048-bit RSA key and a self-signed X.509 v3 certificate with subject and issuer
     * CN=adb. The TBS body is signed with SHA256withRSA and wrapped as SEQUENCE {body, algorithm,
     * BIT STRING signature}.
     */
    public static PairingKey generate() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        X500Name name = new X500Name("CN=adb");
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        long now = System.currentTimeMillis();
        // The serial is the creation time in milliseconds.
        tbs.setSerialNumber(new ASN1Integer(now));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        // 86400000 ms is one day. Validity runs from one day before now to 3650 days after.
        tbs.setStartDate(new Time(new Date(now - 86400000L)));
        tbs.setEndDate(new Time(new Date(now + 3650L * 86400000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        // The same algorithm identifier goes in the body and in the outer sequence, as X.509
        // requires both to match.
        tbs.setSignature(algorithm);
        TBSCertificate body = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(body.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector cert = new ASN1EncodableVector();
        cert.add(body);
        cert.add(algorithm);
        cert.add(new DERBitString(signature.sign()));
        return new PairingKey(new DERSequence(cert).getEncoded(ASN1Encoding.DER), pair.getPrivate().getEncoded());
    }

    public static RSAPublicKey publicKeyOf(byte[] certificate) throws Exception {
        return (RSAPublicKey) ((X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate))).getPublicKey();
    }

    // adb's form of an RSA public key: base64 of {words, -1/n mod 2^32, n, R^2 mod n, e} (little-endian), then a name.
    public static String adbPublicKey(RSAPublicKey key) {
        // 64 words of 32 bits give 2048 bits, matching the modulus size that generate uses.
        int words = 64;
        BigInteger n = key.getModulus();
        BigInteger r32 = BigInteger.ONE.shiftLeft(32);
        // R is 2^(64*32) = 2^2048, so this is 2^4096 mod n, which is R^2 mod n.
        BigInteger rr = BigInteger.ONE.shiftLeft(words * 32 * 2).mod(n);
        // 12 bytes for the word count, the inverse and the exponent, plus 64*4 bytes each for n
        // and R^2: 4 + 4 + 256 + 256 + 4 = 524 bytes.
        ByteBuffer out = ByteBuffer.allocate(12 + words * 8).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(words);
        // n is odd, so its low 32 bits have an inverse mod 2^32. Negating and reducing gives a
        // value in [0, 2^32), whose low 32 bits intValue keeps.
        out.putInt(n.mod(r32).modInverse(r32).negate().mod(r32).intValue());
        for (BigInteger v : new BigInteger[] {n, rr}) {
            for (int i = 0; i < words; i++) {
                // Word i holds bits 32i to 32i+31, so the least significant word is written first.
                out.putInt(v.shiftRight(32 * i).mod(r32).intValue());
            }
        }
        // The exponent is written as a single 32-bit word.
        out.putInt(key.getPublicExponent().intValue());
        return Base64.getEncoder().encodeToString(out.array()) + " unknown@unknown";
    }

    public String adbPublicKey() throws Exception {
        return adbPublicKey(publicKeyOf(certificate));
    }

    // This key's certificate and signer for a TLS 1.3 handshake (both ends of adb's TLS sign with RSA-PSS).
    public TlsCredentialedSigner signer(TlsContext context, BcTlsCrypto crypto, byte[] requestContext) throws IOException {
        // The request context from the server's certificate request is echoed in the chain, as TLS
        // 1.3 requires. The chain holds only this certificate.
        org.bouncycastle.tls.Certificate chain = new org.bouncycastle.tls.Certificate(requestContext,
                new CertificateEntry[] {new CertificateEntry(crypto.createCertificate(certificate), null)});
        return new BcDefaultTlsCredentialedSigner(new TlsCryptoParameters(context), crypto,
                PrivateKeyFactory.createKey(privateKey), chain, SignatureAndHashAlgorithm.rsa_pss_rsae_sha256);
    }

    // Runs TLS 1.3 as the client over the given streams, showing this key; adbd's own certificate is taken as it is.
    public Client tls(InputStream in, OutputStream out) throws IOException {
        // Each handshake gets its own crypto object with a fresh SecureRandom.
        Client client = new Client(new BcTlsCrypto(new java.security.SecureRandom()));
        client.protocol = new TlsClientProtocol(in, out);
        // The protocol object is built on blocking streams, so connect returns only after the
        // handshake. By then notifyHandshakeComplete has filled exported.
        client.protocol.connect(client);
        return client;
    }

    /**
     * An inner class, so getClientCredentials can call the enclosing key's signer.
     */
    public class Client extends DefaultTlsClient {
        public TlsClientProtocol protocol;

        Client(BcTlsCrypto crypto) {
            super(crypto);
        }

        public byte[] exported; // 64 bytes of keying material under adb's pairing label

        @Override
        public void notifyHandshakeComplete() throws IOException {
            super.notifyHandshakeComplete();
            // Uses the pairing label, no context value, and a length of 64 bytes.
            exported = context.exportKeyingMaterial(PairingClient.EXPORT_LABEL, null, 64);
        }

        @Override
        protected ProtocolVersion[] getSupportedVersions() {
            // Any other version offered by the server ends the handshake.
            return ProtocolVersion.TLSv13.only();
        }

        @Override
        public TlsAuthentication getAuthentication() {
            return new TlsAuthentication() {
                public void notifyServerCertificate(TlsServerCertificate serverCertificate) {
                }

                public TlsCredentials getClientCredentials(CertificateRequest request) throws IOException {
                    // Called only when the server asks for a client certificate. Its request
                    // context is passed through to signer.
                    return signer(context, (BcTlsCrypto) getCrypto(), request.getCertificateRequestContext());
                }
            };
        }
    }
}
