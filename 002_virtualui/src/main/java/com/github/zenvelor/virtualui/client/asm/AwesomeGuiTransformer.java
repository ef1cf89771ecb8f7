package com.github.zenvelor.virtualui.client.asm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Optional;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.launchwrapper.IClassTransformer;

public class AwesomeGuiTransformer implements IClassTransformer {
    private static int[] intConstants;

    static {
        // Must run first: parseEncodedParts and initStrings both index intConstants.
        initIntConstants();
        parseEncodedParts();
        initStrings();
    }

    private static String[] encodedParts;

    private static void parseEncodedParts() {
        // Element 0 is this method's own frame, so the file name comes from this class. A null
        // file name fails class loading here.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        // Keeps the text after the first "ä" up to the last "ü". initStrings needs at least four
        // "ö"-separated parts.
        encodedParts = fileName.substring(fileName.indexOf("ä") + intConstants[1],
                fileName.lastIndexOf("ü")).split("ö");
    }

    private static String[] strings;

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        byte[] byteCodes = basicClass;
        // The class named by strings[0] is always returned unmodified.
        if (isNonZero(transformedName.equals(strings[intConstants[0]]) ? 1 : 0)) {
            return byteCodes;
        } else {
            Optional<SimpleClassModifier> modifierOpt = SimpleClassModifier
                    .transform(transformedName, byteCodes);
            if (isNonZero(modifierOpt.isPresent() ? 1 : 0)) {
                System.out.println(strings[intConstants[1]] + transformedName);
            }
            if (isNonZero(modifierOpt.isPresent() ? 1 : 0)) {
                return ((Supplier<byte[]>) () -> {
                    SimpleClassModifier modifier = modifierOpt.get();
                    return modifier.export();
                }).get();
            }
        }
        return basicClass;
    }

    /**
     * @param encrypted input need to decrypt
     * @param password  key
     * @return the decoded string
     */
    private static String xorDecode(String encrypted, String password) {
        // Each decoded char is XORed with the password char at index j mod length. A 3-char
        // password is used at 0,1,2,0,… An empty password throws ArithmeticException.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedString = new StringBuilder();
        char[] pwdCharArray = password.toCharArray();
        int j = intConstants[0];
        for (char c : encrypted.toCharArray()) {
            decryptedString.append((char) (c ^ pwdCharArray[j++ % pwdCharArray.length]));
        }
        return String.valueOf(decryptedString);
    }

    private static boolean isLessThan(int arg1, int arg2) {
        return arg1 < arg2;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
    }

    private static void initStrings() {
        strings = new String[intConstants[2]];
        strings[intConstants[0]] = xorDecode(encodedParts[intConstants[0]], encodedParts[intConstants[1]]);
        strings[intConstants[1]] = blowfishDecrypt(encodedParts[intConstants[2]], encodedParts[intConstants[3]]);
        encodedParts = null;
    }

    /**
     * @param arg number
     * @return true if the argument is not zero
     */
    private static boolean isNonZero(int arg) {
        return arg != 0;
    }

    private static String blowfishDecrypt(String encrypted, String password) {
        try {
            // The key is the 16-byte MD5 digest of the password. Mode 2 is Cipher.DECRYPT_MODE.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], key);
            byte[] bytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On failure this returns null, so strings[1] can be null and the log line then starts
            // with "null".
            e.printStackTrace();
        }
        return null;
    }
}
