package com.github.zenvelor.virtualui.common.packet;

/**
 * The type Packet types.
 */
public enum PacketTypes {
    /**
     * Add container packet types.
     */
    AddContainer,
    /**
     * Close screen packet types.
     */
    CloseScreen,
    /**
     * Open container screen packet types.
     */
    OpenContainerScreen,
    /**
     * Open screen packet types.
     */
    OpenScreen,
    /**
     * Recv texture packet types.
     */
    RecvTexture,
    /**
     * 移除指定容器 ID 对应容器.
     */
    RemoveContainer,
    /**
     * 显示侧边计分板.
     */
    CustomScoreboard,
    /**
     * 更新游戏 HUD Overlay.
     */
    UpdateGameOverlay
}
