/*
 * Stand-in for PictureSelector (com.luck.picture.lib, the picture picker library), which is not to
 * be had here. The picker: a grid of the pictures in the device's Pictures and DCIM folders (GIFs
 * only when isGif, files up to queryMaxFileSize MB), drawn by the given ImageEngine. Tapping one
 * ends it with RESULT_OK and that picture (its androidQToPath a copy in the app's cache); back ends
 * it with RESULT_CANCELED. There is no camera here, so isCamera adds nothing.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    private final List<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public File getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(PictureSelectorActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = getItem(position).getPath();
                if (PictureSelectionConfig.imageEngine != null) {
                    PictureSelectionConfig.imageEngine.loadGridImage(PictureSelectorActivity.this, path, view);
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> pick(pictures.get(position)));
        setContentView(grid);
    }

    private void collect(File dir) {
        // Only files directly inside the folder are listed, so pictures in subfolders such as
        // DCIM/Camera never appear; the library instead finds pictures through the device's media
        // store, wherever they are kept.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        long max = PictureSelectionConfig.maxFileSizeMb * 1024L * 1024L;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean gif = name.endsWith(".gif");
            boolean image = gif || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp");
            if (file.isFile() && image && (!gif || PictureSelectionConfig.isGif) && (max <= 0 || file.length() <= max)) {
                pictures.add(file);
            }
        }
    }

    private void pick(File file) {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        File copy = new File(dir, file.getName());
        try {
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(file.getPath(), copy.getPath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }
}
