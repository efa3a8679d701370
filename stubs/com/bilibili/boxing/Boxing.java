// Stand-in for the Boxing picker's entry point (com.bilibili.boxing.Boxing).
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    public static final String EXTRA_MULTI = "boxing.multi";
    public static final String EXTRA_MAX = "boxing.max";
    public static final String EXTRA_CROP = "boxing.crop";
    public static final String EXTRA_RESULT = "boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        intent = new Intent(context, cls)
                .putExtra(EXTRA_MULTI, config.mode == BoxingConfig.Mode.MULTI_IMG)
                .putExtra(EXTRA_MAX, config.maxCount);
        if (config.cropOption != null) {
            intent.putExtra(EXTRA_CROP, config.cropOption.destination);
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT);
    }
}
