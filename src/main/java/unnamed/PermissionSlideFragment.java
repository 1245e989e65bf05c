/*
 * Intro slide that asks for external storage read and write access through a button and reports
 * whether both are granted. Its color getters return resource ids, not color values.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import video.art.official.videomesephotonikale.R;

public class PermissionSlideFragment extends BaseSlideFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wellcome_slide1, container, false);
        final Button btnGrant = view.findViewById(R.id.btn_grant);
        btnGrant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes through the host activity, so the result arrives in that
                // activity's onRequestPermissionsResult with request code 7, not in this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, 7);
            }
        });
        return view;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.bg_screen1;
    }

    @Override
    public int getButtonColor() {
        return R.color.tut_btn;
    }

    @Override
    public boolean isPermissionGranted() {
        // Both checks use the host activity, so this must be called while the fragment is
        // attached.
        int permissionWrite = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Returns true only when both permissions are granted; one alone gives false.
        return permissionWrite == PackageManager.PERMISSION_GRANTED
                && permissionRead == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getMessage() {
        return "Allow permission to move further";
    }
}
