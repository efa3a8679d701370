// Stand-in for the Boxing picker screen (com.bilibili.boxing_impl.ui.BoxingActivity): public Pictures and DCIM images, newest first.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BoxingActivity extends Activity {
    private final ArrayList<BaseMedia> chosen = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean multi = getIntent().getBooleanExtra(Boxing.EXTRA_MULTI, false);
        int max = getIntent().getIntExtra(Boxing.EXTRA_MAX, 9);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        if (multi) {
            Button ok = new Button(this);
            ok.setText("确定");
            ok.setOnClickListener(v -> finishWith(chosen));
            list.addView(ok);
        }
        // Walks only these folders for .jpg, .jpeg and .png files, where Boxing reads images
        // through MediaStore.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (File file : files) {
            TextView row = new TextView(this);
            row.setText(file.getName());
            row.setPadding(16, 8, 16, 8);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablePadding(16);
            // Decodes each thumbnail on the main thread during onCreate, where Boxing loads them
            // through the app's registered media loader.
            BitmapDrawable thumb = new BitmapDrawable(getResources(), thumbnail(file.getPath(), size));
            thumb.setBounds(0, 0, size, size);
            row.setCompoundDrawables(thumb, null, null, null);
            BaseMedia media = new BaseMedia(file.getPath());
            row.setOnClickListener(v -> {
                if (!multi) {
                    pick(media);
                } else if (chosen.remove(media)) {
                    v.setBackgroundColor(0);
                } else if (chosen.size() < max) {
                    chosen.add(media);
                    v.setBackgroundColor(0xff90caf9);
                } else {
                    Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(f);
            }
        }
    }

    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void pick(BaseMedia media) {
        ArrayList<BaseMedia> result = new ArrayList<>();
        Uri crop = getIntent().getParcelableExtra(Boxing.EXTRA_CROP);
        if (crop == null) {
            result.add(media);
        } else {
            // Cuts the centred square with no crop screen, where Boxing opens its registered crop
            // implementation for the user.
            Bitmap source = BitmapFactory.decodeFile(media.getPath());
            if (source == null) return;
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            File out = new File(crop.getPath());
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                square.compress(out.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            result.add(new BaseMedia(out.getPath()));
        }
        finishWith(result);
    }

    private void finishWith(ArrayList<BaseMedia> result) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, result));
        finish();
    }
}
