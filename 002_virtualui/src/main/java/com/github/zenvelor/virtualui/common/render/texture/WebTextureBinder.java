package com.github.zenvelor.virtualui.common.render.texture;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * WEB: an image loaded from this web address.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class WebTextureBinder extends TextureBinder {
    @SerializedName("url")
    private String url;
}
