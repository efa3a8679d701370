// Stand-in for the image editor (me.kareluo.imaging.IMGEditActivity): rotate by 90 degrees, save as a new JPEG.
package me.kareluo.imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class IMGEditActivity extends Activity {
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        String folder = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap == null) {
            finish();
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        Button rotate = new Button(this);
        rotate.setText("旋转");
        // Rotation is the only edit this stub offers, unlike the real editor, which also offers
        // doodle, text, mosaic and clipping tools.
        rotate.setOnClickListener(v -> {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            image.setImageBitmap(bitmap);
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            File out = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            EventBus.getDefault().post(new SavePictureEvent("sp_edit_times"));
            finish();
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(rotate);
        bar.addView(done);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
