/*
 * Receives an image in chunks keyed by a hash string and stores it as a texture. Each packet
 * carries the hash (read with a 32-character cap) and a flag byte. A flag of 0 means a chunk
 * follows, and it is appended to a file in TEMP_FOLDER named by the Base64 form of the hash. A
 * flag of 1 reads that file back, deletes it, decodes it with ImageIO and puts an IDownloadTexture
 * under the hash into the download texture map. The static initializer must run its steps in
 * order, because each step fills the array the next one reads.
 */
package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.VirtualUI;
import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.client.texture.IDownloadTexture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;

import org.apache.commons.io.Charsets;

public class PacketInRecvTexture implements IPacketIn {

    /**
     * Directory for the chunk files. It is built from a system property named by decodedStrings[0]
     * and a child name in decodedStrings[1], and it is created if missing.
     */
    public static final File TEMP_FOLDER;

    /**
     * Index and size constants used throughout the class. Slots 0 to 4 hold 32, 1, 0, 2 and 3.
     */
    private static int[] intTable;
    private static String[] decodedStrings;
    /**
     * Pieces cut from the source file name. decodeStrings consumes four of them and then sets this
     * field to null.
     */
    private static String[] encodedStrings;

    static {
        // intTable must be filled first, since every index below comes from it. encodedStrings
        // must be filled before decodeStrings reads it.
        initIntTable();
        initEncodedStrings();
        decodeStrings();
//        static initializer
        TEMP_FOLDER = new File(System.getProperty(decodedStrings[intTable[2]]), decodedStrings[intTable[1]]);
        if (isZero(TEMP_FOLDER.exists() ? 1 : 0)) {
            TEMP_FOLDER.mkdirs();
        }
    }

    private static void initIntTable() {
        intTable = new int[5];
        intTable[0] = 32;
        intTable[1] = 1;
        intTable[2] = 0;
        intTable[3] = 2;
        // The length of a three-space string, which is 3.
        intTable[4] = "   ".length();
    }

    /**
     * Standard Base64 of the UTF-8 bytes, used as the chunk file name. For example, "abc" becomes
     * "YWJj".
     */
    public static String encodeFileName(String fileName) {
        final Charset utf8 = Charsets.UTF_8;
        byte[] bytes = Base64.getEncoder().encode(fileName.getBytes(utf8));
        return new String(bytes, utf8);
    }

    private static boolean isEqual(int start, int end) {
        return start == end;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    @Override
    public void readPacket(PacketBuffer byteBuf) {
        final Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(
                () -> {
                    final String hashCode = byteBuf.func_150789_c(intTable[0]);
                    final byte isEOF = byteBuf.readByte();
                    if (isZero(isEOF)) {
                        // Everything after the flag is the chunk. Chunks are appended in the order
                        // their tasks run, so the file is only correct if they arrive in order.
                        final byte[] bytes = byteBuf.func_179251_a();
                        try {
                            final File file = new File(TEMP_FOLDER, encodeFileName(hashCode));
                            // APPEND is used without CREATE, so Files.write would fail on a
                            // missing file; it is created here first.
                            if (isZero(file.exists() ? 1 : 0)) {
                                file.createNewFile();
                            }
                            Files.write(file.toPath(), bytes, StandardOpenOption.APPEND);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On a write error the task ends, and that chunk is lost.
                            return;
                        }
                    }
                    // Flag 1 ends the transfer: the whole file is decoded and stored under the
                    // hash, and the file is deleted, so the same hash sent again starts afresh. Any
                    // other flag value does nothing.
                    if (isEqual(isEOF, intTable[1])) {
                        // Starts empty. If the read fails, ImageIO receives an empty stream and
                        // bufferedImage can stay null, yet an entry is still stored.
                        byte[] buffer = new byte[intTable[2]];
                        try {
                            final File file = new File(TEMP_FOLDER, encodeFileName(hashCode));
                            buffer = Files.readAllBytes(file.toPath());
                            // The delete runs only after a successful read. If reading throws, the
                            // file remains, and later chunks for the same hash append to it.
                            Files.delete(file.toPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
                        BufferedImage bufferedImage = null;
                        try {
                            bufferedImage = ImageIO.read(inputStream);
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        VirtualUI.INSTANCE.getDownloadTextureManager().getTextureMap().put(hashCode, new IDownloadTexture(bufferedImage));
                    }
                }
        );
    }

    /**
     * Builds two strings: decodedStrings[0] is encodedStrings[0] decrypted with key
     * encodedStrings[1], and decodedStrings[1] is encodedStrings[2] decrypted with key
     * encodedStrings[3].
     */
    private static void decodeStrings() {
        decodedStrings = new String[intTable[3]];
        decodedStrings[intTable[2]] = decryptString(encodedStrings[intTable[2]], encodedStrings[intTable[1]]);
        decodedStrings[intTable[1]] = decryptString(encodedStrings[intTable[3]], encodedStrings[intTable[4]]);
        encodedStrings = null;
    }

    /**
     * The 16-byte MD5 digest of the UTF-8 key text serves as the Blowfish key. The input is
     * Base64-decoded and decrypted with the provider's default Blowfish mode and padding. Any
     * failure prints the stack trace and returns null.
     */
    private static String decryptString(String encryptString, String secretKey) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("MD5");
            final byte[] key = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initEncodedStrings() {
        // Frame 0 of a new exception is this method, so getFileName yields this class's source
        // file name. The text between the first "ä" and the last "ü" is split on "ö".
        final String tag = new Exception().getStackTrace()[intTable[2]].getFileName();
        encodedStrings = tag.substring(tag.indexOf("ä") + intTable[1], tag.lastIndexOf("ü")).split("ö");
    }

}
