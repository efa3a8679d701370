// Stand-in for com.jwchuang.colorpickerdialog.SimpleColorPickerDialog: hands on to the served colorpicker dialog.
package com.jwchuang.colorpickerdialog;

import android.app.FragmentManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

public class SimpleColorPickerDialog {
    private final ColorPickerDialog dialog;

    private SimpleColorPickerDialog(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        dialog.setColorPickerDialogListener(listener);
    }

    public void show(FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }

    public static class Builder {
        private final ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();

        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder setDialogTitle(int title) {
            builder.setDialogTitle(title);
            return this;
        }

        public Builder setDialogType(int type) {
            builder.setDialogType(type);
            return this;
        }

        public Builder setShowAlphaSlider(boolean show) {
            builder.setShowAlphaSlider(show);
            return this;
        }

        public Builder setDialogId(int id) {
            builder.setDialogId(id);
            return this;
        }

        public Builder setAllowCustom(boolean allow) {
            builder.setAllowCustom(allow);
            return this;
        }

        public Builder setPresets(int[] presets) {
            builder.setPresets(presets);
            return this;
        }

        public Builder setAllowPresets(boolean allow) {
            builder.setAllowPresets(allow);
            return this;
        }

        public SimpleColorPickerDialog create() {
            return new SimpleColorPickerDialog(builder.create());
        }
    }
}
