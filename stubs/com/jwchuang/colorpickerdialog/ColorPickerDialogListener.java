// Stand-in for com.jwchuang.colorpickerdialog.ColorPickerDialogListener: the served colorpicker's listener.
package com.jwchuang.colorpickerdialog;

public interface ColorPickerDialogListener extends com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
}
