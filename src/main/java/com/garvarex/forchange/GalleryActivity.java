/*
 * Builds an auto-cycling image slideshow from drawables bundled in the app, each slide captioned
 * with its map key. onCreate installs the custom action bar and fills the slider from a map of
 * caption to drawable id. It then sets the transition, the indicator position, the caption
 * animation and the interval, and registers this activity for page events. onStop halts
 * auto-cycling when the screen is left.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryActivity extends android.support.v7.app.ActionBarActivity implements com.daimajia.slider.library.Tricks.ViewPagerEx.OnPageChangeListener,
        com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener {
    private SliderLayout sliderLayout;
    List images = new ArrayList();
    private static String imageBaseUrl = "http://www.partyportal.example/stateparty/politician/uploads/";
    private static String galleryUrl = "http://www.partyportal.example/stateparty/politician/index.php/image/getGallery";

    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        try {
            sliderLayout = (SliderLayout) findViewById(R.id.slider);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(R.layout.abs_actionbar);
            setHeaderText("Photos");

            // HashMap iteration order is unspecified, so slides do not appear in the order of
            // these put calls; a repeated caption would overwrite the earlier drawable and drop a
            // slide.
            HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
            file_maps.put("Dr. John Doe with Bill Clinton", R.drawable.one);
            file_maps.put("Dr. John Doe with Bill Gates", R.drawable.two);
            file_maps.put("Jayamkondan public meeting", R.drawable.three);
            file_maps.put("Dr. John Doe playing Badminton", R.drawable.four);
            file_maps.put("Dr. John Doe Receiving Luther Terry Award", R.drawable.five);
            file_maps.put("Dr. John Doe Receiving WHO award", R.drawable.six);
            file_maps.put("Dr. John Doe as Doctor", R.drawable.seven);
            file_maps.put("Dr. John Doe as a farmer", R.drawable.eight);
            file_maps.put("Dr. John Doe with Hillary Clinton", R.drawable.nine);

            // One TextSliderView is built per map entry, so the nine distinct captions give nine
            // slides.
            for (String name : file_maps.keySet()) {
                com.daimajia.slider.library.SliderTypes.TextSliderView sliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(this);
                sliderView
                        .description(name)
                        .image(file_maps.get(name))
                        .setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);

                //add your extra information
                sliderView.bundle(new Bundle());
                // The caption is also stored in the slide's bundle under "extra", so a click
                // handler can identify a slide from the BaseSliderView alone.
                sliderView.getBundle().putString("extra", name);

                sliderLayout.addSlider(sliderView);
            }

            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderLayout.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
            // 4000 ms between automatic slide changes; with nine slides a full cycle takes about
            // 36 seconds.
            sliderLayout.setDuration(4000);
            sliderLayout.addOnPageChangeListener(this);
      }catch (Exception e){
        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
      }
    }

    /**
     * Required by ViewPagerEx.OnPageChangeListener; this callback and the two below have empty
     * bodies, so page changes trigger nothing.
     */
    @Override
    public void onPageSelected(int pos) {

    }

    @Override
    public void onPageScrollStateChanged(int pos) {

    }

    @Override
    public void onPageScrolled(int pos, float offset, int offsetPx) {

    }

    /**
     * A tapped slide arrives here as its BaseSliderView; nothing is done with it.
     */
    @Override
    public void onSliderClick(com.daimajia.slider.library.SliderTypes.BaseSliderView slider) {
    }

    @Override
    protected void onStop() {
        // Stopping auto-cycle before the activity leaves the screen keeps the slider's timer from
        // turning pages nobody sees.
        sliderLayout.stopAutoCycle();
        super.onStop();
    }
}
