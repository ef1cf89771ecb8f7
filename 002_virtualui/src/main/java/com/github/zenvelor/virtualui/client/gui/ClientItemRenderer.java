/*
 * Turns a common ItemRenderer description and a ComponentPicture into a client-side item stack
 * with a resolved position and scale, then draws it each frame. fromItemRenderer looks up the
 * item, attaches the picture's hover texts as NBT, resolves the scale expression and builds the
 * instance through the Lombok builder, with ClientItemRendererMeta.fromRenderEntry resolving x and
 * y. render then takes one of two drawing paths depending on whether scaledSize is zero. Each
 * class here fills a private static string table in its static initializer from pairs of encoded
 * parts. fromItemRenderer uses two entries as NBT keys, and every toString splices the rest
 * between field values.
 */
package com.github.zenvelor.virtualui.client.gui;

import com.github.zenvelor.virtualui.client.gui.factory.ResolutionExpressionFactory;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentPicture;
import com.github.zenvelor.virtualui.common.render.ItemRenderer;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.lwjgl.opengl.GL11;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ClientItemRenderer {

    /**
     * Holds the stack built by fromItemRenderer, carrying hover NBT when the picture had hover
     * content; both drawing paths draw this stack.
     */
    @SerializedName("itemName")
    private ItemStack itemName;

    @SerializedName("itemRendererMeta")
    private ClientItemRendererMeta itemRendererMeta;

    /**
     * Exactly 0 makes render take the renderHotbarItem path instead of the scaled one.
     */
    @SerializedName("scaledSize")
    private float scaledSize;

    /**
     * Filled by readEncodedParts, consumed in (text, key) pairs by decodeStrings and then set to
     * null. data holds six decoded strings: entries 0 and 1 are NBT keys in fromItemRenderer, and
     * entries 2 to 5 are spliced into toString.
     */
    private static String[] encodedParts;
    private static String[] data;

    static {
        // readEncodedParts must run first because decodeStrings reads encodedParts. If decoding
        // throws here, for instance with too few parts, class initialization fails with
        // ExceptionInInitializerError.
        readEncodedParts();
        decodeStrings();
    }


    /**
     * An item name missing from the registry falls back to Items.field_151034_e rather than
     * failing.
     */
    public static ClientItemRenderer fromItemRenderer(ItemRenderer itemRenderer, ComponentPicture picture) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemRenderer.getItemName()));
        if (item == null) {
            item = Items.field_151034_e;
        }
        ItemStack itemStack = new ItemStack(item);
        if (nonNull(picture.getContentHover())) {
            // An existing compound on the stack is reused so its tags survive. The hover list
            // keeps getHoverTexts order and is stored under data[0] inside a compound placed at
            // key data[1] of the stack tag.
            NBTTagCompound nbtTagCompound = itemStack.func_77978_p();
            if (isNull(nbtTagCompound)) {
                nbtTagCompound = new NBTTagCompound();
            }
            NBTTagList nbtTagList = new NBTTagList();
            picture.getContentHover().getHoverTexts().forEach(s -> nbtTagList.func_74742_a(new NBTTagString(s)));
            NBTTagCompound wrap = new NBTTagCompound();
            wrap.func_74782_a(data[0], nbtTagList);
            nbtTagCompound.func_74782_a(data[1], wrap);
            itemStack.func_77982_d(nbtTagCompound);
        }
        // A null getScaledSize leaves 0 here, which later selects the unscaled path in render.
        float scaledSize = 0f;
        if (nonNull(itemRenderer.getScaledSize())) {
            scaledSize = (float) ResolutionExpressionFactory.parseExpressionDouble(itemRenderer.getScaledSize());
        }
        return ClientItemRenderer.builder()
                .itemName(itemStack)
                .itemRendererMeta(ClientItemRendererMeta.fromRenderEntry(itemRenderer.getItemRendererMeta()))
                .scaledSize(scaledSize)
                .build();
    }

    public void render(float partialTicks) {
        Minecraft m = Minecraft.func_71410_x();
        // The test is exact float equality: only 0 goes to the hotbar path, while small or
        // negative factors still take the scaled path.
        if (scaledSize != 0) {
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            // Paired with the func_179121_F call after drawing; keep the two balanced when adding
            // steps between them.
            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(scaledSize, scaledSize, 0F);
            RenderHelper.func_74519_b();
            // Coordinates are divided by the same scaledSize given to func_179152_a above and
            // truncated to int. For example, scaledSize 2 with x 45 and y 20 passes (22, 10).
            m.func_175599_af().func_175042_a(getItemName(), (int) (getItemRendererMeta().getX() / scaledSize), (int) (getItemRendererMeta().getY() / scaledSize));
            GlStateManager.func_179121_F();
        } else {
            renderHotbarItem(itemRendererMeta.x, itemRendererMeta.y, partialTicks, m.field_71439_g, itemName);
        }
    }

    /**
     * Does nothing for a stack for which func_190926_b is true. Otherwise f is the stack's
     * func_190921_D value minus partialTicks. When f is positive, extra factors built from f1 are
     * applied for the item draw call only.
     */
    protected void renderHotbarItem(int xPos, int yPos, float partialTicks, EntityPlayer player, ItemStack stack) {
        Minecraft m = Minecraft.func_71410_x();
        RenderItem renderItem = m.func_175599_af();
        if (!stack.func_190926_b()) {
            float f = (float) stack.func_190921_D() - partialTicks;
            GlStateManager.func_179145_e();
            if (f > 0.0F) {
                GlStateManager.func_179094_E();
                // Example: f = 5 gives f1 = 2, so the factors are 1 / 2 = 0.5 and (2 + 1) / 2 =
                // 1.5. As f falls toward 0, both approach 1.
                float f1 = 1.0F + f / 5.0F;
                // Translating to (xPos + 8, yPos + 12), applying the factors and translating back
                // makes them act around that point rather than the origin.
                GlStateManager.func_179109_b((float) (xPos + 8), (float) (yPos + 12), 0.0F);
                GlStateManager.func_179152_a(1.0F / f1, (f1 + 1.0F) / 2.0F, 1.0F);
                GlStateManager.func_179109_b((float) (-(xPos + 8)), (float) (-(yPos + 12)), 0.0F);
            }

            GlStateManager.func_179126_j();
            renderItem.func_184391_a(player, stack, xPos, yPos);
            // Uses the same f > 0 test as the opening call so the pair stays balanced; when f is
            // not positive, neither call runs.
            if (f > 0.0F) {
                GlStateManager.func_179121_F();
            }

            // Called outside the f > 0 block, so the extra factors do not apply to it.
            renderItem.func_175030_a(m.field_71466_p, stack, xPos, yPos);
        }
    }

    // The encrypted string table is carried in the class's source file name
    private static void readEncodedParts() {
        // Element 0 is the frame of this method, so the name is the source file recorded for its
        // declaring class. The text between the first ä and the last ü is split on ö; a name such
        // as XäaöböcüY yields the parts a, b and c. A missing ä makes the slice start at index 0.
        String fileName = new Exception().getStackTrace()[0].getFileName();
        encodedParts = fileName.substring(fileName.indexOf("\u00e4") + 1, fileName.lastIndexOf("\u00fc"))
                .split("\u00f6");
    }

    /**
     * Part 2k is decoded with key part 2k + 1 into data[k], so at least twelve parts are needed
     * here. encodedParts is cleared afterwards so that only the decoded strings stay referenced. A
     * failed Blowfish step leaves null in its slot.
     */
    private static void decodeStrings() {
        data = new String[6];
        data[0] = decryptBlowfish(encodedParts[0], encodedParts[1]);
        data[1] = decryptXor(encodedParts[2], encodedParts[3]);
        data[2] = decryptBlowfish(encodedParts[4], encodedParts[5]);
        data[3] = decryptXor(encodedParts[6], encodedParts[7]);
        data[4] = decryptXor(encodedParts[8], encodedParts[9]);
        data[5] = decryptXor(encodedParts[10], encodedParts[11]);
        encodedParts = null;
    }

    /**
     * Base64-decodes the text as UTF-8, then XORs character i with key character i modulo the key
     * length, repeating the key. For example, with a 3-character key, character 4 uses key
     * character 1.
     */
    private static String decryptXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keys = key.toCharArray();
        for (int i = 0, j = 0; i < str.toCharArray().length; i++, ++j) {
            char s = str.toCharArray()[i];
            result.append((char) (s ^ keys[j % keys.length]));
        }
        return String.valueOf(result);
    }

    /**
     * The key is the 16-byte MD5 digest of the key string, and Cipher.getInstance("Blowfish") uses
     * the provider's default mode and padding. Any exception, such as bad Base64 or wrong padding,
     * is printed and null is returned.
     */
    private static String decryptBlowfish(String str, String encode) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(encode.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lombok adds the builder fields and setters to this class. It keeps its own four-string
     * table, decoded from eight parts the same way as the outer table, and only its toString reads
     * it.
     */
    public static class ClientItemRendererBuilder {
        private static String[] encodedParts;
        private static String[] data;

        static {
            readEncodedParts();
            decodeStrings();
        }

        @Override
        public String toString() {
            return String.valueOf(new StringBuilder().append(data[0]).append(itemName).append(data[1]).append(itemRendererMeta).append(data[2]).append(scaledSize).append(data[3]));
        }

        private static void readEncodedParts() {
            String fileName = new Exception().getStackTrace()[0].getFileName();
            encodedParts = fileName.substring(fileName.indexOf("\u00e4") + 1, fileName.lastIndexOf("\u00fc"))
                    .split("\u00f6");
        }

        private static void decodeStrings() {
            data = new String[4];
            data[0] = decryptXor(encodedParts[0], encodedParts[1]);
            data[1] = decryptBlowfish(encodedParts[2], encodedParts[3]);
            data[2] = decryptDes(encodedParts[4], encodedParts[5]);
            data[3] = decryptXor(encodedParts[6], encodedParts[7]);
            encodedParts = null;
        }

        private static String decryptXor(String str, String key) {
            str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();
            char[] keys = key.toCharArray();
            for (int i = 0, j = 0; i < str.toCharArray().length; i++, ++j) {
                char s = str.toCharArray()[i];
                result.append((char) (s ^ keys[j % keys.length]));
            }
            return String.valueOf(result);
        }

        private static String decryptBlowfish(String str, String encode) {
            try {
                SecretKeySpec key = new SecretKeySpec(
                        MessageDigest.getInstance("MD5").digest(encode.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                Cipher cipher = Cipher.getInstance("Blowfish");
                cipher.init(Cipher.DECRYPT_MODE, key);
                return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * DES keys are 8 bytes, so only the first 8 of the 16 MD5 bytes are used. Errors are
         * printed and yield null, as in decryptBlowfish.
         */
        private static String decryptDes(String str, String encode) {
            try {
                SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                        MessageDigest.getInstance("MD5").digest(encode.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    /**
     * Holds the resolved position: render passes x and y straight to renderHotbarItem or divides
     * them by scaledSize first.
     */
    @Data
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class ClientItemRendererMeta {
        @SuppressWarnings("DuplicatedCode")
        private int x, y;

        /**
         * Both coordinates are resolved by ResolutionExpressionFactory.parseExpression from the
         * common meta's getX and getY values.
         */
        public static ClientItemRendererMeta fromRenderEntry(ItemRenderer.ItemRendererMeta itemRendererMeta) {
            int x = ResolutionExpressionFactory.parseExpression(itemRendererMeta.getX());
            int y = ResolutionExpressionFactory.parseExpression(itemRendererMeta.getY());
            return ClientItemRendererMeta.builder().x(x).y(y).build();
        }

        /**
         * A separate three-string table used by this class's toString, filled from six parts in
         * the static block below.
         */
        private static String[] data;
        private static String[] encodedParts;

        static {
            readEncodedParts();
            decodeStrings();
        }

        private static void readEncodedParts() {
            String fileName = new Exception().getStackTrace()[0].getFileName();
            encodedParts = fileName.substring(fileName.indexOf("\u00e4") + 1, fileName.lastIndexOf("\u00fc"))
                    .split("\u00f6");
        }

        private static void decodeStrings() {
            data = new String[3];
            data[0] = decryptDes(encodedParts[0], encodedParts[1]);
            data[1] = decryptBlowfish(encodedParts[2], encodedParts[3]);
            data[2] = decryptDes(encodedParts[4], encodedParts[5]);
            encodedParts = null;
        }

        private static String decryptDes(String str, String encode) {
            try {
                SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                        MessageDigest.getInstance("MD5").digest(encode.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        private static String decryptBlowfish(String str, String encode) {
            try {
                SecretKeySpec key = new SecretKeySpec(
                        MessageDigest.getInstance("MD5").digest(encode.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                Cipher cipher = Cipher.getInstance("Blowfish");
                cipher.init(Cipher.DECRYPT_MODE, key);
                return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public String toString() {

            return String.valueOf(new StringBuilder().append(data[0]).append(getX()).append(data[1]).append(getY()).append(data[2]));
        }

        /**
         * The builder for the meta keeps its own three-entry table, decoded from six parts with
         * decryptDes alone. Only its toString uses it, printing the builder's pending x and y.
         */
        public static class ClientItemRendererMetaBuilder {
            private static String[] data;
            private static String[] encodedParts;

            static {
                readEncodedParts();
                decodeStrings();
            }

            @Override
            public String toString() {
                return String.valueOf(new StringBuilder().append(data[0]).append(x).append(data[1]).append(y).append(data[2]));
            }

            private static void readEncodedParts() {
                String fileName = new Exception().getStackTrace()[0].getFileName();
                encodedParts = fileName.substring(fileName.indexOf("\u00e4") + 1, fileName.lastIndexOf("\u00fc"))
                        .split("\u00f6");
            }

            private static void decodeStrings() {
                data = new String[3];
                data[0] = decryptDes(encodedParts[0], encodedParts[1]);
                data[1] = decryptDes(encodedParts[2], encodedParts[3]);
                data[2] = decryptDes(encodedParts[4], encodedParts[5]);
                encodedParts = null;
            }

            private static String decryptDes(String str, String encode) {
                try {
                    SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                            MessageDigest.getInstance("MD5").digest(encode.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }

    }

    /**
     * Uses entries 2 to 5 of the outer table, since entries 0 and 1 are the NBT keys in
     * fromItemRenderer. Adding strings means growing data and decodeStrings together.
     */
    @Override
    public String toString() {

        return String.valueOf(new StringBuilder().append(data[2]).append(itemName).append(data[3]).append(itemRendererMeta).append(data[4]).append(scaledSize).append(data[5]));
    }


}
