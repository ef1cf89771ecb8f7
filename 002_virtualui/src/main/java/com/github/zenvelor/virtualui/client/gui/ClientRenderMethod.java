/*
 * Turns a common RenderMethod into a client-side list of ClientRenderEntry objects, then draws
 * each entry in list order. fromRenderMethod sends each RenderEntry through
 * ClientRenderEntry.fromRenderEntry. That method runs every one of the eight values through
 * ResolutionExpressionFactory.parseExpression, fills a ClientRenderEntryBuilder and builds the
 * entry. render on the method calls render on each entry in turn. Each of the four classes fills
 * its own static decodedLabels array once, in its static initializer, by decrypting (data, key)
 * pairs cut from a stack-trace file name, and its toString interleaves those labels with its field
 * values.
 */
package com.github.zenvelor.virtualui.client.gui;

import com.github.zenvelor.virtualui.client.gui.factory.ResolutionExpressionFactory;
import com.github.zenvelor.virtualui.common.render.RenderMethod;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
public class ClientRenderMethod {
    /**
     * Holds the split file-name segments only while the static initializer runs; it is set back to
     * null at the end, so only decodedLabels survives class loading.
     */
    private static String[] cipherParts;
    private static String[] decodedLabels;

    static {
        // The encrypted labels are stored in the source file name between 'ä' and 'ü', separated by 'ö'
        String raw = new Exception().getStackTrace()[0].getFileName();
        // The segments come from the file name of the initializer's own stack frame. The text used
        // starts just after the first 'ä' and ends just before the last 'ü', split on 'ö'. If 'ü'
        // is absent, lastIndexOf gives -1 and substring throws, and class loading fails. At least
        // four segments are needed here, read as pairs: an even index is the Base64 data and the
        // next odd index is its key.
        cipherParts = raw.substring(raw.indexOf('ä') + 1, raw.lastIndexOf('ü')).split("ö");
        decodedLabels = new String[2];
        // A decryption failure does not stop initialization: the helper returns null, and toString
        // then prints "null" in that label's place.
        decodedLabels[0] = decryptBlowfish(cipherParts[0], cipherParts[1]);
        decodedLabels[1] = decryptBlowfish(cipherParts[2], cipherParts[3]);
        cipherParts = null;
    }

