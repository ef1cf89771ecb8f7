/*
 * Plain data record for a sidebar: its name, whether it is added or removed, its text lines and
 * its position offsets.
 */
package com.github.zenvelor.virtualui.common.gui.sidebar;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class Sidebar {
    private String   name;
    private SidebarType sidebarType;
    private List<String> strings;
    /**
     * Offsets are kept as strings, not numbers.
     */
    private String   xOffset;
    private String   yOffset;
}
