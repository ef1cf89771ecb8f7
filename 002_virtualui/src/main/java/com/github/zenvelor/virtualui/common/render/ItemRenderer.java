/*
 * Describes an item to draw by its name, with a position and a scale, all held as strings; Gson
 * maps each outer field to the JSON key of the same name.
 */
package com.github.zenvelor.virtualui.common.render;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 渲染物品.
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class ItemRenderer {
    @SerializedName("itemName")
    private String itemName;

    @SerializedName("itemRendererMeta")
    private ItemRendererMeta itemRendererMeta;

    /**
     * Scale is kept as text, with no numeric check here.
     */
    @SerializedName("scaledSize")
    private String scaledSize;

    /**
     * The type Item renderer meta.
     */
    @Data
    @AllArgsConstructor
    @Builder
    @NoArgsConstructor
    public static class ItemRendererMeta {
        /**
         * Coordinates are stored as strings, not numbers, and nothing here validates them.
         */
        private String x;
        private String y;
    }
}
