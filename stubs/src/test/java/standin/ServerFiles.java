/*
 * Files and encodings for the game server's stand-in (GameServer): a short silent WAV for every
 * song, a small PNG for avatars and icons, some bytes for the update package, and the AES form of
 * the answers that the app reads back with util/AnswerDecoder.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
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

    /** Not a real package: UpdateDialog's signature check refuses it, so nothing gets installed. */
    static byte[] updatePackage(int versionNumber) {
        return ("stand-in update package, version " + versionNumber + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
