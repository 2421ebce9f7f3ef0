/*
 * RecyclerView adapter for a wall of posts. It picks one of four row layouts (text, image, audio,
 * video) from each item's type and wires each row's buttons to the listener classes in this
 * package. Downloaded files live in the PMK folder on external storage, and image file names come
 * from a separate fileNames list indexed by the same position as items. Package-visible fields are
 * shared state for the listeners and callbacks: context, items, fileNames, the paths, the current
 * downloader, the last downloadId, the retry policy and the database, which is opened on the first
 * bind. Once a callback sets a post's flag to "1", binding shows the local file.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvarex.forchange.R;

import data.model.AudioItem;
import database.MediaCache;
import database.PostDatabaseHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WallAdapter extends RecyclerView.Adapter {
    private MediaCache cache;
    /**
     * A raw list of AudioItem, cast on each access. Positions in it line up with fileNames.
     */
    List items;
    Context context;
    /**
     * The File form of the folder, used for existence checks, mkdir and download destinations.
     */
    final File pmkDir = new File(Environment.getExternalStorageDirectory() + "/PMK");
    /**
     * The same folder as a string with a trailing separator, so a file name can be appended
     * directly.
     */
    String pmkPath = Environment.getExternalStorageDirectory() + "/PMK/";
    /**
     * Read by position, for image rows and image sharing. It must have an entry at each image
     * row's position.
     */
    ArrayList fileNames = new ArrayList();
    /**
     * Replaced on every bind of an image, audio or video row. Listeners read this field at click
     * time, so they use whichever instance the latest bind created.
     */
    com.thin.downloadmanager.ThinDownloadManager downloader;
    String fileName;
    /**
     * Starts at 0. Every download click queries this id to decide whether a new request may be
     * queued.
     */
    int downloadId;
    /**
     * In the thin download manager these arguments are a 40000 ms initial timeout, one retry and a
     * backoff multiplier of 1.0.
     */
    com.thin.downloadmanager.RetryPolicy retryPolicy = new com.thin.downloadmanager.DefaultRetryPolicy(40000, 1, 1.0F);
    /**
     * Null until the first onBindViewHolder. Downloads start from clicks on bound rows, so the
     * callbacks find it set.
     */
    SQLiteDatabase database;
    private PostDatabaseHelper dbHelper;

    /**
     * The activity is stored as a plain Context. The given fileNames list replaces the empty
     * default.
     */
    public WallAdapter(AppCompatActivity context, List items, ArrayList fileNames) {
        this.items = items;
        this.context = context;
        this.fileNames = fileNames;
    }

    /**
     * Lists every activity that accepts a text/plain ACTION_SEND and shows them in a dialog.
     * Labels, icons and package names are added in the same loop, so an index chosen in
     * ShareDialogListener matches all three. The probe intent is text/plain for every type, so
     * image, audio and video shares pick from the same app list as text.
     */
    void showShareDialog(final String path, final String type, final int postid) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, path);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> lAct = context.getPackageManager().queryIntentActivities(share, 0);

        final ArrayList<String> titles = new ArrayList<>();
        final ArrayList<Drawable> appIcon = new ArrayList<>();
        final ArrayList<String> items = new ArrayList<>();
        String macAdd;
        for (ResolveInfo ri : lAct) {
            titles.add(ri.loadLabel(context.getPackageManager()).toString());
            appIcon.add(ri.activityInfo.loadIcon(pm));
            items.add(ri.activityInfo.packageName);

        }
        // The Wi-Fi connection's MAC address string is passed on to become the third analytics
        // value.
        final WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo info = manager.getConnectionInfo();
        final String address = info.getMacAddress();
        macAdd = address;
        final AppListAdapter appListAdapter = new AppListAdapter(this, context, titles, appIcon, items);
        final DialogInterface.OnClickListener onClick = new ShareDialogListener(this, path, type, items, titles, postid, macAdd);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Share on...");
        // AppListAdapter draws the rows. The clicked row's index goes to ShareDialogListener as
        // which.
        builder.setAdapter(appListAdapter, onClick);
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps the type text to the codes that onCreateViewHolder switches on. The checks run in
     * order, so "Image" gives 2, a type containing both "Text" and "Video" gives 1, and any
     * unmatched type falls back to 1, the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        final AudioItem item = (AudioItem) items.get(position);
        final String itemType = item.getType();

        if (itemType.contains("Text")) {
            return 1;
        } else if (itemType.contains("Image")) {
            return 2;
        } else if (itemType.contains("Audio")) {
            return 3;
        } else if (itemType.contains("Video")) {
            return 4;
        } else {
            return 1;
        }
    }

    /**
     * Scales each axis separately to exactly wantedWidth by wantedHeight, without keeping the
     * aspect ratio. For example, 600×400 with wantedHeight 300 and wantedWidth 250 gives xScale ≈
     * 0.417 and yScale 0.75, producing a 250×300 bitmap. Note that height comes before width in
     * the parameters.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedHeight, int wantedWidth) {
        final Matrix matrix = new Matrix();

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Calculate the scale ratios for both axes
        final float xScale = ((float) wantedWidth) / width;
        final float yScale = ((float) wantedHeight) / height;

            matrix.postScale(xScale, yScale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

        return bitmap;
    }


    /**
     * insertImage writes the bitmap into the shared image store under the title "Title". The
     * string it returns is parsed into the Uri that image sharing attaches.
     */
    public Uri saveBitmapToUri(Context context, Bitmap image) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                image, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ensures the PMK folder exists before any row can start a download into it. mkdir creates
        // only this last folder level.
        if(!pmkDir.exists())
        {
            pmkDir.mkdir();
        }
        // Stays null only for a view type outside 1–4, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                //  Normal View
                holder = new TextViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.type_text, parent, false));
                break;
            case 2:
                //  Image with Text View
                holder = new ImageViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.type_image, parent, false));
                break;
            case 3:
                //  Audio with Text View
                holder = new AudioViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.type_audio, parent, false));
                break;
            case 4:
                //  Video with Text View
                holder = new VideoViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.type_videp, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Load the item from the array
        final AudioItem item = (AudioItem) items.get(position);
        // A local copy with the same value as the pmkPath field.
        final String pmkPath = Environment.getExternalStorageDirectory() + "/PMK/";
        System.out.print(items);
        Log.d("GetViewMethod", items.toString());
        // Opens the database and the media cache once, on the first bind. After that dbHelper is
        // non-null and this block is skipped.
        if (dbHelper == null) {
            dbHelper = new PostDatabaseHelper(context);
            // Get the readable database
            database = dbHelper.getReadableDatabase();
            cache = new MediaCache(context);
            cache.open();
        }
        // Check the type of the holder here
        switch (getItemViewType(position)) {
            case 1:
                //  Normal View
                TextViewHolder txtHolder = (TextViewHolder) holder;
                txtHolder.messageView.setText(item.getContent());
                txtHolder.timeView.setText(item.getTime());
                // Register Listener to Share Text
                txtHolder.shareButton.setOnClickListener(new TextShareListener(this, item));
                break;
            case 2:
                //  Image with Text View
                ImageViewHolder imgHolder = (ImageViewHolder) holder;
                // The same element as item, because both are read at this position.
                final AudioItem listItem = (AudioItem) items.get(position);
                String fileData = (String) fileNames.get(position);
                final String checkFlag = listItem.getFlag();
                fileName = item.getContent();
                // Each bind replaces the shared downloader, passing the position to its
                // constructor.
                downloader = new com.thin.downloadmanager.ThinDownloadManager(position);
                try {
                    imgHolder.timeView.setText(listItem.getTime());
                    // Check if checkFlag  is 1
                    if (checkFlag.contains("1")) {
                        Bitmap bitmap = BitmapFactory.decodeFile(pmkPath + fileNames.get(position));
                        Log.d(pmkPath + (item.getContent()), "DATA");
                        if (bitmap != null && listItem.getContent().equals(fileData)) {
                            // hide the progess bar and show image
                            imgHolder.downloadButton.setImageBitmap(bitmap);
                            imgHolder.imageView.setVisibility(View.INVISIBLE);
                            imgHolder.progressBar.setVisibility(View.INVISIBLE);
                            Log.d(pmkPath + (item.getContent()), "NOT");


                        } else {
                            imgHolder.downloadButton.setImageResource(R.drawable.imagedowload);

                        }
                        // Show the image view and hide the progress bar
                        imgHolder.imageView.setVisibility(View.VISIBLE);
                        imgHolder.progressBar.setVisibility(View.INVISIBLE);
                        Log.d(pmkPath + (item.getContent()), "YES");

                    } else {
                        // Hide progress bar and show image
                        imgHolder.downloadButton.setImageResource(R.drawable.imagedowload);
                        imgHolder.imageView.setVisibility(View.VISIBLE);
                        imgHolder.progressBar.setVisibility(View.INVISIBLE);
                    }
                } catch (final OutOfMemoryError e) {
                }

                // The share listener looks up the file name by position in fileNames when clicked.
                imgHolder.shareButton.setOnClickListener(new ImageShareListener(this, position, listItem));

                // The same element fills both of the listener's item parameters, and the generic
                // holder lets its callback update this row.
                imgHolder.imageView.setOnClickListener(new ImageOpenListener(this, listItem, position, item, holder));
                break;
            case 3:
                //  Audio with Text View
                AudioViewHolder audHolder = (AudioViewHolder) holder;
                String data = item.getFlag();
                downloader = new com.thin.downloadmanager.ThinDownloadManager(position);
                audHolder.timeView.setText(item.getTime());
                audHolder.nameView.setText(item.getContent());
                // Check if checkFlag is 1
                if (data.contains("1")) {
                    // Hide download button and show play button
                    audHolder.playButton.setVisibility(View.VISIBLE);
                    audHolder.downloadButton.setVisibility(View.INVISIBLE);

                } else {
                    // Show download button and hide play button
                    audHolder.playButton.setVisibility(View.INVISIBLE);
                    audHolder.downloadButton.setVisibility(View.VISIBLE);
                    audHolder.progressBar.setVisibility(View.INVISIBLE);
                }

                audHolder.playButton.setOnClickListener(new AudioOpenListener(this, item));

                audHolder.shareButton.setOnClickListener(new AudioShareListener(this, item));

                // Gets both the typed and the generic holder, matching how VideoPlayListener
                // receives them.
                audHolder.downloadButton.setOnClickListener(new AudioDownloadButtonListener(this, position, item, audHolder, holder));
                break;

            case 4:
                //  Video with Text View
                VideoViewHolder vdHolder = (VideoViewHolder) holder;
                String videoData = item.getFlag();
                downloader = new com.thin.downloadmanager.ThinDownloadManager(position);
                vdHolder.timeView.setText(item.getTime());
                // Check if the download flag is set
                if (videoData.contains("1")) {
                    Bitmap vdBitmap = ThumbnailUtils.createVideoThumbnail(pmkPath + (item.getContent()), MediaStore.Images.Thumbnails.MINI_KIND);
                    if (vdBitmap != null) {
                        // hide the progess bar and show image and downloadbutton
                        vdHolder.videoView.setImageBitmap(vdBitmap);
                        vdHolder.progressBar.setVisibility(View.INVISIBLE);
                        vdHolder.videoView.setVisibility(View.VISIBLE);
                        vdHolder.downloadButton.setVisibility(View.VISIBLE);
                        vdHolder.downloadButton.setImageResource(R.drawable.watermark);

                    } else {
                        //hide progross bar and show missing symbol in downloadbutton
                        vdHolder.downloadButton.setImageResource(R.drawable.pmkdownload);
                    }
                    // After either thumbnail branch the download button is visible and the
                    // progress bar hidden.
                    vdHolder.downloadButton.setVisibility(View.VISIBLE);
                    vdHolder.progressBar.setVisibility(View.INVISIBLE);
                    Log.d(pmkPath + (item.getContent()), "YES");

                } else {
                    // Hide progress bar and show the download button
                    vdHolder.downloadButton.setVisibility(View.VISIBLE);
                    vdHolder.progressBar.setVisibility(View.INVISIBLE);
                }
                // Register Listener to Share Video
                vdHolder.shareButton.setOnClickListener(new VideoShareListener(this, item));
                // Start video activity to play on click of imageview
                vdHolder.videoView.setOnClickListener(new VideoOpenListener(this, item));
                // Play or download the video on download button click
                vdHolder.downloadButton.setOnClickListener(new VideoPlayListener(this, position, item, vdHolder, holder));
                break;

        }

    }
}
