package com.garvarex.forchange;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryActivity extends android.support.v7.app.ActionBarActivity implements com.daimajia.slider.library.Tricks.k,
        com.daimajia.slider.library.b.f {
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

            for (String name : file_maps.keySet()) {
                com.daimajia.slider.library.b.h sliderView = new com.daimajia.slider.library.b.h(this);
                sliderView
                        .a(name)
                        .a(file_maps.get(name))
                        .a(com.daimajia.slider.library.b.g.Fit)
                        .a(this);

                //add your extra information
                sliderView.a(new Bundle());
                sliderView.g().putString("extra", name);

                sliderLayout.a(sliderView);
            }

            sliderLayout.setPresetTransformer(com.daimajia.slider.library.m.Default);
            sliderLayout.setPresetIndicator(com.daimajia.slider.library.l.Center_Bottom);
            sliderLayout.setCustomAnimation(new com.daimajia.slider.library.a.b_2());
            sliderLayout.setDuration(4000);
            sliderLayout.a(this);
      }catch (Exception e){
        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
      }
    }

    @Override
    public void a(int pos) {

    }

    @Override
    public void b(int pos) {

    }

    @Override
    public void a(int pos, float offset, int offsetPx) {

    }

    @Override
    public void a(com.daimajia.slider.library.b.a_2 slider) {
    }

    @Override
    protected void onStop() {
        sliderLayout.b();
        super.onStop();
    }
}
