/*
 * Opens the tapped live-telecast entry in the lightbox player screen.
 */
package com.garvarex.forchange;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import data.video.VideoEntry;

class LiveTelecastItemClickListener implements AdapterView.OnItemClickListener {

    final LiveTelecast activity;

    LiveTelecastItemClickListener(LiveTelecast activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = activity;
        String api_key = activity.getString(R.string.DEVELOPER_KEY);
        // The list position indexes activity.items directly, so the adapter rows must stay in the
        // same order as that list.
        VideoEntry entry = activity.items.get(position);
        Intent i = new Intent(context, CustomLightboxActivity.class);
        // The lightbox activity reads the video id under the KEY_VIDEO_ID extra.
        i.putExtra("KEY_VIDEO_ID", entry.videoId);
        activity.startActivity(i);
    }
}