    /**
     * The Blowfish key is the 16-byte MD5 digest of the UTF-8 key text, and the cipher uses the
     * provider's default mode and padding for "Blowfish". The data is Base64-decoded before
     * doFinal, and the plaintext bytes are read as UTF-8. Any exception, such as bad Base64, a bad
     * key or bad padding, is printed and turned into a null result.
     */
    private static String decryptBlowfish(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)))
                    , StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps entry order. The source entry list must be non-null, and each element is converted on
     * its own, so one bad expression aborts the whole conversion with whatever parseExpression
     * throws.
     */
    public static ClientRenderMethod fromRenderMethod(final RenderMethod method) {
        return new ClientRenderMethod(
                method.getEntryList().stream().map(ClientRenderEntry::fromRenderEntry).collect(Collectors.toList()));
    }

    /**
     * Gson reads and writes this list under the JSON key "entryList".
     */
    @SerializedName("entryList")
    private List<ClientRenderEntry> entryList;

    @Override
    public String toString() {
        // The list's own toString sits between the two labels, so each entry's toString appears
        // inside it.
        return decodedLabels[0] + getEntryList() + decodedLabels[1];
    }

    /**
     * 渲染方法，用来按照下面的参数，渲染出想要的东西
     */
    public void render() {
        // Entries are drawn strictly in list order, and a null entryList throws a
        // NullPointerException here.
        getEntryList().forEach(ClientRenderEntry::render);
    }

    /**
     * Hand-written builder entry point; the builder only carries entryList into the all-args
     * constructor.
     */
    public static ClientRenderMethodBuilder builder() {
        return new ClientRenderMethodBuilder();
    }

    /**
     * 可以看到，RenderEntry渲染的时候，是先确定用什么材质，然后把材质贴在一个（宽度，长度）的图片上，
     * 然后拉伸成（拉伸宽度，拉伸长度）大小的图片
     */
    @Getter
    @Setter
    @AllArgsConstructor
    @NoArgsConstructor
    @EqualsAndHashCode
    public static class ClientRenderEntry {
        private static String[] cipherParts;
        private static String[] decodedLabels;

        static {
            String raw = new Exception().getStackTrace()[0].getFileName();
            cipherParts = raw.substring(raw.indexOf('ä') + 1, raw.lastIndexOf('ü')).split("ö");
            // Nine labels bracket the eight int fields in toString: one before each field and one
            // after the last.
            decodedLabels = new String[9];
            // The XOR, Blowfish and DES helpers are mixed, so each index must use the same method
            // its segment pair was made with. Eighteen segments (0 to 17) are required, or class
            // loading fails with an index error.
            decodedLabels[0] = decryptXor(cipherParts[0], cipherParts[1]);
            decodedLabels[1] = decryptBlowfish(cipherParts[2], cipherParts[3]);
            decodedLabels[2] = decryptXor(cipherParts[4], cipherParts[5]);
            decodedLabels[3] = decryptXor(cipherParts[6], cipherParts[7]);
            decodedLabels[4] = decryptXor(cipherParts[8], cipherParts[9]);
            decodedLabels[5] = decryptXor(cipherParts[10], cipherParts[11]);
            decodedLabels[6] = decryptBlowfish(cipherParts[12], cipherParts[13]);
            decodedLabels[7] = decryptDes(cipherParts[14], cipherParts[15]);
            decodedLabels[8] = decryptXor(cipherParts[16], cipherParts[17]);
            cipherParts = null;
        }

        /**
         * The data is first Base64-decoded into a UTF-8 string, and then each char is XORed with
         * the key char at the same position, with the key repeated as needed. For example, data
         * char 0x61 XOR key char 0x03 gives 0x62. Empty data yields an empty string, while a
         * zero-length key makes the modulo divide by zero.
         */
        private static String decryptXor(String data, String key) {
            data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray(), dataChars = data.toCharArray();
            int j = 0;
            for (char c : dataChars)
                builder.append((char) (c ^ keyChars[(j++) % keyChars.length]));
            return String.valueOf(builder);
        }

        private static String decryptBlowfish(final String data, final String key) {
            try {
                final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                final Cipher cipher = Cipher.getInstance("Blowfish");
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)))
                        , StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * DES needs an 8-byte key, so Arrays.copyOf keeps only the first 8 of the 16 MD5 bytes.
         * The mode and padding are the provider defaults for "DES". As with Blowfish, any failure
         * is printed and null is returned.
         */
        private static String decryptDes(final String data, final String key) {
            try {
                SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, desKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)))
                        , StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * 绘制位置的X偏移
         */

        @SerializedName("xOffset")
        private int xOffset;

        /**
         * 绘制位置的Y偏移
         */

        @SerializedName("yOffset")
        private int yOffset;

        /**
         * 从贴图的哪个起点开始选材质
         */
        @SerializedName("textureX")
        private int textureX;

        /**
         * 从贴图的哪个Y起点开始选材质
         */
        @SerializedName("textureY")
        private int textureY;

        /**
         * 选择的材质的宽度
         */
        @SerializedName("textureWidth")
        private int textureWidth;

        /**
         * 选择的材质的高度
         */
        @SerializedName("textureHeight")
        private int textureHeight;

        /**
         * 拉伸成的最终大小
         */
        @SerializedName("scaledWidth")
        private int scaledWidth;

        /**
         * 拉伸成的最终大小
         */
        @SerializedName("scaledHeight")
        private int scaledHeight;

        /**
         * Output order is label0, xOffset, label1, yOffset, and so on through label8, following
         * the field declaration order.
         */
        @Override
        public String toString() {
            return decodedLabels[0] + getXOffset() + decodedLabels[1] + getYOffset() + decodedLabels[2]
                    + getTextureX() + decodedLabels[3] + getTextureY() + decodedLabels[4] + getTextureWidth()
                    + decodedLabels[5] + getTextureHeight() + decodedLabels[6] + getScaledWidth()
                    + decodedLabels[7] + getScaledHeight() + decodedLabels[8];
        }

        public static ClientRenderEntryBuilder builder() {
            return new ClientRenderEntryBuilder();
        }

        /**
         * Every value is resolved once, at conversion time, into a fixed int, so later calls to
         * render reuse these numbers rather than evaluating the expressions again. The setters are
         * called in a different order from the fields, which is harmless because the builder only
         * stores each value.
         */
        public static ClientRenderEntry fromRenderEntry(final RenderMethod.RenderEntry renderEntry) {
            return ClientRenderEntry.builder()
                    .xOffset(ResolutionExpressionFactory.parseExpression(renderEntry.getXOffset()))
                    .yOffset(ResolutionExpressionFactory.parseExpression(renderEntry.getYOffset()))
                    .textureX(ResolutionExpressionFactory.parseExpression(renderEntry.getTextureX()))
                    .textureY(ResolutionExpressionFactory.parseExpression(renderEntry.getTextureY()))
                    .textureHeight(ResolutionExpressionFactory.parseExpression(renderEntry.getTextureHeight()))
                    .textureWidth(ResolutionExpressionFactory.parseExpression(renderEntry.getTextureWidth()))
                    .scaledHeight(ResolutionExpressionFactory.parseExpression(renderEntry.getScaledHeight()))
                    .scaledWidth(ResolutionExpressionFactory.parseExpression(renderEntry.getScaledWidth())).build();
        }

        public void render() {
            // GlStateManager.func_179131_c and func_179147_l run before the draw call, with four
            // 1F arguments for the first, and func_179084_k runs after it.
            final ClientRenderEntry entry = this;
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            GlStateManager.func_179147_l();
            // The arguments go in this order: position, texture origin, texture size, then scaled
            // size. Swapping the width and height arguments of either pair changes which region is
            // drawn and how it is stretched.
            Gui.func_146110_a(entry.getXOffset(), entry.getYOffset(), entry.getTextureX(),
                    entry.getTextureY(), entry.getTextureWidth(), entry.getTextureHeight(),
                    entry.getScaledWidth(), entry.getScaledHeight());
            GlStateManager.func_179084_k();
        }

        /**
         * Mutable, chainable builder: each setter stores its value and returns this. Any field
         * left unset stays 0 in the built entry.
         */
        public static class ClientRenderEntryBuilder {
            private static String[] cipherParts;
            private static String[] decodedLabels;

            static {
                String raw = new Exception().getStackTrace()[0].getFileName();
                cipherParts = raw.substring(raw.indexOf('ä') + 1, raw.lastIndexOf('ü')).split("ö");
                // The same label layout as ClientRenderEntry, but with its own eighteen segments
                // and its own mix of decryption methods per index.
                decodedLabels = new String[9];
                decodedLabels[0] = decryptBlowfish(cipherParts[0], cipherParts[1]);
                decodedLabels[1] = decryptDes(cipherParts[2], cipherParts[3]);
                decodedLabels[2] = decryptBlowfish(cipherParts[4], cipherParts[5]);
                decodedLabels[3] = decryptBlowfish(cipherParts[6], cipherParts[7]);
                decodedLabels[4] = decryptXor(cipherParts[8], cipherParts[9]);
                decodedLabels[5] = decryptXor(cipherParts[10], cipherParts[11]);
                decodedLabels[6] = decryptXor(cipherParts[12], cipherParts[13]);
                decodedLabels[7] = decryptXor(cipherParts[14], cipherParts[15]);
                decodedLabels[8] = decryptXor(cipherParts[16], cipherParts[17]);
                cipherParts = null;
            }

            private int xOffset;
            private int yOffset;
            private int textureX;
            private int textureY;
            private int textureWidth;
            private int textureHeight;
            private int scaledWidth;
            private int scaledHeight;

            /**
             * Package-private, so code outside this package obtains a builder through
             * ClientRenderEntry.builder().
             */
            ClientRenderEntryBuilder() {
            }

            public ClientRenderEntryBuilder xOffset(int xOffset) {
                this.xOffset = xOffset;
                return this;
            }

            public ClientRenderEntryBuilder yOffset(int yOffset) {
                this.yOffset = yOffset;
                return this;
            }

            public ClientRenderEntryBuilder textureX(int textureX) {
                this.textureX = textureX;
                return this;
            }

            public ClientRenderEntryBuilder textureY(int textureY) {
                this.textureY = textureY;
                return this;
            }

            public ClientRenderEntryBuilder textureWidth(int textureWidth) {
                this.textureWidth = textureWidth;
                return this;
            }

            public ClientRenderEntryBuilder textureHeight(int textureHeight) {
                this.textureHeight = textureHeight;
                return this;
            }

            public ClientRenderEntryBuilder scaledWidth(int scaledWidth) {
                this.scaledWidth = scaledWidth;
                return this;
            }

            public ClientRenderEntryBuilder scaledHeight(int scaledHeight) {
                this.scaledHeight = scaledHeight;
                return this;
            }

            /**
             * The all-args constructor takes the fields in their declaration order in
             * ClientRenderEntry. Because all eight are int, reordering those field declarations
             * would silently swap values here without a compile error.
             */
            public ClientRenderEntry build() {
                return new ClientRenderEntry(xOffset, yOffset, textureX, textureY, textureWidth, textureHeight,
                        scaledWidth, scaledHeight);
            }

            /**
             * Prints the builder's current, possibly partly set, values between the nine labels,
             * in the same order as ClientRenderEntry.toString.
             */
            @Override
            public String toString() {
                return decodedLabels[0] + xOffset + decodedLabels[1] + yOffset + decodedLabels[2] + textureX
                        + decodedLabels[3] + textureY + decodedLabels[4] + textureWidth + decodedLabels[5]
                        + textureHeight + decodedLabels[6] + scaledWidth + decodedLabels[7] + scaledHeight
                        + decodedLabels[8];
            }

            /**
             * Same repeating-key XOR as in ClientRenderEntry, kept as this class's own static
             * helper.
             */
            private static String decryptXor(String data, String key) {
                data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8);
                StringBuilder builder = new StringBuilder();
                char[] keyChars = key.toCharArray(), dataChars = data.toCharArray();
                int j = 0;
                for (char c : dataChars)
                    builder.append((char) (c ^ keyChars[(j++) % keyChars.length]));
                return String.valueOf(builder);
            }

            /**
             * Same MD5-keyed Blowfish decryption; failures are printed and yield null.
             */
            private static String decryptBlowfish(final String data, final String key) {
                try {
                    final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                    final Cipher cipher = Cipher.getInstance("Blowfish");
                    cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)))
                            , StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * Same 8-byte truncated-MD5 DES decryption; failures are printed and yield null.
             */
            private static String decryptDes(final String data, final String key) {
                try {
                    SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.DECRYPT_MODE, desKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)))
                            , StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Builds a ClientRenderMethod from one stored list, and its toString uses its own two
     * decrypted labels.
     */
    public static class ClientRenderMethodBuilder {
        private static String[] cipherParts;
        private static String[] decodedLabels;

        static {
            String raw = new Exception().getStackTrace()[0].getFileName();
            cipherParts = raw.substring(raw.indexOf('ä') + 1, raw.lastIndexOf('ü')).split("ö");
            // Two labels, decrypted from four segments: indexes 0 and 1 by DES, and indexes 2 and
            // 3 by XOR.
            decodedLabels = new String[2];
            decodedLabels[0] = decryptDes(cipherParts[0], cipherParts[1]);
            decodedLabels[1] = decryptXor(cipherParts[2], cipherParts[3]);
            cipherParts = null;
        }

        /**
         * Left null until entryList(...) is called, and build passes it through as is, so render
         * on the result would then throw.
         */
        private List<ClientRenderEntry> entryList;

        /**
         * Package-private; callers outside the package go through ClientRenderMethod.builder().
         */
        ClientRenderMethodBuilder() {
        }

        /**
         * Stores the given list reference itself, so later changes to that list show up in the
         * built ClientRenderMethod.
         */
        public ClientRenderMethodBuilder entryList(List<ClientRenderEntry> entryList) {
            this.entryList = entryList;
            return this;
        }

        /**
         * Hands the stored list straight to the all-args constructor, so the built method and this
         * builder share the same list.
         */
        public ClientRenderMethod build() {
            return new ClientRenderMethod(this.entryList);
        }

        /**
         * Prints the list between the two labels, or "null" if no list was set.
         */
        @Override
        public String toString() {
            return decodedLabels[0] + entryList + decodedLabels[1];
        }

        /**
         * Same repeating-key XOR after Base64 decoding as the other classes use.
         */
        private static String decryptXor(String data, String key) {
            data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray(), dataChars = data.toCharArray();
            int j = 0;
            for (char c : dataChars)
                builder.append((char) (c ^ keyChars[(j++) % keyChars.length]));
            return String.valueOf(builder);
        }

        /**
         * Same DES decryption with the first 8 MD5 bytes as the key; failures are printed and
         * yield null.
         */
        private static String decryptDes(final String data, final String key) {
            try {
                SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, desKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)))
                        , StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
