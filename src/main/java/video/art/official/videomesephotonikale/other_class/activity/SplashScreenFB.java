/*
 * The launcher screen. It places a PermissionSlideFragment in the container and colours the
 * background and the Next button from that slide. It moves on to WelcomeActivity only while
 * slide.isPermissionGranted is true, reached either from the Next tap or from
 * onNetworkStateChanged. openWelcome finishes this screen, so back from the welcome screen doesn't
 * return here.
 */
package video.art.official.videomesephotonikale.other_class.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import unnamed.BaseSlideFragment;
import unnamed.PermissionSlideFragment;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.other_class.util.NetworkReceiver;

/**
 * Launcher. Shows the storage permission slide and moves on to WelcomeActivity once the slide
 * reports the permission granted, either on Next or when a network broadcast arrives.
 */
public class SplashScreenFB extends AppCompatActivity {

    private BaseSlideFragment slide;
    private NetworkReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_fb);

        slide = new PermissionSlideFragment();
        // commit is asynchronous, so the colours below are read before the fragment is attached;
        // getBackgroundColor and getButtonColor must not need its view.
        getSupportFragmentManager().beginTransaction().replace(R.id.slide_container, slide).commit();
        findViewById(R.id.rl_splash).setBackgroundColor(ContextCompat.getColor(this, slide.getBackgroundColor()));

        Button nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setBackgroundColor(ContextCompat.getColor(this, slide.getButtonColor()));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slide.isPermissionGranted()) {
                    openWelcome();
                } else {
                    // While the permission is missing, the slide's message is shown and the screen
                    // stays.
                    Toast.makeText(SplashScreenFB.this, slide.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onNetworkStateChanged() {
        // Without the permission, a call here does nothing.
        if (slide.isPermissionGranted()) {
            openWelcome();
        }
    }

    private void openWelcome() {
        startActivity(new Intent(SplashScreenFB.this, WelcomeActivity.class));
        // finish takes the splash off the back stack.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only while resumed and removed in onPause.
        networkReceiver = new NetworkReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }
}
