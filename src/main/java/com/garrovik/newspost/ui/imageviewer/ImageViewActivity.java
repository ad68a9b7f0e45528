/*
 * Shows a full-screen, swipe-to-dismiss gallery of the image URLs in the intent's "images" extra,
 * opening on the entry equal to the "image" extra. Each URL gets an ImageFragment built once in
 * onCreate, and ImagePagerAdapter hands these out by position. Page changes update the "n/total"
 * title, and transformPage shrinks pages as they slide away. The download button loads the current
 * page's URL as a bitmap through Glide and passes it to saveImage. On API 23 to 28 without write
 * permission, saveImage parks the bitmap until onRequestPermissionsResult gets an answer.
 */
package com.garrovik.newspost.ui.imageviewer;

import app.util.AppUtils;
import app.util.PermissionUtils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.fragments.ImageFragment;
import com.liuguangqiang.swipeback.SwipeBackActivity;
import com.liuguangqiang.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

public class ImageViewActivity extends SwipeBackActivity {


    @BindView(R.id.gallery_viewer)
    ViewPager imageView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.header)
    RelativeLayout header;

    @BindView(R.id.btn_downlaod)
    ImageView download;


    List<String> imageUrls = new ArrayList<>();
    List<ImageFragment> imageFragments = new ArrayList<>();
    /**
     * Only one bitmap waits at a time; a second download before the permission answer replaces the
     * first.
     */
    private Bitmap pendingBitmap;


    /**
     * On API 23 to 28 without write permission, the bitmap waits in pendingBitmap (from API 29 the
     * gallery takes it without). Request
     * code 100 ties the result back to onRequestPermissionsResult, which retries the save.
     */
    private void saveImage(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!PermissionUtils.isPermissionGranted(WRITE_EXTERNAL_STORAGE, this)) {
                pendingBitmap = bitmap;
                PermissionUtils.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 100, this);
                return;
            }
        }
        AppUtils.saveImageToGallery(this, bitmap);
    }

    /**
     * Scales each page by its distance from the centre. Position 0 gives z = 1 and scale 1.0,
     * position ±0.5 gives 0.75, and position ±1, a neighbour at rest, gives 0.5.
     */
    private static void transformPage(View view, float position) {
        float z = Math.abs(Math.abs(position) - 1.0F);
        float scale = z / 2.0F + 0.5F;
        view.setScaleX(scale);
        view.setScaleY(scale);

    }

    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // imageUrls and imageFragments are filled from the same list in onCreate, so every
            // position in range has a fragment.
            return imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the fragments built in onCreate rather than creating new ones on each
            // call.
            return imageFragments.get(position);
        }
    }

    private void downloadImage(ArrayList images, View v) {
        // images is the intent list the pages were built from, so the current page index selects
        // that page's URL. Only onResourceReady is overridden, so a failed load saves nothing.
        int pos = imageView.getCurrentItem();
        Glide.with(this).asBitmap().load((String) images.get(pos))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }

                });
    }


    private void openAppSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI for this app opens its system details page, where storage permission can
        // be granted by hand.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shown from onRequestPermissionsResult once a storage permission is denied and no rationale
     * would be shown.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("GO TO SETTING", this::openAppSettings)
                .setNegativeButton("DENY", ImageViewActivity::dismissDialog)
                .setTitle("Permission denied")
                .setMessage("Without storage permission the app is unable to open gallery or to save photos. Are you sure want to deny this permission?")
                .create()
                .show();
    }

    @OnClick(R.id.back_btn)
    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, since a
        // window feature cannot be requested once content is set. The translucent status flag lets
        // the layout draw under the status bar.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
        super.onCreate(savedInstanceState);


        setContentView(R.layout.article_activity_image_view);
        ButterKnife.bind(this);
        // The screen is dismissed by dragging from the left edge.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        String image = getIntent().getStringExtra("image");
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");

        imageUrls.clear();
        imageFragments.clear();

        // The "images" extra must be present; addAll throws on a null list.
        imageUrls.addAll(images);
        for (String url : images)
            imageFragments.add(ImageFragment.newInstance(url));

        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        imageView.setAdapter(adapter);

        // For images [a, b, c] and image b, pos is 1 and the title reads "2/3".
        int pos = images.indexOf(image);
        imageView.setCurrentItem(pos);
        title.setText(pos + 1 + "/" + imageFragments.size());

        imageView.setPageTransformer(false, (view, position) -> {
            transformPage(view, position);
        });

        imageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Uses the same one-based "n/total" form as the first title.
                title.setText(position + 1 + "/" + imageFragments.size());
            }
        });

        download.setOnClickListener(view -> downloadImage(images, view));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu item reaches super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100 matches the request code used in saveImage.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // saveImage checks the permission again, now finds it granted and saves the parked
                // bitmap.
                saveImage(pendingBitmap);
            } else {
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        // After a denial, false means the user chose not to be asked again, so
                        // only the settings screen can grant the permission.
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);

                        if (WRITE_EXTERNAL_STORAGE.equals(permission) || READ_EXTERNAL_STORAGE.equals(permission)) {
                            if (!showRationale) {
                                showPermissionDeniedDialog();
                            } else {
                                shouldShowRequestPermissionRationale(permission);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
