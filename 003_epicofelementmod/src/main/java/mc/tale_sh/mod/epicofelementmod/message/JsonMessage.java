/*
 * Carries a JSON string as raw UTF-8 bytes and acts as its own handler. The handler parses the
 * string on the client's main thread and reads its "cmd" field. It then dispatches to static
 * methods of AttackEvent, FlyEvent or ShieldEvent, or opens GuiFinish after a delay. A command
 * that matches no branch is ignored. Each target receives the whole JSON object and reads its own
 * keys from it.
 */
package mc.tale_sh.mod.epicofelementmod.message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

import mc.tale_sh.mod.epicofelementmod.events.AttackEvent;
import mc.tale_sh.mod.epicofelementmod.events.FlyEvent;
import mc.tale_sh.mod.epicofelementmod.events.ShieldEvent;
import mc.tale_sh.mod.epicofelementmod.gui.GuiFinish;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class JsonMessage implements IMessage, IMessageHandler<JsonMessage, IMessage> {

    public String msg;

    @Override
    public IMessage onMessage(JsonMessage message, MessageContext ctx) {

        // メインスレッドでメッセージを処理する
        Minecraft.func_71410_x().func_152344_a(()->{
            String msgJson = message.msg;

            JsonParser parser = new JsonParser();
            // The message must be a JSON object with a string "cmd"; other input makes the cast or
            // the get call throw on the main thread.
            JsonObject json = (JsonObject) parser.parse(msgJson);

            //コマンドを取得
            String cmd = json.get("cmd").getAsString();

            //各コマンドの処理
            if (cmd.equals("TakeDrug")) {
                //薬の摂取
                AttackEvent.setFireProgressBar(json);
            } else if (cmd.equals("TakeBlockAction")) {
                //ブロックのアクション開始
                AttackEvent.setBlockActionGetting(json);
            } else if (cmd.equals("StopBlockAction")) {
                //ブロックのアクション停止
                AttackEvent.stopBlockActionGetting();
            } else if (cmd.equals("SetEndurance")) {
                //耐久ゲージの初期化
                FlyEvent.setEndurance(json);
            } else if (cmd.equals("UpEndurance")) {
                //耐久ゲージの回復
                FlyEvent.upEndurance(json);
            } else if (cmd.equals("DownEndurance")) {
                //耐久ゲージの消費
                FlyEvent.downEndurance(json);
            } else if (cmd.equals("FinishDungeon")) {
                //ダンジョンが終わったとき、2秒後にScore GUI表示
                Timer timer = new Timer();
                // Each FinishDungeon message creates its own Timer, which ends after its one task,
                // and the screen is built from this same json on the client thread after 2000 ms.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A Timer made with new Timer() runs a non-daemon thread; cancelling it
                        // after the single run lets that thread end.
                        timer.cancel();
                        // run executes on the Timer thread, so the screen change is handed back to
                        // the client thread.
                        Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(new GuiFinish(json)));
                    }
                },2000L);
            } else if (cmd.equals("ShieldInfo")) {
                //シールド情報
                double value = json.get("Value").getAsDouble();
                // Reads Value, Left and Recovery as doubles; the keys are case-sensitive and must
                // all be present.
                double left = json.get("Left").getAsDouble();
                double recovery = json.get("Recovery").getAsDouble();
                ShieldEvent.setShieldInfo(new ShieldEvent.ShieldInfo(value, left,recovery));
            }
        });

        // No reply message is sent back.
        return null;
    }

    /**
     * Empty instance for the receiving side, filled in by fromBytes.
     */
    public JsonMessage(){}

    public JsonMessage(String msg){
        this.msg = msg;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Takes every readable byte with no length prefix, matching toBytes, which writes only the
        // string's bytes.
        byte[] decoded = new byte[buf.readableBytes()];
        buf.readBytes(decoded);
        try {
            this.msg = new String(decoded,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        try {
            buf.writeBytes(this.msg.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
