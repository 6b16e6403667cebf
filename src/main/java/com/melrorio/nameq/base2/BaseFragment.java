/*
 * Mirrors BaseActivity's toast handling and slide transitions for fragments, setting each
 * transition on the host activity after the start.
 */
package com.melrorio.nameq.base2;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melrorio.nameq.R;

public class BaseFragment extends Fragment {

    Toast toast;

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showToast(String str) {
        toast = Toast.makeText(getContext(), str, Toast.LENGTH_SHORT);
        toast.show();

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // getActivity() is null once the fragment is detached, so call this only while it is
        // attached.
        getActivity().overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
    }

    public void startActivityNoAnimation(Intent intent) {
        super.startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }
}
