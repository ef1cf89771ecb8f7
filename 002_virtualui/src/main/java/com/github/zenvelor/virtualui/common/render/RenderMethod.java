package com.github.zenvelor.virtualui.common.render;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Texture pieces drawn in list order. Every value is an expression of the screen size, resolved
 * on the client.
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class RenderMethod {
    @SerializedName("entryList")
    private List<RenderEntry> entryList;

    /**
     * A region of the bound texture (textureX, textureY, textureWidth, textureHeight) drawn at
     * (xOffset, yOffset), stretched to scaledWidth by scaledHeight.
     */
    @Data
    @AllArgsConstructor
    @Builder
    @NoArgsConstructor
    public static class RenderEntry {
        @SerializedName("xOffset")
        private String xOffset;
        @SerializedName("yOffset")
        private String yOffset;
        @SerializedName("textureX")
        private String textureX;
        @SerializedName("textureY")
        private String textureY;
        @SerializedName("textureWidth")
        private String textureWidth;
        @SerializedName("textureHeight")
        private String textureHeight;
        @SerializedName("scaledWidth")
        private String scaledWidth;
        @SerializedName("scaledHeight")
        private String scaledHeight;
    }
}
