/*
 * Handles taps on the main menu grid by choosing a destination from the row's visible title text.
 * Most titles open a screen with the clear-top and new-task flags. "Enquiry mail" opens a mail
 * compose intent, and "Manifesto" queues a PDF download through the activity's download loader and
 * shows its progress in Snackbars. A title that matches no branch does nothing, and any exception
 * in a branch becomes a toast showing the exception text.
 */
package com.garvarex.forchange;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import com.thin.downloadmanager.DownloadManager;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    MainMenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        try {

            // Relies on every menu row having a TextView with id textView1; the branch is chosen
            // from its text, not from position or id.
            TextView tvTitle = (TextView) v.findViewById(R.id.textView1);
            String title = tvTitle.getText().toString();

            // This is the only branch that uses contains, and it is checked first, so any title
            // with "Wall" in it opens NewWall.
            if (title.contains("Wall")) {
                Intent callBack = new Intent(activity, NewWall.class);
                // CLEAR_TOP brings back an existing instance of the target screen and drops the
                // screens above it, instead of stacking a duplicate.
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Photos")) {
                Intent callBack = new Intent(activity, GalleryActivity.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Suggestion")) {
                Intent callBack = new Intent(activity, TabActivity.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Dr John")) {
                Intent callBack = new Intent(activity, AboutParty.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Party details")) {
                Intent callBack = new Intent(activity, PartyHistory.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Vision")) {
                Intent callBack = new Intent(activity, PresidentMsg.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Enquiry mail")) {
                // The send intent is pinned to the Gmail package. If that app is missing,
                // startActivity throws ActivityNotFoundException, which the outer catch shows as a
                // toast.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"enquiry@mail.example"});
                // The message/rfc822 type asks for an email-capable handler.
                i.setType("message/rfc822");
                i.setPackage("com.google.android.gm");
                activity.startActivity(i);
            } else if (title.equals("Video gallery")) {
                Intent callBack = new Intent(activity, YoutubeMainActivity.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Survey")) {

                Intent callBack = new Intent(activity, VoteActivity.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Schedule")) {
                Intent callBack = new Intent(activity, ScheduleAcitivity.class);
                // Records an analytics event before the schedule screen opens.
                MyApplication.getInstance().sendEvent("schedule", "Clicked", "Opended");
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Membership form")) {
                Intent callBack = new Intent(activity, MemberShipForm.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Twitter")) {
                Intent callBack = new Intent(activity, TwiterWebView.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Facebook")) {
                Intent callBack = new Intent(activity, FacebookWebView.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Live telecast")) {
                Intent callBack = new Intent(activity, LiveTelecast.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Web")) {
                Intent callBack = new Intent(activity, Web.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            }else if (title.equals("My Constituency")) {
                Intent callBack = new Intent(activity, MyConsi.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            }else if (title.equals("Party Functionary")) {
                Intent callBack = new Intent(activity, PartyFunction.class);
                callBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(callBack);
            } else if (title.equals("Manifesto")) {
                // Nothing is queued without a connection; the else branch only shows a "No
                // Internet" Snackbar.
                ConnectionDetector checker = new ConnectionDetector(activity);
                if (checker.isConnected()) {
                    // The notice is shown as soon as the request is built, before the download has
                    // actually started.
                    Snackbar bar = Snackbar.make(activity.coordinatorLayout, "Downloading Manifesto", Snackbar.LENGTH_LONG)
                            .setAction("Ok", activity.clickListener);
                    bar.setActionTextColor(Color.RED);
                    View sbView = bar.getView();
                    sbView.setBackgroundColor(Color.DKGRAY);
                    // Looks up the Snackbar's own message TextView by the design library's
                    // snackbar_text id so its colour can be changed.
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.YELLOW);
                    bar.show();
                    Uri downloadUri = Uri.parse(activity.manifestoUrl);
                    // The file is always written as Manifesto.pdf inside
                    // activity.appDirectory.
                    Uri destinationUri = Uri.parse(activity.appDirectory + "/Manifesto.pdf");
                    // The status listener gets this click listener so it can reach the activity's
                    // layout and click listener when the download ends.
                    com.thin.downloadmanager.DownloadRequest request = new com.thin.downloadmanager.DownloadRequest(downloadUri)
                            .setDestinationURI(destinationUri)
                            .setPriority(com.thin.downloadmanager.DownloadRequest.Priority.HIGH)
                            .setDownloadListener(new ManifestoDownloadListener(this));
                    // A request is handed to loader.add only when loader.query finds no download at the stored
                    // position. The returned value then becomes the new stored position.
                    if (activity.loader.query(activity.position) == DownloadManager.STATUS_NOT_FOUND) {
                        // activity.position holds the stored download id across taps, so a second
                        // tap while a download is found does not start another one.
                        activity.position = activity.loader.add(request);
                    }
                } else {
                    Snackbar.make(activity.coordinatorLayout, "No Internet", Snackbar.LENGTH_LONG)
                            .setAction("Ok", activity.clickListener)
                            .show();
                }
            }
        } catch (Exception e) {
            // Catches any exception from a branch, for example a missing row TextView or a failed
            // startActivity, so a tap cannot crash the menu.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
