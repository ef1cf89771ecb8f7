/*
 * Drives SPacketDestroyEntitiesMixin's handler on an anonymous subclass, setting the id array by
 * reflection and calling processPacket with a cancellable CallbackInfo. The player's own id must
 * be dropped, a packet left with no ids must be cancelled, and a missing world must leave the
 * packet alone. The refmap must map processPacket to a method that SPacketDestroyEntities really
 * declares.
 */
package org.pelreren.nanmui.element.mixins

import java.nio.file.Path
import net.minecraft.client.Minecraft
import net.minecraft.network.play.INetHandlerPlayClient
import net.minecraft.network.play.server.SPacketDestroyEntities
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.startClient
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.spongepowered.asm.mixin.refmap.ReferenceMapper

class SPacketDestroyEntitiesMixinTest {
    private val packet = object : SPacketDestroyEntitiesMixin() {}
    private val entityIds = SPacketDestroyEntitiesMixin::class.java.getDeclaredField("field_149100_a").apply { isAccessible = true }

    /**
     * Each test gets a fresh client and folder, since noWorldLeavesPacketAlone clears the world.
     */
    @BeforeEach
    fun start(@TempDir gameDir: Path) = startClient(gameDir)

    /** The packet's ids after the handler, and whether it cancelled the packet. */
    private fun process(vararg ids: Int): Pair<List<Int>, Boolean> {
        entityIds.set(packet, ids)
        val info = CallbackInfo("processPacket", true)
        packet.processPacket(Minecraft.func_71410_x().field_71439_g.field_71174_a, info)
        return (entityIds.get(packet) as IntArray).toList() to info.isCancelled
    }

    @Test
    fun playersOwnIdIsDropped() {
        // Id 1 is expected to be the player's own. So 5, 1, 7 keeps 5 and 7 and is not cancelled,
        // while 1 alone leaves nothing and is cancelled.
        assertEquals(listOf(5, 7) to false, process(5, 1, 7))
        assertEquals(emptyList<Int>() to true, process(1))
    }

    @Test
    fun noWorldLeavesPacketAlone() {
        Minecraft.func_71410_x().field_71441_e = null
        assertEquals(listOf(1) to false, process(1))
    }

    /** The game names its methods by SRG, so the configuration's refmap must lead the target to one it declares. */
    @Test
    fun refmapLeadsTheTargetToTheGamesMethod() {
        val config = javaClass.getResource("/mixins.nanmui_element.json")!!.readText()
        // The refmap's file name comes from the configuration's "refmap" entry.
        val refmap = Regex("\"refmap\": \"([^\"]+)\"").find(config)!!.groupValues[1]
        val target = ReferenceMapper.read(javaClass.getResourceAsStream("/$refmap")!!.reader(), refmap).remap(
            SPacketDestroyEntitiesMixin::class.java.name.replace('.', '/'), "processPacket(Lnet/minecraft/network/play/INetHandlerPlayClient;)V")
        // getDeclaredMethod throws when the method is missing, which fails the test without any
        // assertion.
        SPacketDestroyEntities::class.java.getDeclaredMethod(target.substringBefore('('), INetHandlerPlayClient::class.java)
    }
}
