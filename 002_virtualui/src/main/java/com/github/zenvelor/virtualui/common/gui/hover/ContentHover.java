/*
 * Data holder for hover text lines, built with Lombok-generated accessors, constructor and
 * builder.
 */
package com.github.zenvelor.virtualui.common.gui.hover;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@AllArgsConstructor
@Builder
public class ContentHover {
    /**
     * Gson reads and writes this list under this key.
     */
    @SerializedName("hoverTexts")
    private List<String> hoverTexts;
}
