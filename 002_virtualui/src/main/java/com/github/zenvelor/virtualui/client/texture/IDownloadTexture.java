/*
 * Wraps a BufferedImage that load uploads as a DynamicTexture and registers with the
 * TextureManager under a generated ResourceLocation, after which bind makes it current and unbind
 * clears the 2D binding. The stored location is the only sign of a finished load: hasLoad checks
 * it and bind does nothing without it. equals, hashCode and toString all cover the image, size,
 * texture and location. A static initializer fills an int table, reads encoded parts from the
 * class's source file name and decodes them into the labels that toString joins.
 */
package com.github.zenvelor.virtualui.client.texture;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class IDownloadTexture {

    /**
     * Null until load runs, and replaced by each later call to load.
     */
    private DynamicTexture dynamicTexture;

    private ResourceLocation resourceLocation;

    /**
     * Set only through the setters; nothing shown derives them from the image, so both stay 0
     * unless a caller sets them.
     */
    private int width, height;

    /**
     * Changing this through the setter does not re-upload anything until load is called again.
     */
    private BufferedImage bufferedImage;

    public BufferedImage getBufferedImage() {
        return bufferedImage;
    }

    public void setBufferedImage(BufferedImage bufferedImage) {
        this.bufferedImage = bufferedImage;
    }

    /**
     * Two null fields count as equal. The canEqual call on the other object lets a subclass refuse
     * equality, so a.equals(b) and b.equals(a) agree.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IDownloadTexture)) return false;
        final IDownloadTexture other = (IDownloadTexture) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$bufferedImage = this.getBufferedImage();
        final Object other$bufferedImage = other.getBufferedImage();
        if (isNull(this$bufferedImage) ? isNotNull(other$bufferedImage) : !this$bufferedImage.equals(other$bufferedImage))
            return false;
        if(notEquals(this.getWidth(),other.getWidth())) return false;
        if(notEquals(this.getHeight(),other.getHeight())) return false;

        final Object this$dynamicTexture = this.getDynamicTexture();
        final Object other$dynamicTexture = other.getDynamicTexture();
        if (isNull(this$dynamicTexture) ? isNotNull(other$dynamicTexture) : !this$dynamicTexture.equals(other$dynamicTexture))
            return false;
        final Object this$resourceLocation = this.getResourceLocation();
        final Object other$resourceLocation = other.getResourceLocation();
        if (isNull(this$resourceLocation) ? isNotNull(other$resourceLocation) : !this$resourceLocation.equals(other$resourceLocation))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof IDownloadTexture;
    }

    /**
     * Folds the same fields as equals with multiplier 59 and 43 for a null field. With every field
     * null and size 0 the result is ((((1*59+43)*59+0)*59+0)*59+43)*59+43 = 1235973402. The
     * setters change this value, so an instance already in a hash set should not be mutated.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $bufferedImage = this.getBufferedImage();
        result = result * PRIME + ($bufferedImage == null ? 43 : $bufferedImage.hashCode());
        result = result * PRIME + this.getWidth();
        result = result * PRIME + this.getHeight();
        final Object $dynamicTexture = this.getDynamicTexture();
        result = result * PRIME + ($dynamicTexture == null ? 43 : $dynamicTexture.hashCode());
        final Object $resourceLocation = this.getResourceLocation();
        result = result * PRIME + ($resourceLocation == null ? 43 : $resourceLocation.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Places the six decoded labels around the five field values. A label that failed to
        // decode prints as "null".
        return labels[constants[0]] + this.getBufferedImage() + labels[constants[1]] + this.getWidth() + labels[constants[6]] + this.getHeight() + labels[constants[7]] + this.getDynamicTexture() + labels[constants[8]] + this.getResourceLocation() + labels[constants[9]];
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public DynamicTexture getDynamicTexture() {
        return dynamicTexture;
    }

    public void setDynamicTexture(DynamicTexture dynamicTexture) {
        this.dynamicTexture = dynamicTexture;
    }

    public ResourceLocation getResourceLocation() {
        return resourceLocation;
    }

    public void setResourceLocation(ResourceLocation resourceLocation) {
        this.resourceLocation = resourceLocation;
    }

    /**
     * Does not upload, so bind stays a no-op until load is called.
     */
    public IDownloadTexture(BufferedImage bufferedImage) {
        this(bufferedImage, false);
    }

    public IDownloadTexture(BufferedImage bufferedImage, boolean loadNow) {
        this.bufferedImage = bufferedImage;
        if (loadNow) this.load();
    }

    /**
     * Calling this again registers another texture and drops this object's reference to the
     * earlier one.
     */
    public void load() {
        TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();

        // Each call registers a new texture under the first 16 characters of a random UUID, for
        // example "xxxxxxxx-xxxx-xx", and replaces the stored texture and location.
        this.dynamicTexture = new DynamicTexture(this.bufferedImage);
        this.resourceLocation = textureManager.func_110578_a(UUID.randomUUID().toString().substring(0, 16),
                this.dynamicTexture);

    }

    /**
     * Unbinds whatever 2D texture is current, not only this one.
     */
    public void unbind() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    /**
     * Becomes false again if the location is set back to null through the setter.
     */
    public boolean hasLoad() {
        return (resourceLocation != null) ? true : false;
    }

    public void bind() {
        // Before load this returns silently, so drawing then uses whatever texture was already
        // bound.
        if (!hasLoad()) return;

        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.resourceLocation);
    }


    /**
     * Filled once by initLabels. toString reads it through indices taken from constants.
     */
    private static String[] labels;
    /**
     * Small ints built by initConstants and used as indices, sizes and a cipher mode throughout
     * the class.
     */
    private static int[] constants;


    /**
     * Exists only during static initialization and is cleared once the labels are decoded.
     */
    private static String[] encodedParts;
    static {
        // The order is required: the other two steps index with constants, and initLabels reads
        // the parts that parseEncodedParts produces.
        initConstants();
        parseEncodedParts();
        initLabels();
    }
    /**
     * Each of the sixteen slots is computed once from a constant expression; later code only reads
     * them.
     */
    private static void initConstants() {
        constants = new int[16];
        constants[0] = (0x51 ^ 0x40) & ~(0x4F ^ 0x5E);
        constants[1] = (" ".length() << " ".length()) - " ".length();
        constants[2] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[3] = 3064 + 2104 - 3190 + 1575;
        constants[4] = 0x6C ^ 0x57;
        constants[5] = " ".length() << "   ".length() ^ (0xA2 ^ 0x81);
        constants[6] = " ".length() << " ".length();
        constants[7] = "   ".length();
        constants[8] = " ".length() << (" ".length() << " ".length());
        constants[9] = 0xAD ^ 0xA8;
        constants[10] = "   ".length() << " ".length();
        constants[11] = 0x93 ^ 0x94;
        constants[12] = " ".length() << "   ".length();
        constants[13] = 0x57 ^ 0x5E;
        constants[14] = (0x97 ^ 0x92) << " ".length();
        constants[15] = 0x21 ^ 0x52 ^ (9 ^ 6) << "   ".length();
    }
    /**
     * Null and comparison helpers used by equals and xorDecode.
     */
    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    // The encoded label parts are carried in this class's source file name
    private static void parseEncodedParts() {
        // Reads the file name of the stack frame at index constants[0] of a fresh exception. If
        // the class carries no source file name, getFileName returns null and class initialization
        // fails.
        final String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        // Keeps the text that starts constants[1] characters after the first "ä" and ends before
        // the last "ü", then splits it on "ö" into the parts that initLabels reads by index.
        encodedParts = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
    }
    // Decodes the labels used by toString
    private static void initLabels() {
        // The length comes from constants[10]; six slots are filled below.
        labels = new String[constants[10]];
        labels[constants[0]] = xorDecode(encodedParts[constants[0]], encodedParts[constants[1]]);
        labels[constants[1]] = decryptDes(encodedParts[constants[6]], encodedParts[constants[7]]);
        labels[constants[6]] = decryptDes(encodedParts[constants[8]], encodedParts[constants[9]]);
        labels[constants[7]] = decryptBlowfish(encodedParts[constants[10]], encodedParts[constants[11]]);
        labels[constants[8]] = xorDecode(encodedParts[constants[12]], encodedParts[constants[13]]);
        labels[constants[9]] = decryptBlowfish(encodedParts[constants[14]], encodedParts[constants[15]]);
        encodedParts = null;
    }
    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key chars in turn, wrapping
     * with n % key length. With a 3-char key, the fourth char uses key index 3 % 3 = 0.
     */
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = constants[0];
        for (int length = input.toCharArray().length, i = constants[0]; isLessThan(i, length); ++i) {
            final char value = input.toCharArray()[i];
            sb.append((char)(value ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes s2 with MD5, keeps the first constants[12] bytes as the DES key, then runs the cipher
     * in mode constants[6] over the Base64-decoded s. Any failure prints the stack trace and
     * returns null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final int des_BLOCK_SIZE = constants[12];
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), des_BLOCK_SIZE), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[6], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(final String s, final String s2) {
        try {
            // Unlike decryptDes, this uses the whole MD5 digest as the Blowfish key; it takes the
            // same Base64 and null-on-failure path.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(constants[6], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
