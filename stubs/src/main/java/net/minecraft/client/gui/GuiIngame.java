// Stand-in of Minecraft 1.12.2's GuiIngame: a chat message prints `chat TEXT`.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class GuiIngame extends Gui {
    public void func_191742_a(ChatType chatType, ITextComponent message) {
        Main.print("chat " + message.getUnformattedText());
    }
}
