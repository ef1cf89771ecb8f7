/*
 * Registers the mod's three client event handlers during pre-initialization, then, during
 * initialization, opens a network channel named after the mod id and registers JsonMessage on it
 * for the client side. The handlers reach that channel only through the static getNetwork, so it
 * is null until init has run.
 */
package mc.tale_sh.mod.epicofelementmod;

import mc.tale_sh.mod.epicofelementmod.events.AttackEvent;
import mc.tale_sh.mod.epicofelementmod.events.FlyEvent;
import mc.tale_sh.mod.epicofelementmod.events.ShieldEvent;
import mc.tale_sh.mod.epicofelementmod.message.JsonMessage;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

@Mod(modid = EpicOfElementMod.MOD_ID, name = EpicOfElementMod.MOD_NAME, version = EpicOfElementMod.VERSION)
public class EpicOfElementMod {

    public static final String MOD_ID = "epicofelementmod";
    public static final String MOD_NAME = "EpicOfElementMod";
    public static final String VERSION = "2021.5.10.1";

    /**
     * Forge fills this with the loaded mod object for this id.
     */
    @Mod.Instance(MOD_ID)
    public static EpicOfElementMod INSTANCE;

    private Logger logger;
    /**
     * Static so the handler classes can send through it without holding the mod object; set once
     * in init.
     */
    private static SimpleNetworkWrapper network;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        this.logger = event.getModLog();
        // Each constructor registers its own instance on the Forge event bus, so no reference
        // needs to be kept here.
        new FlyEvent();
        new AttackEvent();
        new ShieldEvent();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        network = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);
        // Discriminator 42 tags this message type on the channel; the same class is both message
        // and handler, and Side.CLIENT means it is handled on the receiving client.
        network.registerMessage(JsonMessage.class, JsonMessage.class, 42, Side.CLIENT);
    }

    public Logger getLogger() {
        return logger;
    }

    public static SimpleNetworkWrapper getNetwork() {
        return network;
    }

}
