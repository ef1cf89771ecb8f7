package com.github.zenvelor.virtualui.common.render.texture;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * LOCAL: a texture of the host's resources, as a resource location ("domain:path").
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class LocalTextureBinder extends TextureBinder {
    @SerializedName("resourceLocation")
    private String resourceLocation;
}
