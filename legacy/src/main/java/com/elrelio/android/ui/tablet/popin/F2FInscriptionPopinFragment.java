/*
 * Builds a three-button dialog around a face-to-face bean passed through the fragment arguments.
 * newInstance stores the bean under "extra_f2f_bean", and onCreateDialog reads it back, so the
 * bean is still there when the dialog is recreated. The candidate and recruiter buttons each pass
 * the bean and the same analytics context to LaunchScreens, and cancel simply closes the dialog.
 */
package com.elrelio.android.ui.tablet.popin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;

/**
 * Shown when a member not registered to a face-to-face event asks for its registered members or
 * open positions: these are for registered members, so the dialog offers the two registration
 * forms, as a candidate or as a recruiter.
 */
public class F2FInscriptionPopinFragment extends DialogFragment {

    /**
     * Passed unchanged with both registration launches.
     */
    private static final String ANALYTICS_CONTEXT = "f2f_inscription_popin";

    public static F2FInscriptionPopinFragment newInstance(FaceToFaceBean faceToFaceBean) {
        final F2FInscriptionPopinFragment f = new F2FInscriptionPopinFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_f2f_bean", faceToFaceBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes the fragment came from newInstance; without arguments, getArguments() returns
        // null and this line throws.
        final FaceToFaceBean faceToFaceBean = getArguments().getParcelable("extra_f2f_bean");
        // AlertDialog buttons close the dialog after their listener runs, so each launch also
        // dismisses this popin.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.f2f_inscription_popin_message)
                .setPositiveButton(R.string.f2f_inscription_popin_candidate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LaunchScreens.f2fRegistrationFormCandidate(getActivity(), faceToFaceBean, ANALYTICS_CONTEXT);
                    }
                })
                .setNeutralButton(R.string.f2f_inscription_popin_recruiter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LaunchScreens.f2fRegistrationFormRecruiter(getActivity(), faceToFaceBean, ANALYTICS_CONTEXT);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
