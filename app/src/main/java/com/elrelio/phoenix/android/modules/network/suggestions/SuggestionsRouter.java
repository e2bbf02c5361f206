/*
 * Opens other screens from the suggestions view. Each method builds an explicit Intent for one
 * activity and starts it from the activity that BaseRouter's getActivity returns for the view.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;

public class SuggestionsRouter
  extends BaseRouter
  implements SuggestionsContract.Router
{
  @Override
  public void showProfile(SuggestionsContract.View view, String profileId)
  {
    Intent intent = new Intent(getActivity(view), ProfileActivity.class);
    // The profile id travels under the key "id", so the receiving screen finds it only under that
    // exact key.
    intent.putExtra("id", profileId);
    getActivity(view).startActivity(intent);
    // overridePendingTransition takes effect only right after startActivity, so it must stay after
    // that call. Of the three navigations, only the profile screen gets this custom enter and
    // leave animation.
    getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
  }
  
  @Override
  public void goToDcr(SuggestionsContract.View view)
  {
    Intent intent = new Intent(getActivity(view), DcrActivity.class);
    getActivity(view).startActivity(intent);
  }
  
  @Override
  public void goToGlobalSearch(SuggestionsContract.View view)
  {
    Intent intent = new Intent(getActivity(view), GlobalSearchActivity.class);
    getActivity(view).startActivity(intent);
  }
}
