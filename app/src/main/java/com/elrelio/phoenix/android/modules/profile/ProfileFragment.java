/*
 * Base class for the profile tab pages. It draws a page's content at most once per update request,
 * and only when the presenter reports that both the profile and the resume are ready. Dagger
 * injects the presenter in onActivityCreated. Three triggers call update: onResume, a visibility
 * hint that turns true while the fragment is resumed, and updateRequested. update checks the
 * mUpdated flag and both readiness calls before it calls the subclass's updatePage. Results from
 * screens this fragment started make the hosting ProfileActivity reload.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class ProfileFragment extends BaseFragment {

    /**
     * Null until onActivityCreated runs injection, which is why updateRequested checks it before
     * calling update.
     */
    @Inject
    public ProfileContract.Presenter mPresenter;

    /**
     * Becomes true once updatePage has run and blocks every later redraw until updateRequested or
     * onCreate sets it back to false.
     */
    public boolean mUpdated;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after super, and the lifecycle runs it before onResume, so
        // update can use mPresenter there without a null check.
        AndroidSupportInjection.inject(this);
    }

    /**
     * The flag is cleared before the visibility check. A page that is hidden now still redraws
     * later: for example, a hidden page gets updateRequested, so the flag goes false and nothing
     * is drawn, then setUserVisibleHint(true) while resumed calls update and the page is drawn.
     */
    public void updateRequested() {
        mUpdated = false;
        if (   mPresenter != null
            && getUserVisibleHint()) {
            update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpdated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change, for hiding as well as showing, and before the update check.
        onPageAppeared();
        // Hints can arrive before the fragment is resumed, possibly before injection. The
        // isResumed guard leaves those cases to onResume.
        if (   isResumed()
            && isVisibleToUser) {
            update();
        }
    }

    private void update() {
        // If either readiness call returns false, mUpdated stays false, so the next trigger tries
        // again.
        if (   !mUpdated
            && mPresenter.isProfileReady()
            && mPresenter.isResumeReady()) {
            updatePage();
            // Set only after updatePage returns. If updatePage throws, the flag stays false.
            mUpdated = true;
        }
    }

    public abstract void updatePage();

    public abstract void onPageAppeared();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            // Every reload branch casts the host to ProfileActivity, so this fragment must sit in
            // a ProfileActivity or the cast throws ClassCastException.
            if (requestCode == ProfileContract.CREATE_HOBBIES_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else if (requestCode == ProfileContract.CREATE_SKILL_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else if (requestCode == ProfileContract.CREATE_LANGUAGE_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else if (requestCode == ProfileContract.CREATE_EXPERIENCE_REQUEST) {
                // Create and display screens also reload on BaseActivity.RESULT_DELETE, not only on
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK || resultCode == BaseActivity.RESULT_DELETE) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else if (requestCode == ProfileContract.MODIFY_EXPERIENCE_REQUEST) {
                if (resultCode == Activity.RESULT_OK || resultCode == BaseActivity.RESULT_DELETE) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else if (requestCode == ProfileContract.CREATE_EDUCATION_REQUEST) {
                if (resultCode == Activity.RESULT_OK || resultCode == BaseActivity.RESULT_DELETE) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else if (requestCode == ProfileContract.MODIFY_EDUCATION_REQUEST) {
                if (resultCode == Activity.RESULT_OK || resultCode == BaseActivity.RESULT_DELETE) {
                    ((ProfileActivity) getActivity()).reload(false);
                }
            } else {
                // Codes not listed here, including the main information editor's, go to
                // the base handling.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
