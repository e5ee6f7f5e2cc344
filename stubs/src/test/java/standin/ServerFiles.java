/*
 * Files and encodings for the game server's stand-in (GameServer): a short silent WAV for every
 * song, a small PNG for avatars and icons, the update package (a minimal package of this app
 * signed with a test key) and the AES form of the answers that the app reads back with
 * util/AnswerDecoder.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class ServerFiles {
    /** The key the app passes to AnswerDecoder.decode for speed and PK answers. */
    static final String ANSWER_KEY = "YOUR_ANSWER_KEY_";

    private ServerFiles() {
    }

    /** Base64(AES/ECB/PKCS5Padding(utf8(answer))) with the 16 UTF-8 bytes of ANSWER_KEY as key. */
    static String encodeAnswer(String answer) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ANSWER_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(answer.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One second of 8 kHz 16-bit mono silence in a RIFF/WAVE container. */
    static byte[] silentWav() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return b.array();
    }

    /** A 32x32 PNG in one colour picked from the name, so each avatar or icon looks different. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The update package the build makes (pom.xml: aapt, versionCode 18), signed here with APK
     * signature scheme v2 by updateKey(): the signing block goes before the central directory.
     */
    static byte[] updatePackage(int versionNumber) throws IOException {
        byte[] apk = resource("update-" + versionNumber + ".apk");
        int eocd = apk.length - 22; // aapt writes no zip comment
        int cd = ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        try {
            KeyStore.PrivateKeyEntry key = updateKey();
            byte[] digest = chunkDigest(Arrays.copyOfRange(apk, 0, cd), Arrays.copyOfRange(apk, cd, eocd), Arrays.copyOfRange(apk, eocd, apk.length));
            byte[] signedData = cat(lp(lp(cat(u32(0x0103), lp(digest)))), lp(lp(key.getCertificate().getEncoded())), lp(new byte[0]));
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(key.getPrivateKey());
            rsa.update(signedData);
            byte[] signer = cat(lp(signedData), lp(lp(cat(u32(0x0103), lp(rsa.sign())))), lp(key.getCertificate().getPublicKey().getEncoded()));
            byte[] value = lp(lp(signer));
            byte[] pair = cat(u64(4 + value.length), u32(0x7109871a), value);
            byte[] block = cat(u64(pair.length + 24), pair, u64(pair.length + 24), "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            byte[] end = Arrays.copyOfRange(apk, eocd, apk.length);
            ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN).putInt(16, cd + block.length);
            return cat(Arrays.copyOfRange(apk, 0, cd), block, Arrays.copyOfRange(apk, cd, eocd), end);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The test key and certificate the build makes with keytool (pom.xml). */
    static KeyStore.PrivateKeyEntry updateKey() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(resource("update-key.p12")), "standin".toCharArray());
        return (KeyStore.PrivateKeyEntry) store.getEntry("update", new KeyStore.PasswordProtection("standin".toCharArray()));
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ServerFiles.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    /** The v2 content digest (CHUNKED_SHA256) of the sections; each is small, so one chunk each. */
    private static byte[] chunkDigest(byte[]... sections) throws GeneralSecurityException {
        MessageDigest top = MessageDigest.getInstance("SHA-256");
        top.update(cat(new byte[] {0x5a}, u32(sections.length)));
        for (byte[] section : sections) {
            MessageDigest chunk = MessageDigest.getInstance("SHA-256");
            chunk.update(cat(new byte[] {(byte) 0xa5}, u32(section.length), section));
            top.update(chunk.digest());
        }
        return top.digest();
    }

    private static byte[] lp(byte[] b) {
        return cat(u32(b.length), b);
    }

    private static byte[] u32(int i) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
    }

    private static byte[] u64(long l) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
