// Stand-in for the Boxing picker's options (com.bilibili.boxing.model.config.BoxingConfig); no camera entry.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode { SINGLE_IMG, MULTI_IMG }

    public final Mode mode;
    public int maxCount = 9;
    public BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption option) {
        cropOption = option;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int res) {
        // The argument is ignored, where Boxing uses it as the placeholder drawable while media
        // loads.
        return this;
    }
}
