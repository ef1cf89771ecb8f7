/*
 * Keeps downloaded textures keyed by name for lookup, with init installing an empty HashMap.
 * Equality and hashing depend only on that map. toString wraps the map between two strings that
 * the static block decrypts once at class load, using pieces cut from the class's source file
 * name.
 */
package com.github.zenvelor.virtualui.client.texture;

import com.github.zenvelor.virtualui.common.api.IComp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DownloadTextureManager implements IComp<DownloadTextureManager> {

    private Map<String, IDownloadTexture> textureMap;

    /**
     * Call init or setTextureMap first, because the field has no initializer. An unknown name
     * yields the map's null.
     */
    public IDownloadTexture getTexture(String name) {
        return this.textureMap.get(name);
    }

    @Override
    public DownloadTextureManager init() {
        this.textureMap = new HashMap<>();
        return this;
    }
    public void setTextureMap(Map<String, IDownloadTexture> textureMap) {
        this.textureMap = textureMap;
    }
    public Map<String, IDownloadTexture> getTextureMap() {
        return this.textureMap;
    }
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $textureMap = this.getTextureMap();
        // Example: with a null map the result is 1 * 59 + 43 = 102.
        result = result * 59 + ($textureMap == null ? 43 : $textureMap.hashCode());
        return result;
    }
    @Override
    public String toString() {
        // If a string failed to decrypt, it is null here and prints as "null".
        return strings[0] + this.getTextureMap() + strings[1];
    }
    protected boolean canEqual(Object other) {
        return other instanceof DownloadTextureManager;
    }

    static {
        // The order matters: the other initializers index into constants, and initStrings reads
        // the parts that initEncodedParts produces.
        initConstants();
        initEncodedParts();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 59;
        constants[3] = 43;
        constants[4] = 2;
        constants[5] = 3;
        constants[6] = 8;
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        // The parts are used in pairs, ciphertext then key, so four parts are needed.
        strings[constants[1]] = decrypt(encodedParts[constants[1]], encodedParts[constants[0]]);
        strings[constants[0]] = decrypt(encodedParts[constants[4]], encodedParts[constants[5]]);
        encodedParts = null;
    }

    private static void initEncodedParts() {
        // Frame 0 is this method, so this is the class's source file name. The text between the
        // first "ä" and the last "ü" is split on "ö".
        final String trace = new Exception().getStackTrace()[constants[1]].getFileName();
        final int start = trace.indexOf("ä") + constants[0];
        final int end = trace.lastIndexOf("ü");
        encodedParts = trace.substring(start, end).split("ö");
    }

    private static String decrypt(String str, String mk) {
        try {
            // The key is the first 8 bytes of the MD5 digest of mk, the length DES needs. Mode 2
            // is Cipher.DECRYPT_MODE.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(mk.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
/**
 * These fields have no initializers, so reaching them does not reset what the earlier static block
 * assigned.
 */
private static int[] constants;
private static String[] strings;
private static String[] encodedParts;

    private static boolean isSameRef(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isZero(int flag) {
        return flag == 0;
    }
@Override public boolean equals(Object o) {
    if (isSameRef(o, this)) {
        return constants[0] != 0;
    }

    if (isZero(o instanceof DownloadTextureManager ? 1 : 0)) {
        return constants[1] != 0;
    }

    final DownloadTextureManager other = (DownloadTextureManager) o;

    // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
    // canEqual.
    if (isZero(other.canEqual(this) ? 1 : 0)) {
        return constants[1] != 0;
    }

    Object this_textureMap = this.getTextureMap();
    Object other_textureMap = other.getTextureMap();
    // Two null maps count as equal; otherwise the map's own equals decides.
    if (isNull(this_textureMap)) {
        if (isNotNull(other_textureMap)) {
            return constants[1] != 0;
        }
    } else {
        if (isZero(this_textureMap.equals(other_textureMap) ? 1 : 0)) {
            return constants[1] != 0;
        }
    }

    return constants[0] != 0;
}
}
