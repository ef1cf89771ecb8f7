/*
 * Client-side checkbox widget that draws a textured box, an optional mark and a label, and sends
 * clicks out through PacketOutEvent.notifyEvent as CHECKBOX_CLICK events. updateComponent copies
 * layout, label, width and visibility from a ComponentCheckBox model. render recomputes the hover
 * state from the mouse each frame, and mouseReleased flips the local checked flag and sends it
 * along with the model. The mark text and the texture location come from a static string table
 * that is built once, during class initialisation, from parts embedded in the class's source file
 * name.
 */
package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.packet.out_.PacketOutEvent;
import com.github.zenvelor.virtualui.client.utils.RenderUtils;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.event.type.CheckBoxClickModel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentCheckBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.config.GuiUtils;

public class GuiCheckBoxImpl extends Gui implements ClientComponent<ComponentCheckBox> {
    /**
     * Filled by decodeStrings: index 0 is the text drawn when checked and index 1 is the texture
     * location; index 0 stays null if its decryption fails.
     */
    private static String[] decodedStrings;
    /**
     * Raw parts split from the file name; decodeStrings reads indexes 0 to 3 and then sets this to
     * null.
     */
    private static String[] encodedParts;
    protected static final ResourceLocation BUTTON_TEXTURES;
    /**
     * Width in pixels of the drawn box and of its hover area; the label starts 2 pixels to its
     * right.
     */
    protected int boxWidth;
    public String displayString;
    private ClientComponentRenderMeta clientComponentRenderMeta;
    /**
     * Label colour; 0 makes render fall back to its default colour.
     */
    public int packedFGColour;
    protected boolean hovered;
    /**
     * Local state only: it changes through mouseReleased or setChecked and is never read from the
     * model.
     */
    private boolean isChecked;
    public boolean visible;
    private ComponentCheckBox componentCheckBox;
    protected Minecraft mc;

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        return clientComponentRenderMeta;
    }

    public ClientComponentRenderMeta getClientComponentRenderMeta() {
        return clientComponentRenderMeta;
    }

    @Override
    public void render(final int mouseX, final int mouseY, final float partialTick) {
        if (this.visible) {
            // Hover uses boxWidth, not the meta width, so with x 10 and boxWidth 11 it covers
            // mouseX 10 to 20 and leaves out the label to the right.
            this.hovered = mouseX >= clientComponentRenderMeta.getX()
                    && mouseY >= clientComponentRenderMeta.getY()
                    && mouseX < clientComponentRenderMeta.getX() + this.boxWidth
                    && mouseY < clientComponentRenderMeta.getY() + clientComponentRenderMeta.getHeight();
            // Stretches the 200 by 20 texture region at u 0, v 46 to boxWidth by height, keeping
            // borders of 2 top, 3 bottom, 2 left and 2 right.
            GuiUtils.drawContinuousTexturedBox(GuiCheckBoxImpl.BUTTON_TEXTURES, (int)clientComponentRenderMeta.getX(), (int)clientComponentRenderMeta.getY(), 0, 46, this.boxWidth, (int)clientComponentRenderMeta.getHeight(), 200, 20, 2, 3, 2, 2, this.field_73735_i);
            int j = 14737632;
            if (this.packedFGColour != 0) {
                j = this.packedFGColour;
            }
            // The mark is centred at x plus boxWidth / 2, integer-divided, so boxWidth 11 gives an
            // offset of 5. It is always drawn in the default colour, not packedFGColour.
            if (this.isChecked) {
                RenderUtils.drawCenteredString(mc.field_71466_p, GuiCheckBoxImpl.decodedStrings[0], clientComponentRenderMeta.getX() + this.boxWidth / 2, clientComponentRenderMeta.getY() + 3.0, 14737632);
            }
            RenderUtils.drawString(mc.field_71466_p, this.displayString, clientComponentRenderMeta.getX() + this.boxWidth + 2.0, clientComponentRenderMeta.getY() + 2.0, j);
        }
    }

    @Override
    public boolean mousePressed(final Minecraft minecraft, final int mouseX, final int mouseY) {
        // This hit test uses the render meta's width rather than boxWidth, as hover does, and it
        // changes no state.
        return this.visible
                && mouseX >= clientComponentRenderMeta.getX()
                && mouseY >= clientComponentRenderMeta.getY()
                && mouseX < clientComponentRenderMeta.getX() + clientComponentRenderMeta.getWidth()
                && mouseY < clientComponentRenderMeta.getY() + clientComponentRenderMeta.getHeight();
    }

    public Minecraft getMc() {
        return mc;
    }

    public void setMc(Minecraft mc) {
        this.mc = mc;
    }

    @Override
    public boolean isMouseOver() {
        return this.hovered;
    }

    public void setClientComponentRenderMeta(ClientComponentRenderMeta clientComponentRenderMeta) {
        this.clientComponentRenderMeta = clientComponentRenderMeta;
    }

    @Override
    public ComponentCheckBox getComponentModel() {
        return componentCheckBox;
    }

    @Override
    public void updateComponent(final ComponentCheckBox model) {
        // Only the model, layout, label, width and visibility are refreshed. isChecked and
        // packedFGColour are untouched, so a model update keeps the local check state.
        mc = Minecraft.func_71410_x();
        this.componentCheckBox = model;
        // A fresh render meta is built from the model on each update and replaces any meta set
        // through setClientComponentRenderMeta.
        this.clientComponentRenderMeta = ClientComponentRenderMeta.fromComponentRenderMeta(model.getComponentRenderMeta());
        this.displayString = model.getDisplayString();
        this.boxWidth = model.getBoxWidth();
        visible = model.isVisible();
    }

    @Override
    public void mouseReleased(final int x, final int y) {
        // Toggles without any bounds or visibility check and sends the new state, so the first
        // release after construction reports true.
        this.isChecked = !this.isChecked;
        PacketOutEvent.notifyEvent(GuiEventType.CHECKBOX_CLICK, CheckBoxClickModel.builder().isChecked(this.isChecked).componentCheckBox(componentCheckBox).build());
    }

    public int getPackedFGColour() {
        return this.packedFGColour;
    }

    public String getDisplayString() {
        return this.displayString;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(final boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setPackedFGColour(final int packedFGColour) {
        this.packedFGColour = packedFGColour;
    }

    public void setDisplayString(final String displayString) {
        this.displayString = displayString;
    }

    public int getBoxWidth() {
        return this.boxWidth;
    }

    public void setBoxWidth(final int boxWidth) {
        this.boxWidth = boxWidth;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isHovered() {
        return this.hovered;
    }

    public void setHovered(final boolean hovered) {
        this.hovered = hovered;
    }

    public ComponentCheckBox getComponentCheckBox() {
        return this.componentCheckBox;
    }

    public void setComponentCheckBox(final ComponentCheckBox componentCheckBox) {
        this.componentCheckBox = componentCheckBox;
    }

    public GuiCheckBoxImpl(final ComponentCheckBox componentCheckBox) {
        this.componentCheckBox = componentCheckBox;
        // updateComponent fills every field except isChecked, packedFGColour and hovered, which
        // keep their defaults of false, 0 and false.
        this.updateComponent(componentCheckBox);
    }

    static {
        // The order matters: the parts must be read before decoding, and BUTTON_TEXTURES needs
        // decodedStrings[1].
        readEncodedParts();
        decodeStrings();
        BUTTON_TEXTURES = new ResourceLocation(GuiCheckBoxImpl.decodedStrings[1]);
    }

    // Decodes the string table from the encoded parts read out of the class's source file name.
    private static void decodeStrings() {
        GuiCheckBoxImpl.decodedStrings = new String[2];
        // A Blowfish failure leaves index 0 null instead of stopping class loading; the XOR step
        // has no such catch, so its exceptions do stop it.
        GuiCheckBoxImpl.decodedStrings[0] = blowfishDecrypt(GuiCheckBoxImpl.encodedParts[0], GuiCheckBoxImpl.encodedParts[1]);
        GuiCheckBoxImpl.decodedStrings[1] = xorDecrypt(GuiCheckBoxImpl.encodedParts[2], GuiCheckBoxImpl.encodedParts[3]);
        GuiCheckBoxImpl.encodedParts = null;
    }

    // The encoded parts sit between the first 'ä' and the last 'ü' of the source file name, separated by 'ö'.
    private static void readEncodedParts() {
        // Frame 0 of a newly created exception's stack trace is this method, so its file name is
        // this class's source file name.
        final String fileName = new Exception().getStackTrace()[0].getFileName();
        // If there is no 'ü', lastIndexOf returns -1, substring throws, and class initialisation
        // fails.
        GuiCheckBoxImpl.encodedParts = fileName.substring(fileName.indexOf("ä") + 1, fileName.lastIndexOf("ü")).split("ö");
    }

    private static String blowfishDecrypt(final String encoded, final String key) {
        try {
            // The key is the 16-byte MD5 digest of the key string's UTF-8 bytes; the input is
            // Base64-decoded before decryption and the result is read as UTF-8.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String xorDecrypt(String encoded, final String key) {
        // The input is first Base64-decoded to UTF-8 text. Each char is then XORed with the key
        // char at its index modulo the key length, so with a 2-char key the char at index 3 uses
        // key char 1.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

}
