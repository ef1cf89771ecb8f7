/*
 * Evaluates exp4j arithmetic expressions against the current Minecraft scaled resolution,
 * returning either an int or a double. A static initializer first fills an integer index table. It
 * then reads a delimited string table out of the class's recorded source file name and turns it
 * into decodedStrings using Blowfish, DES or a Base64-plus-XOR scheme. Both parse methods take
 * their variable names and chat prefixes from that table. On failure each reports the exception
 * message and every stack frame to the in-game chat, then returns a sentinel value.
 */
package com.github.zenvelor.virtualui.client.gui.factory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.TextComponentString;
import net.objecthunter.exp4j.ExpressionBuilder;

public final class ResolutionExpressionFactory {
    /**
     * Index table read by every other member, including the static initializer's later steps, so
     * it must be filled before anything else runs.
     */
    private static int[] constants;
    /**
     * Entries come in ciphertext/key pairs; the field is cleared once decodeStrings finishes, so
     * it only holds data during class initialization.
     */
    private static String[] rawStrings;
    /**
     * An entry whose decryption throws stays null, and a null variable name would then make the
     * parse methods fail into their catch blocks.
     */
    private static String[] decodedStrings;

    static {
        // The order is required: loadRawStrings and decodeStrings both index constants, and
        // decodeStrings reads what loadRawStrings stored.
        initConstants();
        loadRawStrings();
        decodeStrings();
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so a short key repeats: with a two-character key,
     * text positions 0, 1, 2 use key positions 0, 1, 0. An empty key makes the modulo throw
     * ArithmeticException.
     */
    private static String xorBase64Decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[1];
        while (ResolutionExpressionFactory.isLessThan(index, length)) {
            char c = chars[index];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            if ("  ".length() > " ".length()) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Same flow as parseExpression but keeps the fractional result and uses a different set of
     * decoded variable names and chat prefix.
     */
    public static double parseExpressionDouble(String expression) {
        // Built outside the try, so a failure here propagates to the caller instead of being
        // reported in chat.
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        try {
            ExpressionBuilder expressionBuilder = new ExpressionBuilder(expression);
            // The names declared here must match the names passed to setVariable below; a mismatch
            // makes build or evaluate throw, which lands in the catch.
            String[] variableNames = new String[constants[0]];
            variableNames[constants[1]] = decodedStrings[constants[7]];
            variableNames[constants[2]] = decodedStrings[constants[8]];
            return expressionBuilder.variables(variableNames).build().setVariable(decodedStrings[constants[9]], scaledResolution.func_78327_c()).setVariable(decodedStrings[constants[10]], scaledResolution.func_78324_d()).evaluate();
        }
        catch (Exception exception) {
            // The exception message is posted first, followed by one chat line per stack frame,
            // each with its own decoded prefix.
            StackTraceElement[] stackTrace = exception.getStackTrace();
            ResolutionExpressionFactory.sendChatMessage(exception.getLocalizedMessage());
            StackTraceElement[] elements = stackTrace;
            int length = elements.length;
            int i = constants[1];
            while (ResolutionExpressionFactory.isLessThan(i, length)) {
                StackTraceElement element = elements[i];
                ResolutionExpressionFactory.sendChatMessage(String.valueOf(new StringBuilder().append(decodedStrings[constants[11]]).append(element.toString())));
                ++i;
                if ("   ".length() > "  ".length()) continue;
                return 0.0;
            }
            // Integer.MAX_VALUE widened to a double is the failure sentinel; a caller cannot tell
            // it apart from an expression that genuinely evaluates to that value.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Posts the message as a CHAT-type line on the in-game HUD, prefixed with a decoded string
     * that is shared by both parse methods' exception-message lines.
     */
    private static void sendChatMessage(String message) {
        GuiIngame guiIngame = Minecraft.func_71410_x().field_71456_v;
        guiIngame.func_191742_a(ChatType.CHAT, new TextComponentString(String.valueOf(new StringBuilder().append(decodedStrings[constants[6]]).append(message))));
    }

    /**
     * Each slot is filled from a ciphertext and key pair of rawStrings using one of three
     * decoders. The array has constants[12] slots, which is 0x8d ^ 0x86 = 11.
     */
    private static void decodeStrings() {
        ResolutionExpressionFactory.decodedStrings = new String[constants[12]];
        ResolutionExpressionFactory.decodedStrings[constants[1]] = ResolutionExpressionFactory.decryptBlowfish(rawStrings[constants[1]], rawStrings[constants[2]]);
        ResolutionExpressionFactory.decodedStrings[constants[2]] = ResolutionExpressionFactory.decryptDes(rawStrings[constants[0]], rawStrings[constants[3]]);
        ResolutionExpressionFactory.decodedStrings[constants[0]] = ResolutionExpressionFactory.decryptDes(rawStrings[constants[4]], rawStrings[constants[6]]);
        ResolutionExpressionFactory.decodedStrings[constants[3]] = ResolutionExpressionFactory.decryptBlowfish(rawStrings[constants[7]], rawStrings[constants[8]]);
        ResolutionExpressionFactory.decodedStrings[constants[4]] = ResolutionExpressionFactory.decryptDes(rawStrings[constants[9]], rawStrings[constants[10]]);
        ResolutionExpressionFactory.decodedStrings[constants[6]] = ResolutionExpressionFactory.xorBase64Decode(rawStrings[constants[11]], rawStrings[constants[12]]);
        ResolutionExpressionFactory.decodedStrings[constants[7]] = ResolutionExpressionFactory.xorBase64Decode(rawStrings[constants[13]], rawStrings[constants[14]]);
        ResolutionExpressionFactory.decodedStrings[constants[8]] = ResolutionExpressionFactory.xorBase64Decode(rawStrings[constants[15]], rawStrings[constants[16]]);
        ResolutionExpressionFactory.decodedStrings[constants[9]] = ResolutionExpressionFactory.decryptBlowfish(rawStrings[constants[17]], rawStrings[constants[18]]);
        ResolutionExpressionFactory.decodedStrings[constants[10]] = ResolutionExpressionFactory.decryptBlowfish(rawStrings[constants[19]], rawStrings[constants[20]]);
        ResolutionExpressionFactory.decodedStrings[constants[11]] = ResolutionExpressionFactory.xorBase64Decode(rawStrings[constants[21]], rawStrings[constants[22]]);
        // After this, loadRawStrings' data is unreachable, so decoding can only happen during
        // class initialization.
        ResolutionExpressionFactory.rawStrings = null;
    }

    /**
     * The key is the 16-byte MD5 digest of the key text's UTF-8 bytes. constants[0] is 2, the
     * value of Cipher.DECRYPT_MODE. Any failure prints the trace and yields null rather than
     * throwing out of class initialization.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * DES takes an 8-byte key, so the 16-byte MD5 digest is truncated to constants[9], which is 1
     * << 3 = 8 bytes. Failures print the trace and return null, as in decryptBlowfish.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // The encoded string table is stored inside the source file name recorded in the class.
    private static void loadRawStrings() {
        // getFileName returns null when the class carries no source file attribute, and then this
        // line throws, failing class initialization.
        String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
        // The table runs from just after the first ä, where adding constants[2] = 1 skips the
        // marker, up to the last ü. It is then split on ö into the entries decodeStrings reads.
        ResolutionExpressionFactory.rawStrings = fileName.substring(fileName.indexOf("\u00e4") + constants[2], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }

    /**
     * Every value is computed at runtime from string lengths, shifts and XORs; for example
     * constants[0] = 1 << 1 = 2 and constants[9] = 1 << 3 = 8. The sum for constants[5] evaluates
     * to 2147483647.
     */
    private static void initConstants() {
        ResolutionExpressionFactory.constants = new int[23];
        ResolutionExpressionFactory.constants[0] = " ".length() << " ".length();
        ResolutionExpressionFactory.constants[1] = (5 ^ 0x44 ^ (0x11 ^ 0x36) << " ".length()) << (" ".length() << " ".length()) & (((0x4d ^ 0xe) << " ".length() ^ 64 + 63 - 115 + 125) << (" ".length() << " ".length()) ^ -" ".length());
        ResolutionExpressionFactory.constants[2] = " ".length();
        ResolutionExpressionFactory.constants[3] = "   ".length();
        ResolutionExpressionFactory.constants[4] = " ".length() << (" ".length() << " ".length());
        ResolutionExpressionFactory.constants[5] = 1494631671 + 180206462 - 202691945 + 675337459;
        ResolutionExpressionFactory.constants[6] = 1 ^ 4;
        ResolutionExpressionFactory.constants[7] = "   ".length() << " ".length();
        ResolutionExpressionFactory.constants[8] = 0xb9 ^ 0xbe;
        ResolutionExpressionFactory.constants[9] = " ".length() << "   ".length();
        ResolutionExpressionFactory.constants[10] = 0xbc ^ 0xb5;
        ResolutionExpressionFactory.constants[11] = (" ".length() << " ".length() << " ".length() ^ " ".length()) << " ".length();
        ResolutionExpressionFactory.constants[12] = 0x8d ^ 0x86;
        ResolutionExpressionFactory.constants[13] = "   ".length() << " ".length() << " ".length();
        ResolutionExpressionFactory.constants[14] = 0xd ^ 0x74 ^ (0x6f ^ 0x72) << (" ".length() << " ".length());
        ResolutionExpressionFactory.constants[15] = (57 + 132 - 131 + 91 ^ (0x46 ^ 0xf) << " ".length()) << " ".length();
        ResolutionExpressionFactory.constants[16] = (0xb3 ^ 0xa6) << "   ".length() ^ 2 + 143 - 143 + 165;
        ResolutionExpressionFactory.constants[17] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ResolutionExpressionFactory.constants[18] = " ".length() << ("   ".length() << " ".length()) ^ (0xd1 ^ 0x80);
        ResolutionExpressionFactory.constants[19] = (0x9d ^ 0x94) << " ".length();
        ResolutionExpressionFactory.constants[20] = (0x59 ^ 0x7e) << (" ".length() << " ".length()) ^ 20 + 48 - 34 + 109;
        ResolutionExpressionFactory.constants[21] = (0x8e ^ 0x9f ^ (4 ^ 1) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        ResolutionExpressionFactory.constants[22] = 83 + 51 - -47 + 30 ^ (0x5a ^ 0x39) << " ".length();
    }

    /**
     * The double result is narrowed by a cast, which truncates toward zero (12.9 becomes 12, -3.7
     * becomes -3), clamps out-of-range values to the int limits and turns NaN into 0.
     */
    public static int parseExpression(String expression) {
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        try {
            ExpressionBuilder expressionBuilder = new ExpressionBuilder(expression);
            String[] variableNames = new String[constants[0]];
            variableNames[constants[1]] = decodedStrings[constants[1]];
            variableNames[constants[2]] = decodedStrings[constants[2]];
            return (int)expressionBuilder.variables(variableNames).build().setVariable(decodedStrings[constants[0]], scaledResolution.func_78327_c()).setVariable(decodedStrings[constants[3]], scaledResolution.func_78324_d()).evaluate();
        }
        catch (Exception exception) {
            StackTraceElement[] stackTrace = exception.getStackTrace();
            // Failures are reported through the same chat path as the double variant, with
            // prefixes taken from decodedStrings slots that the double variant does not use.
            ResolutionExpressionFactory.sendChatMessage(exception.getLocalizedMessage());
            StackTraceElement[] elements = stackTrace;
            int length = elements.length;
            int i = constants[1];
            while (ResolutionExpressionFactory.isLessThan(i, length)) {
                StackTraceElement element = elements[i];
                ResolutionExpressionFactory.sendChatMessage(String.valueOf(new StringBuilder().append(decodedStrings[constants[4]]).append(element.toString())));
                ++i;
                if ("   ".length() > "  ".length()) continue;
                return " ".length() << "   ".length() ^ (37 + 59 - 87 + 59 ^ 0x14 ^ 0xD) & (97 + 63 - 65 + 70 << " ".length() ^ (44 + 72 - -23 + 16 ^ 23 + 86 - 48 + 56)) ^ -" ".length();
            }
            // constants[5] equals Integer.MAX_VALUE, the same failure sentinel that
            // parseExpressionDouble returns.
            return constants[5];
        }
    }
}
