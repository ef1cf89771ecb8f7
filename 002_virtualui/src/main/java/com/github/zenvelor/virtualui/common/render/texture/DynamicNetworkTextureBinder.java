package com.github.zenvelor.virtualui.common.render.texture;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * DYNAMIC NETWORK: a texture the server sent in chunks, found by its hash.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class DynamicNetworkTextureBinder extends TextureBinder {
    @SerializedName("textureHash")
    private String textureHash;
}
