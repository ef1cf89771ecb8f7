package com.github.zenvelor.virtualui.client.hook;

import com.github.zenvelor.virtualui.client.gui.factory.ResolutionExpressionFactory;
import com.github.zenvelor.virtualui.common.gui.sidebar.Sidebar;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Sidebars the server added, by name. While any is held, the host's scoreboard sidebar is not
 * drawn and the overlay draws these instead.
 */
public class SidebarManager {

    private static final List<Sidebar> sidebars = new ArrayList<>();

    /**
     * Read by the overlay every frame and by the scoreboard hook.
     */
    public static List<ClientSidebar> clientSidebarList = new ArrayList<>();

    /**
     * A sidebar with the name of one already held replaces it.
     */
    public static void addSidebar(Sidebar sidebar) {
        final ClientSidebar clientSidebar = ClientSidebar.fromSidebar(sidebar);
        removeSidebar(sidebar);
        sidebars.add(sidebar);
        clientSidebarList.add(clientSidebar);
    }

    public static void removeSidebar(Sidebar sidebar) {
        sidebars.removeIf(held -> held.getName().equals(sidebar.getName()));
        clientSidebarList.removeIf(held -> held.getName().equals(sidebar.getName()));
    }

    /**
     * Resolves the offsets again, for the current screen size.
     */
    public static void updateClientModels() {
        clientSidebarList = sidebars.stream().map(ClientSidebar::fromSidebar).collect(Collectors.toCollection(ArrayList::new));
    }

    @Data
    @AllArgsConstructor
    public static class ClientSidebar {
        private String name;
        private List<String> strings;
        private int xOffset;
        private int yOffset;

        public static ClientSidebar fromSidebar(Sidebar sidebar) {
            return new ClientSidebar(sidebar.getName(), sidebar.getStrings(),
                    ResolutionExpressionFactory.parseExpression(sidebar.getXOffset()),
                    ResolutionExpressionFactory.parseExpression(sidebar.getYOffset()));
        }
    }
}
