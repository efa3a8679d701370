// Stand-in for the Boxing crop option (com.bilibili.boxing.model.config.BoxingCropOption): where the square crop goes.
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {
    public final Uri destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination;
    }
}
