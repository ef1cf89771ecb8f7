/*
 * Shows an end-of-dungeon score table built from a JSON object. The constructor reads one row per
 * entry of its "info" array into DungeonInfo holders keyed by name. func_73866_w_ centres the
 * scaled 488×326 background, and func_73863_a draws it with one yellow text row and a grey
 * separator per entry. Drawing happens in a frame scaled by guiScale, so positions are written in
 * texture units and text is counter-scaled back to normal size.
 */
package mc.tale_sh.mod.epicofelementmod.gui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class GuiFinish extends GuiScreen {

    /**
     * At most one decimal digit and no trailing zero, so 2.0 prints as "2" and 12.34 as "12.3".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.#");

    private static final ResourceLocation FINISH = new ResourceLocation("epicofelementmod:textures/container/finish.png");

    //縮小率
    private double guiScale = 0.6D;
    /**
     * Size of the background texture in its own pixels; both the drawn region and the texture size
     * use it, so the whole image is drawn once.
     */
    private double xSize = 488D;
    private double ySize = 326D;
    //GUIの位置
    private double guiX;
    private double guiY;

    /**
     * Rows are keyed by name, so a repeated name in the JSON overwrites the earlier row, and rows
     * are drawn in HashMap order rather than JSON order.
     */
    private Map<String, DungeonInfo> dungeonInfos = new HashMap<>();

    public GuiFinish(JsonObject json) {
        // Every element of "info" must be an object with name, class, damage, take, heal and kill;
        // a missing key makes get return null and the chained call throw.
        JsonArray jsonArray = json.get("info").getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            JsonObject jsonObject = (JsonObject) jsonElement;
            String name = jsonObject.get("name").getAsString();

            DungeonInfo dungeonInfo = new DungeonInfo();
            dungeonInfo.setRpgClass(jsonObject.get("class").getAsString());
            dungeonInfo.setDamage(jsonObject.get("damage").getAsDouble());
            dungeonInfo.setTakeDamage(jsonObject.get("take").getAsDouble());
            dungeonInfo.setHeal(jsonObject.get("heal").getAsDouble());
            dungeonInfo.setKillNum(jsonObject.get("kill").getAsInt());

            dungeonInfos.put(name, dungeonInfo);
        }
    }

    @Override
    public void func_73866_w_() {
        //GUIの位置を決定
        this.guiX = (field_146294_l - xSize *guiScale)/2;
        this.guiY = (field_146295_m - ySize *guiScale)/2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        //テクスチャをセット
        this.field_146297_k.func_110434_K().func_110577_a(FINISH);

        //色々縮小
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(this.guiX,this.guiY,0);
        // From here one drawing unit is one texture pixel, with the texture's corner at 0,0 of the
        // translated frame.
        GlStateManager.func_179139_a(guiScale,guiScale,1);

        this.func_146110_a(0, 0, 0, 0, (int) xSize, (int) ySize, (int) xSize, (int) ySize);

        int i = 0;
        for (String name : dungeonInfos.keySet()) {
            DungeonInfo dungeonInfo = dungeonInfos.get(name);

            GlStateManager.func_179094_E();
            // Undoes guiScale inside the row so text renders at normal size; positions are texture
            // coordinates times guiScale, so column 85 lands at 51 and row 0 at y 57, the same
            // spot as texture point 85,96.
            GlStateManager.func_179139_a(1/guiScale, 1/guiScale, 1);

            this.func_73732_a(this.field_146297_k.field_71466_p, name, (int) (85 * guiScale), (int) ((96 + 12*i) * guiScale), Color.yellow.getRGB());
            this.func_73732_a(this.field_146297_k.field_71466_p, dungeonInfo.getRpgClass(), (int) (149 * guiScale), (int) ((96 + 12*i) * guiScale), Color.yellow.getRGB());
            this.func_73732_a(this.field_146297_k.field_71466_p, formatNumber(dungeonInfo.getDamage()), (int) (212 * guiScale), (int) ((96 + 12*i) * guiScale), Color.yellow.getRGB());
            this.func_73732_a(this.field_146297_k.field_71466_p, formatNumber(dungeonInfo.getTakeDamage()), (int) (275 * guiScale), (int) ((96 + 12*i) * guiScale), Color.yellow.getRGB());
            this.func_73732_a(this.field_146297_k.field_71466_p, formatNumber(dungeonInfo.getHeal()), (int) (338 * guiScale), (int) ((96 + 12*i) * guiScale), Color.yellow.getRGB());
            this.func_73732_a(this.field_146297_k.field_71466_p, formatNumber(dungeonInfo.getKillNum()), (int) (401 * guiScale), (int) ((96 + 12*i) * guiScale), Color.yellow.getRGB());

            GlStateManager.func_179121_F();
            // Drawn after the counter-scale is popped, so it is in texture units: 10 text pixels
            // become 10 / 0.6 ≈ 16.7, giving y 112 for the first row and 124 for the second.
            this.func_73730_a(56, 430, (int) (96D + 10 * (1/guiScale) + 12*i), Color.gray.getRGB());

            i++;
        }

        GlStateManager.func_179121_F();
    }

    //数値のフォーマット
    private String formatNumber(double num) {
        // Strictly greater, so 1000 prints as "1000" while 1500 prints as "1.5K" and 12345 as
        // "12.3K".
        if (num > 1_000) {
            return DECIMAL_FORMAT.format(num / 1_000) + "K";
        }
        return DECIMAL_FORMAT.format(num);
    }

    //開いていてもゲームを一時停止しない
    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Mutable holder for one row; the int kill count is widened to double when passed to
     * formatNumber.
     */
    public static class DungeonInfo {
        private String rpgClass;

        private double damage;
        private double takeDamage;
        private double heal;
        private int killNum;

        public DungeonInfo() {
        }

        public String getRpgClass() {
            return this.rpgClass;
        }

        public void setRpgClass(String rpgClass) {
            this.rpgClass = rpgClass;
        }

        public double getDamage() {
            return this.damage;
        }

        public void setDamage(double damage) {
            this.damage = damage;
        }

        public double getTakeDamage() {
            return this.takeDamage;
        }

        public void setTakeDamage(double takeDamage) {
            this.takeDamage = takeDamage;
        }

        public double getHeal() {
            return this.heal;
        }

        public void setHeal(double heal) {
            this.heal = heal;
        }

        public int getKillNum() {
            return this.killNum;
        }

        public void setKillNum(int killNum) {
            this.killNum = killNum;
        }
    }
}
