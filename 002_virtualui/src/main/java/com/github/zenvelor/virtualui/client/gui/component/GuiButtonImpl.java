/*
 * Client-side button that takes its label, visibility and placement from a ComponentButton model
 * and draws itself with Minecraft's font renderer and GlStateManager. The constructor or
 * updateComponent copies the model's values into fields, and the model's render meta is turned
 * into a ClientComponentRenderMeta that holds the bounds. render recomputes the hover flag every
 * frame and draws the texture only when the model has a texture binder. mousePressed tests a point
 * against the same bounds, and mouseReleased sends a BUTTON_CLICK event that carries the model. A
 * static initializer fills the integer and string constant tables before anything else in the
 * class runs.
 */
package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.packet.out_.PacketOutEvent;
import com.github.zenvelor.virtualui.client.utils.RenderUtils;
import com.github.zenvelor.virtualui.client.utils.TextureUtils;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.event.type.ButtonClickModel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentButton;
import com.github.zenvelor.virtualui.common.render.texture.TextureBinder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("all")
public class GuiButtonImpl
    extends Gui
    implements
    ClientComponent<ComponentButton>
{
    /**
     * Only read and written through its getter and setter here; render picks its text colour from
     * renderMask instead.
     */
    public int packedFGColour;

    public String displayString;

    /**
     * Checked first by render and mousePressed; while false, nothing is drawn and every press
     * misses.
     */
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }

    private ClientComponentRenderMeta clientComponentRenderMeta;

    protected Minecraft mc;
    /**
     * When set, render makes an extra GlStateManager call before binding the texture and draws the
     * text with the constant at index 3 instead of index 4.
     */
    public boolean renderMask;

    public boolean isRenderMask() {
        return renderMask;
    }



    public ComponentButton getComponentButton() {
        return componentButton;
    }

    /**
     * Overwritten on each visible render call; mousePressed neither reads nor changes it.
     */
    protected boolean hovered;

    public boolean isHovered() {
        return hovered;
    }

    protected static final ResourceLocation BUTTON_TEXTURES;
    // Base64-decodes the input, then XORs each character with the repeating key
    private static String decodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // intConstants[2] is 0, so the key starts at its first character and wraps through
        // keyIndex modulo the key length.
        int keyIndex = GuiButtonImpl.intConstants[2];
        final char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = GuiButtonImpl.intConstants[2];
        while (isLessThan(index, length)) {
            final char current = chars[index];
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(builder);
    }
    private static int compareDoubles(final double n, final double n2) {
        // Returns 1, 0 or -1; a NaN argument falls through to -1.
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }

    /**
     * Calls updateComponent so that mc, the render meta, the label and visibility are all set
     * before the first render.
     */
    public GuiButtonImpl(ComponentButton componentButton){
        this.componentButton = componentButton;
        updateComponent(componentButton);
    }

    @Override
    public ComponentButton getComponentModel() {
        return componentButton;
    }


    private ComponentButton componentButton;
    public void setRenderMask(boolean renderMask){
        this.renderMask = renderMask;
    }
    /**
     * Maps false to intConstants[0] (1) and true to intConstants[1] (2).
     */
    protected int getHoverState(boolean hovered) {
        int state = intConstants[0];
        if (hovered) {
            state = intConstants[1];
        }
        return state;
    }
    private static int compareDoublesReversed(final double n, final double n2) {
        // Same -1/0/1 result as compareDoubles for ordinary numbers, but a NaN argument falls
        // through to 1.
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    private static int compareDoublesSigned(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        if(visible) {
            final FontRenderer fontRenderer = this.mc.field_71466_p;
            GlStateManager.func_179147_l();
            // Colour uses SRC_ALPHA / ONE_MINUS_SRC_ALPHA, and alpha uses ONE / ZERO, so the
            // button's texture is alpha-blended over what is already drawn.
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            if (this.renderMask) {
                GlStateManager.func_179145_e();
            }
            TextureBinder textureBinder = componentButton.getComponentRenderMeta().getTextureBinder();
            TextureUtils.tryBindTexture(textureBinder);
            // Sets all four colour components to 1.0 before the texture is drawn.
            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);

            // Half-open bounds test: left and top edges are inside, right and bottom edges are
            // outside. With X=10 and W=100, mouseX 10 gives flag 1 and mouseX 110 gives flag 0.
            int hoverFlag = (compareDoublesSigned(mouseX, this.clientComponentRenderMeta.getX()) >= intConstants[2] && compareDoublesSigned(mouseY, this.clientComponentRenderMeta.getY()) >= intConstants[2] && compareDoublesReversed(mouseX, this.clientComponentRenderMeta.getX() + this.clientComponentRenderMeta.getWidth()) < intConstants[2] && compareDoublesReversed(mouseY, this.clientComponentRenderMeta.getY() + this.clientComponentRenderMeta.getHeight()) < intConstants[2]) ? intConstants[0] : intConstants[2];

            this.hovered = ((hoverFlag & intConstants[0]) != intConstants[2]);

            // A component without a texture binder skips the background draw but still gets its
            // label drawn.
            if(isNotNull(textureBinder)) {
                this.clientComponentRenderMeta.draw(ClientComponentRenderMeta.RenderContext.builder()
                    .mouseX(mouseX)
                    .mouseY(mouseY)
                    .partialTicks(partialTicks)
                    .build());
            }

            TextureUtils.unbindTexture();
            // Index 4 holds -1; index 3 holds a fixed packed value used only while renderMask is
            // set.
            final int colour = this.renderMask ? intConstants[3] : intConstants[4];
            if (componentButton.isCentered()){
                // The label is centred on the middle of the button, and the vertical offset
                // assumes a text height of 8. With X=10, W=100, Y=20, H=20, it is drawn at (60,
                // 26).
                RenderUtils.drawCenteredString(fontRenderer, displayString, (clientComponentRenderMeta.getX()) + (clientComponentRenderMeta.getWidth()) / 2.0, (clientComponentRenderMeta.getY()) + (clientComponentRenderMeta.getHeight() - 8.0) / 2.0, colour);
            }
            else {
                // Left-aligned labels sit 3 units in from the left edge and use the same vertical
                // centring as above.
                RenderUtils.drawString(fontRenderer, displayString, (clientComponentRenderMeta.getX()) + (3.0), (clientComponentRenderMeta.getY()) + (clientComponentRenderMeta.getHeight() - 8.0) / 2.0, colour);
            }
            GlStateManager.func_179140_f();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        return clientComponentRenderMeta;
    }

    public ClientComponentRenderMeta getClientComponentRenderMeta() {
        return clientComponentRenderMeta;
    }

    public void setClientComponentRenderMeta(ClientComponentRenderMeta clientComponentRenderMeta) {
        this.clientComponentRenderMeta = clientComponentRenderMeta;
    }

    /**
     * Leaves mc, the model and the render meta null; updateComponent or the setters must run
     * before render or mousePressed, since both dereference the render meta.
     */
    public GuiButtonImpl(){

    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        // Sends the event on every call, without checking visibility or pointer position.
        PacketOutEvent.notifyEvent(GuiEventType.BUTTON_CLICK, ButtonClickModel.builder().componentButton(componentButton).build());
    }

    public void setPackedFGColour(int packedFGColour) {
        this.packedFGColour = packedFGColour;
    }

    public int getPackedFGColour() {
        return packedFGColour;
    }

    @Override
    public boolean isMouseOver() {
        return this.hovered;
    }
    private static int compareDoublesNegated(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    @Override
    public boolean mousePressed(final Minecraft minecraft, final int mouseX, final int mouseY) {
        if (this.visible) {
            // Applies the same half-open rectangle as render, but on this call's coordinates, so a
            // press can register even if no frame has updated hovered yet.
            int hitFlag = (compareDoubles(mouseX, this.clientComponentRenderMeta.getX()) >= intConstants[2] && compareDoubles(mouseY, this.clientComponentRenderMeta.getY()) >= intConstants[2] && compareDoublesNegated(mouseX, this.clientComponentRenderMeta.getX() + this.clientComponentRenderMeta.getWidth()) < intConstants[2] && compareDoublesNegated(mouseY, this.clientComponentRenderMeta.getY() + this.clientComponentRenderMeta.getHeight()) < intConstants[2]) ? intConstants[0] : intConstants[2];
            return (hitFlag & intConstants[0]) != intConstants[2];
        }
        return false;
    }

    @Override
    public void updateComponent(ComponentButton component) {
        // Refreshes the Minecraft instance each time, which also sets it up for the model-taking
        // constructor.
        this.mc = Minecraft.func_71410_x();
        this.componentButton = component;
        // Builds a new client-side meta from the model's meta, so bounds changes on the model only
        // show up after another updateComponent call.
        this.clientComponentRenderMeta = ClientComponentRenderMeta.fromComponentRenderMeta(component.getComponentRenderMeta());
        this.displayString = component.getDisplayString();
        this.visible = component.isVisible();
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public Minecraft getMc() {
        return mc;
    }

    public void setComponentButton(ComponentButton componentButton) {
        // Replaces only the model reference; the label, visibility and render meta keep their old
        // values until updateComponent runs.
        this.componentButton = componentButton;
    }

    public void setMc(Minecraft mc) {
        this.mc = mc;
    }

    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }


    private static String[] stringParts;
    private static int[] intConstants;
    private static void initIntConstants() {
        (GuiButtonImpl.intConstants = new int[5])[0] = 1;
        GuiButtonImpl.intConstants[1] = GuiButtonImpl.intConstants[0] << 1;
        // Both XORs give 0x0D, so the shifted value is ANDed with its own complement, and index 2
        // ends up as 0.
        GuiButtonImpl.intConstants[2] = (0x3C ^ 0x31) << GuiButtonImpl.intConstants[0]& ~((0xB1 ^ 0xBC) << GuiButtonImpl.intConstants[0]);
        GuiButtonImpl.intConstants[3] = 0x6A706900;
        GuiButtonImpl.intConstants[4] = -GuiButtonImpl.intConstants[0];
    }
    // The encoded string and its key are taken from the class's source file name
    private static void initStringParts(){
        // Frame 0 of a fresh stack trace is this method, so the name comes from this class's own
        // frame.
        final String fileName = new Exception().getStackTrace()[intConstants[2]].getFileName();
        // Takes the text after the first "ä" and before the last "ü", then splits it on "ö". Part
        // 0 is the encoded text and part 1 is the key. If either marker is missing, substring
        // throws during class initialization.
        GuiButtonImpl.stringParts = fileName.substring(fileName.indexOf("ä") + GuiButtonImpl.intConstants[0], fileName.lastIndexOf("ü")).split("ö");
    }
    private static void initDecodedStrings(){
        (GuiButtonImpl.decodedStrings = new String[GuiButtonImpl.intConstants[0]])[GuiButtonImpl.intConstants[2]] = decodeString(GuiButtonImpl.stringParts[GuiButtonImpl.intConstants[2]], GuiButtonImpl.stringParts[GuiButtonImpl.intConstants[0]]);
        // Dropped once decoding is done, since only decodedStrings is read afterwards.
        GuiButtonImpl.stringParts = null;
    }
    private static String[] decodedStrings;

    static {
        initIntConstants();
        initStringParts();
        initDecodedStrings();
        // Relies on the three calls above having run in order, so that decodedStrings[0] exists.
        BUTTON_TEXTURES = new ResourceLocation(decodedStrings[intConstants[2]]);
    }
}
