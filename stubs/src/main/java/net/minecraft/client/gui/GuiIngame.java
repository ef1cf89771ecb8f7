// Stand-in of Minecraft 1.12.2's GuiIngame: a chat message prints `chat TEXT`.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class GuiIngame extends Gui {
    public void func_191742_a(ChatType chatType, ITextComponent message) {
        Main.print("chat " + message.getUnformattedText());
    }

    /** The scoreboard sidebar at the right edge: prints `scoreboard OBJECTIVE`. */
    protected void func_180475_a(ScoreObjective objective, ScaledResolution scaledRes) {
        Main.print("scoreboard " + objective.func_96678_d());
    }
}
