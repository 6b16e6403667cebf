/*
 * Asks the user for the runtime permissions passed in the "permission" string-array extra and
 * reports the outcome to the caller. onCreate inflates the layout and runs init, which reads the
 * list and wires the done button to request it under code 100; onRequestPermissionsResult then
 * splits the answers and returns them with RESULT_OK. Window transitions are turned off for both
 * finish and startActivity.
 */
package com.melrorio.nameq.activities.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.melrorio.nameq.R;

import java.util.ArrayList;

public class PermissionActivity extends AppCompatActivity {
    private static final String TAG = PermissionActivity.class.getSimpleName();

    private String[] permissions;

    private void init() {
        permissions = getIntent().getStringArrayExtra("permission");
        if(permissions.length == 0) {
            finish();
        }

        Button doneButton = findViewById(R.id.btnDone);
        doneButton.setOnClickListener(v -> {
            // The 100 must match the check in onRequestPermissionsResult, which ignores any other
            // request code.
            ActivityCompat.requestPermissions(this, permissions, 100);
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 100) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            ArrayList<String> granedPermissions = new ArrayList<>();

            // Anything other than PERMISSION_DENIED counts as granted; for example CAMERA and
            // READ_CONTACTS answered GRANTED and DENIED yield the lists [CAMERA] and
            // [READ_CONTACTS].
            for (int i = 0; i < permissions.length; i++) {
                if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permissions[i]);
                } else {
                    granedPermissions.add(permissions[i]);
                }
            }

            // The launching intent is reused, so its "permission" extra is overwritten with the
            // granted list only, and the caller finds the refused ones under "denied_permission".
            Intent intent = getIntent();
            intent.putExtra("permission", granedPermissions.toArray(new String[granedPermissions.size()]));
            intent.putExtra("denied_permission", deniedPermissions.toArray(new String[deniedPermissions.size()]));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
