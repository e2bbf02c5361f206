/*
 * Binds newsfeed items to row views that are already inflated, using only static methods and
 * constants, so no state is shared between calls. Each fill method finds child views by id, sets
 * their text, images and visibility, and wires click listeners that forward to a Presenter. Each
 * per-type entry point (fillArticle, fillMemberStatus, fillCompanyJobOffer and the rest) first
 * calls fillFooter on the outer item. When that item is a "news" share, it then draws the sharer's
 * strip with fillSharedHeader and carries on with the inner publication. Next comes a header
 * (standard, member or company) and the body for that type. Expanding long text and the playing
 * like animation are reported to the host through NewsfeedPublicationView, and the host passes the
 * expansion flag back on the next bind.
 */
package com.elrelio.phoenix.android.utils;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.news.ArticleBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.utils.links.LinkPresenter;
import com.elrelio.phoenix.android.utils.links.ElrelioLinkMovementMethod;
import com.elrelio.phoenix.android.utils.tasks.GetImageRatioTask;
import com.elrelio.phoenix.android.widget.ReportMemberDialogFragment;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NewsfeedPublicationDisplayer {
    /**
     * Serves as a line cap high enough to show a status in full. fillPublication sets it before
     * measuring so getLineCount counts every line of the text, and readMore sets it again when the
     * user expands.
     */
    public static final int NB_LINE_ABSOLUTE_MAX = 999;
    /**
     * Collapsed line limit for a publication's text when no image is visible; text with more lines
     * than this gets a read-more toggle.
     */
    public static final int NB_LINE_MAX_PUBLICATION = 10;
    /**
     * Collapsed line limit used instead of NB_LINE_MAX_PUBLICATION when the image view is visible
     * in the same row.
     */
    public static final int NB_LINE_MAX_PUBLICATION_IMAGE = 7;
    public static final String TAG  = "NewsfeedPublicationDisplayer";
    /**
     * Applied through Math.max as a lower bound wherever an image's aspect ratio is set, and used
     * as the fixed ratio for failed image or video previews. For example a ratio of 1.2 becomes
     * 1.7857, while 2.0 is kept.
     */
    public static final float MAX_AR = 1.7857f;

    /**
     * Receives the user actions raised by the bound rows. It extends the report dialog's presenter
     * so reportUser can hand the same object to ReportMemberDialogFragment. setLinkTextView also
     * casts it to LinkPresenter, so a presenter passed there must implement that interface as
     * well, or the cast throws ClassCastException.
     */
    public interface Presenter extends ReportMemberDialogFragment.ReportDialogPresenter {
        void reportUser(String memberId, String reason);

        void askSuggestedContact(String contactId);

        void goToProfile(String userId);
        void goToCompany(String companyId);
        void goToProfileSkills(String userId);
        void goToJobOffer(String jobOfferId);
        void goToReview(String reviewId, String companyId);
        void goToCompanyReview(String companyId);

        /**
         * Called from the footer's like icon just before the count is redrawn. The footer then
         * reads getLikes, and on later taps isLiked, back from this same bean, so any change the
         * implementation makes to the bean during this call shows at once.
         */
        void like(StandardNewsBean publicationBean);

        void confirmSkill(PublicationBean publicationBean);

        void unlike(StandardNewsBean publicationBean);

        void showLikes(String publicationId);

        void preparePublicationDeletion(String publicationId);

        /**
         * fillFooter passes the inner publication's id and the sharing item's id when the item is
         * a "news" share. Otherwise it passes the item's own id and null.
         */
        void share(String objectId, String publicationId);

        void openImage(String objectUrl);

        void openLink(String objectLink);

        void openPublication(String publicationId);

        /**
         * Asked once when the confirm button's label is chosen and again on each click, where a
         * true answer makes the click do nothing.
         */
        boolean userHasRecommendedSkill(SkillBean object);
    }

    /**
     * Host callbacks that receive per-row state from the binders: expansion keyed by the id given
     * to fillPublication, and the like animation that has started playing.
     */
    public interface NewsfeedPublicationView {
        /**
         * Called by readMore with the id that was passed to fillPublication. fillPublication draws
         * expanded text only when its isExpended argument is true, so the host has to feed this
         * state back on the next bind.
         */
        void setExpended(String newsfeedId);
        void notifyItemChanged(NewsBean newsBean);

        void setUnexpended(String newsfeedId);

        /**
         * Called from the like animation's start callback in fillFooter, with the view whose
         * animation began.
         */
        void setRunningAnimation(LottieAnimationView like_animation);
    }
    /**
     * Draws the like, comment and share bar of a standard item and wires its buttons. The like
     * icon decides between like and unlike from the bean's isLiked at click time, so repeated taps
     * alternate. Comments appear only when isCommentable allows them. The ids used for sharing are
     * fixed at bind time. A null object type is logged and hides the whole footer, but the
     * listeners are still attached.
     */
    public static void fillFooter(final View view, final StandardNewsBean newsBean,
                                   final NewsfeedPublicationView newsfeedPublicationView,
                                   final Presenter presenter) {
        final Context context = view.getContext();

        final TextView likesTextView = view.findViewById(R.id.likes);
        final TextView commentsTextView = view.findViewById(R.id.comments);
        final ImageView likeImageView = view.findViewById(R.id.like);
        final ImageView commentImageView = view.findViewById(R.id.comment);
        final ImageView shareImageView = view.findViewById(R.id.share);
        final LottieAnimationView likeAnimation = view.findViewById(R.id.like_animation);
        final View footerView = view.findViewById(R.id.footer);

        // Made visible first because the null-object-type branch below hides the footer, and this
        // view may have been bound to such an item before.
        footerView.setVisibility(View.VISIBLE);

        // Listeners from an earlier bind are removed first, so a recycled row keeps only one. It
        // reports the animation view and resets the icon.
        likeAnimation.removeAllAnimatorListeners();
        likeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                newsfeedPublicationView.setRunningAnimation(likeAnimation);
            }

            // The liked icon is swapped in only when the animation finishes, so the animation
            // plays over the old icon.
            @Override
            public void onAnimationEnd(Animator animation) {
                likeImageView.setImageResource(R.drawable.ic_liked);
                likeAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel, which the unlike path triggers, only hides the overlay; the unlike
                // path resets the icon itself.
                likeAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Both the icon and the count text open the publication. refreshComments then sets the
        // count's visibility and hides it when there are no comments.
        if (isCommentable(newsBean)) {
            commentImageView.setVisibility(View.VISIBLE);
            commentImageView.setOnClickListener(aView ->
                    presenter.openPublication(newsBean.getId())
            );
            commentsTextView.setOnClickListener(aView ->
                    presenter.openPublication(newsBean.getId())
            );
            refreshComments(context, commentsTextView, newsBean.getComments());
        } else {
            commentImageView.setVisibility(View.GONE);
            commentsTextView.setVisibility(View.GONE);
        }

        // The like count is shown only when positive, as refreshLikes decides.
        refreshLikes(context, likesTextView, newsBean.getLikes());

        // The icon reflects the state at bind time; the click handler below checks isLiked again
        // on every tap.
        if (newsBean.isLiked()) {
            likeImageView.setImageResource(R.drawable.ic_liked);
        } else {
            likeImageView.setImageResource(R.drawable.ic_like);
        }
        likeImageView.setOnClickListener(aView ->{
            Vibration.vibrate(context);

            // Like path: call the presenter, read the count back from the bean, then show and play
            // the overlay, whose end listener sets the liked icon. Unlike path: call the
            // presenter, read the count back, cancel any playing overlay and restore the plain
            // icon at once.
            if (!newsBean.isLiked()) {
                presenter.like(newsBean);
                refreshLikes(context, likesTextView, newsBean.getLikes());
                likeAnimation.setVisibility(View.VISIBLE);
                likeAnimation.playAnimation();
            } else {
                presenter.unlike(newsBean);
                refreshLikes(context, likesTextView, newsBean.getLikes());
                likeAnimation.setVisibility(View.GONE);
                likeAnimation.cancelAnimation();
                likeImageView.setImageResource(R.drawable.ic_like);
            }
        });
        likesTextView.setOnClickListener(aView ->
                presenter.showLikes(newsBean.getId())
        );
        // By default the item itself is shared with no publication id. For a "news" item the inner
        // publication is the object to share and the item's own id is sent as the publication id;
        // for example an item N that wraps publication P sends (P, N). The cast assumes every
        // "news" item is a PublicationBean.
        String objectId = newsBean.getId();
        String publicationId = null;
        if (newsBean.getObjectType() != null) {
            if (newsBean.getObjectType().equals("news")) {
                objectId = ((PublicationBean)newsBean).getObjectPublication().getId();
                publicationId = newsBean.getId();
            }
        } else {
            // A fresh exception is passed so the log carries a stack trace. The footer is hidden,
            // but the share listener below is still attached with the item's own id.
            new Logger().error(TAG, "Null object type for id " + newsBean.getId(), new Exception("Null object type for id " + newsBean.getId()));
            footerView.setVisibility(View.GONE);
        }
        final String shareObjectId = objectId;
        final String sharedPublicationId = publicationId;
        // A new popup is built on every tap and anchored to the share icon, shifted 280dp toward
        // the start and 5dp down. If the inflater service is unavailable, the tap does nothing.
        shareImageView.setOnClickListener(aView -> {
                final PopupWindow popupWindow = new PopupWindow(context);

                final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if ( layoutInflater != null) {
                    final View popUpView = View.inflate(context, R.layout.popup_menu_newsfeed_share, null);
                    popUpView.setElevation(5.0f);
                    popupWindow.setFocusable(true);
                    // Because the popup is focusable, has a background and accepts outside
                    // touches, a touch outside it dismisses it.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setContentView(popUpView);
                    popupWindow.setElevation(5.0f);

                    popupWindow.showAsDropDown(shareImageView, ViewUtils.getPixelFromDp(-280), ViewUtils.getPixelFromDp(5), Gravity.TOP | Gravity.END);

                    final TextView shareNoComment = popUpView.findViewById(R.id.share_no_comment);

                    // Sharing without a comment forwards the ids captured at bind time and then
                    // closes the popup.
                    shareNoComment.setOnClickListener(item ->{
                            presenter.share(shareObjectId, sharedPublicationId);
                            popupWindow.dismiss();
                    });
                }
            }
        );
    }

    /**
     * Reviews, and shares of reviews, cannot be commented on. An item with a null object type is
     * not commentable, and a "news" item must be a PublicationBean whose shared object has a type.
     */
    public static boolean isCommentable(StandardNewsBean newsBean) {
        if (newsBean.getObjectType() == null || newsBean.getObjectType().equals("review") ) {
            return false;
        }
        if (newsBean.getObjectType().equals("news") && ((PublicationBean)newsBean ).getObjectPublication().getObjectType().equals("review") ) {
            return false;
        }
        return true;
    }

    /**
     * Selects the plural form and fills the count with the same number. A count of zero or less
     * hides the view instead of showing a zero label.
     */
    public static void refreshComments(Context context, TextView commentsTextView, int comments) {
        if ( comments > 0 ) {
            commentsTextView.setVisibility(View.VISIBLE);
            commentsTextView.setText(context.getResources().getQuantityString(R.plurals.newsfeed_comments_label, comments, comments));
        } else {
            commentsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same rule as refreshComments to likes. fillFooter calls it again after every
     * like or unlike, so the label follows the count stored in the bean.
     */
    public static void refreshLikes(Context context, TextView likesTextView, int likes) {
        if ( likes > 0 ) {
            likesTextView.setVisibility(View.VISIBLE);
            likesTextView.setText(context.getResources().getQuantityString(R.plurals.newsfeed_likes_label, likes, likes));
        } else {
            likesTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the type icon, the time and a localized title for publications and articles. The title
     * is chosen by object type, verb and whether the viewer owns the publication. Then one part of
     * it is set in the semi-bold face: the whole title for a "notify" item, the actor's name for
     * someone else's item, and the "you" string for the viewer's own. Tapping any view of the
     * header group opens the actor's profile or company page.
     */
    public static void fillStandardHeader(final View view, final StandardNewsBean newsBean, final Presenter presenter) {
        final Context context = view.getContext();

        // The font is loaded from assets on every call; fillSharedHeader, setLinkTextView and
        // several fill methods load the same file each time they run.
        final Typeface sourceSansProBold        = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        final ImageView typeImageView           = view.findViewById(R.id.icon);
        final TextView titleTextView            = view.findViewById(R.id.title);
        final TextView timeTextView             = view.findViewById(R.id.time);
        final Group headerGroup                 = view.findViewById(R.id.header_group);

        boolean boldWholeTitle = false;
        String title = null;
        String actorName = null;

        // isTimed calls equals on the object type, so the bean must have one at this point.
        // Reviews are drawn without a time.
        if (isTimed(newsBean)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(context.getString(R.string.newsfeed_publication_ago,
                    DurationUtils.convertTimeStampToDay(context, newsBean.getDate())));
        } else {
            timeTextView.setVisibility(View.GONE);
        }

        if (newsBean instanceof PublicationBean)  {
            final PublicationBean publication = (PublicationBean) newsBean;
            // Only "member" and "company" actors get a name and a header click target. Any other
            // actor type leaves actorName null and adds no listener.
            if (publication.getActorType().equals("member")) {
                actorName = publication.getActorMember().getFullName();

                setGroupOnClickListener(view, headerGroup, aView ->
                        presenter.goToProfile(publication.getActorMember().getUuid())
                );
            } else if (publication.getActorType().equals("company")) {
                actorName = publication.getActorCompany().getName();

                setGroupOnClickListener(view, headerGroup, aView ->
                        presenter.goToCompany(publication.getActorCompany().getUuid())
                );
            }

            // A job offer is detected by object type before any verb is checked, so its title
            // never depends on the verb. The other titles are chosen by verb, and the new-job
            // title needs both the verb "add" and the object type "position". A verb that matches
            // none of these leaves title null and does not change the icon.
            if (publication.getObjectType().equals("job_offer")) {
                typeImageView.setImageResource(R.drawable.ic_job_offer);
                if (publication.isOwner()) {
                    title = context.getString(R.string.newsfeed_self_job_offer_publication_title_label);
                } else {
                    title = context.getString(R.string.newsfeed_job_offer_publication_title_label, actorName);
                }
            } else {
                if (publication.getVerb().equals("celebrate")) {
                    typeImageView.setImageResource(R.drawable.ic_birthday);
                    if (publication.isOwner()) {
                        title = context.getString(R.string.newsfeed_self_celebration_publication_title_label);
                    } else {
                        title = context.getString(R.string.newsfeed_celebration_publication_title_label, actorName);
                    }
                } else if (publication.getVerb().equals("add") && publication.getObjectType().equals("position")) {
                    typeImageView.setImageResource(R.drawable.ic_new_job);
                    if (publication.isOwner()) {
                        title = context.getString(R.string.newsfeed_self_new_job_publication_title_label);
                    } else {
                        title = context.getString(R.string.newsfeed_new_job_publication_title_label, actorName);
                    }
                } else if (publication.getVerb().equals("connect_to")) {
                    // NEW_CONTACT
                    typeImageView.setImageResource(R.drawable.ic_new_contact);
                    if (publication.isOwner()) {
                        title = context.getString(R.string.newsfeed_self_new_contact_publication_title_label);
                    } else {
                        title = context.getString(R.string.newsfeed_new_contact_publication_title_label, actorName);
                    }
                } else if (publication.getVerb().equals("notify")) {
                    // The "notify" title names no actor and is bolded as a whole below, whatever
                    // the owner flag says.
                    typeImageView.setImageResource(R.drawable.ic_announce);
                    title = context.getString(R.string.newsfeed_new_review);
                    boldWholeTitle = true;
                }
            }

        } else if (newsBean instanceof ArticleBean) {
            // Articles set their title and font here; none of the span branches below applies to
            // them, since they are neither notify items nor PublicationBeans.
            typeImageView.setImageResource(R.drawable.ic_article);
            title = context.getString(R.string.newsfeed_article_title_label);

            titleTextView.setText(title);
            titleTextView.setTypeface(sourceSansProBold);
        }


        // Each span covers only the first match found by indexOf. So the localized title must
        // contain the actor name, or for the owner the "you" string, exactly as given: a missing
        // match returns -1 and setSpan throws. For example, the title "Ann has a new job" with
        // actorName "Ann" bolds characters 0 to 3.
        if (boldWholeTitle) {
            if (title != null) {
                final Spannable titleSpan = new SpannableStringBuilder(title);
                titleSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), 0, title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTextView.setText(titleSpan);
            }
        }
        else if (newsBean instanceof PublicationBean && !((PublicationBean) newsBean).isOwner()) {
            // If either title or actorName is null, the title view is not updated by this method.
            if (title != null && actorName != null) {
                final Spannable titleSpan = new SpannableStringBuilder(title);
                titleSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), title.indexOf(actorName),
                        title.indexOf(actorName) + actorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTextView.setText(titleSpan);
            }
        } else if (newsBean instanceof PublicationBean && ((PublicationBean) newsBean).isOwner()) {
            if (title != null) {
                final String youString = context.getString(R.string.newsfeed_you);

                final Spannable titleSpan = new SpannableStringBuilder(title);
                titleSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), title.indexOf(youString),
                        title.indexOf(youString) + youString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTextView.setText(titleSpan);
            }
        }
    }

    /**
     * Reviews are the only type drawn without a time. The object type must not be null, because
     * equals is called on it.
     */
    public static boolean isTimed(StandardNewsBean newsBean) {
        if (newsBean.getObjectType().equals("review")) {
            return false;
        }
        return true;
    }

    /**
     * Draws the strip shown above a shared publication: the sharer's name in bold inside a
     * localized label, the share time, and for the sharer a menu to delete the share. The sharer
     * is always read through getActorMember. The delete action uses the sharing item's id, not the
     * inner publication's.
     */
    public static void fillSharedHeader(final View view, final PublicationBean publication, final Presenter presenter) {
        final Context context = view.getContext();

        final Typeface sourceSansProBold        = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        final Group sharedGroup                 = view.findViewById(R.id.shared_group);
        final TextView sharedTimeTextView       = view.findViewById(R.id.shared_time);
        final TextView sharedTitleTextView      = view.findViewById(R.id.shared_title);

        final ImageView shareMenuImageView      = view.findViewById(R.id.share_menu);

        // Made visible here because the per-type fill methods hide this group for items that are
        // not shares.
        sharedGroup.setVisibility(View.VISIBLE);

        final UserBean sharedActor = publication.getActorMember();

        setGroupOnClickListener(view, sharedGroup, aView ->
                presenter.goToProfile(publication.getActorMember().getUuid())
        );

        // As in the standard header, the label must contain the name exactly for the span indexes
        // to be valid; for example "Ann shared" with "Ann" bolds characters 0 to 3.
        final String actorName = sharedActor.getFullName();
        final String titleString = context.getString(R.string.newsfeed_shared_label, actorName);

        final Spannable titleSpan = new SpannableStringBuilder(titleString);
        titleSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), titleString.indexOf(actorName),
                titleString.indexOf(actorName) + actorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sharedTitleTextView.setText(titleSpan);
        sharedTimeTextView.setText(context.getString(R.string.newsfeed_publication_ago,
                DurationUtils.convertTimeStampToDay(context, publication.getDate())));

        // Only the owner of the share gets the menu, whose one action is deletion. The popup is
        // placed 300dp toward the start and 5dp below the menu icon.
        if (publication.isOwner()) {
            shareMenuImageView.setVisibility(View.VISIBLE);
            shareMenuImageView.setOnClickListener(aView -> {
                final PopupWindow popupWindow = new PopupWindow(context);

                final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if ( layoutInflater != null) {
                    final View popUpView = View.inflate(context, R.layout.popup_menu_newsfeed_member_share, null);
                    popUpView.setElevation(5.0f);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setContentView(popUpView);
                    popupWindow.setElevation(5.0f);
                    popupWindow.showAsDropDown(shareMenuImageView, ViewUtils.getPixelFromDp(-300), ViewUtils.getPixelFromDp(5), Gravity.TOP | Gravity.END);


                    final TextView deleteTextView = popUpView.findViewById(R.id.delete);

                    deleteTextView.setOnClickListener(item -> {
                        presenter.preparePublicationDeletion(publication.getId());
                        popupWindow.dismiss();
                    });

                }
            });
        }
        else {
            shareMenuImageView.setVisibility(View.GONE);
        }
    }

    /**
     * A ConstraintLayout Group does not pass clicks on to the views it lists, so the listener is
     * set on each referenced id that is found under the given root. Ids not found under that root
     * are skipped, and the group itself gets no listener.
     */
    public static void setGroupOnClickListener(View view, Group group, View.OnClickListener onClickListener) {
        final int[] shareViewIds = group.getReferencedIds();
        for (int id : shareViewIds) {
            View foundView = view.findViewById(id);
            if (foundView != null) {
                foundView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Fills an article body with its source name, description, title and image, and makes the
     * whole row open the article's link.
     */
    public static void fillNews(final View view, final ArticleBean articleBean, final Presenter presenter) {
        final Context context = view.getContext();

        final TextView statusTextView           = view.findViewById(R.id.status);
        final SimpleDraweeView imageSimpleDraweeView     = view.findViewById(R.id.image);
        final TextView linkTitleTextView        = view.findViewById(R.id.link_title);


        final String link = articleBean.getImage();
        final float aspectRatio = articleBean.getAspectRatio();
        final TextView sourceTextView           = view.findViewById(R.id.source);
        sourceTextView.setText(articleBean.getSourceName());

        statusTextView.setText(articleBean.getDescription());
        linkTitleTextView.setText(articleBean.getTitle());

        view.setOnClickListener(aView -> {
            presenter.openLink(articleBean.getLink());
        });

        // A known positive ratio is applied at once. Otherwise GetImageRatioTask is asked for the
        // ratio of the image at the same URI, and the result is posted through a Handler bound to
        // the calling thread's looper, so the view is updated on that thread. In both cases the
        // ratio is floored at MAX_AR.
        imageSimpleDraweeView.setImageURI(Uri.parse(link));
        if (aspectRatio > 0) {
            imageSimpleDraweeView.setAspectRatio(Math.max(aspectRatio, MAX_AR));
        } else {
            final Handler handler = new Handler();
            new GetImageRatioTask(context.getContentResolver(), ar -> handler.post(() -> {
                // If in error, we don't hide the view, it will display anyway
                imageSimpleDraweeView.setAspectRatio(Math.max(ar, MAX_AR));
            })).execute(Uri.parse(link));
        }
    }

    /**
     * Draws a member's author header: name, optional headline, time and avatar, each of which
     * opens the member's profile, plus an optional overflow menu. In the menu, "report" is shown
     * to anyone but the owner and "delete" only to the owner, so exactly one of the two is
     * visible. The binders pass showMenu false for the inner publication of a share, which leaves
     * the sharer's menu from fillSharedHeader as the only one.
     */
    public static void fillMemberHeader(final View view, final UserBean user, final boolean owner, final long date, final String publicationId, boolean showMenu, final Presenter presenter, FragmentManager fragmentManager) {
        final Context context = view.getContext();

        final TextView nameTextView = view.findViewById(R.id.name);
        final TextView headlineTextView = view.findViewById(R.id.headline);
        final TextView timeTextView = view.findViewById(R.id.time);
        final SimpleDraweeView profileSimpleDraweeView   = view.findViewById(R.id.profile_picture);
        final ImageView menuImageView = view.findViewById(R.id.menu);

        nameTextView.setText(user.getFullName());
        nameTextView.setOnClickListener(aView ->
                presenter.goToProfile(user.getUuid())
        );
        // Null and empty headlines are treated the same way and hide the line.
        if (user.getHeadline() != null && !user.getHeadline().isEmpty()) {
            headlineTextView.setVisibility(View.VISIBLE);
            headlineTextView.setText(user.getHeadline());
            headlineTextView.setOnClickListener(aView ->
                    presenter.goToProfile(user.getUuid())
            );
        }
        else {
            headlineTextView.setVisibility(View.GONE);
        }
        timeTextView.setText(context.getString(R.string.newsfeed_publication_ago,
                DurationUtils.convertTimeStampToDay(context, date)));
        timeTextView.setOnClickListener(aView ->
                presenter.goToProfile(user.getUuid())
        );

        profileSimpleDraweeView.setImageURI(Uri.parse(user.getAvatarUrl()));
        profileSimpleDraweeView.setOnClickListener(aView ->
                presenter.goToProfile(user.getUuid())
        );

        if (showMenu) {
            menuImageView.setVisibility(View.VISIBLE);
            menuImageView.setOnClickListener(aView -> {
                final PopupWindow popupWindow = new PopupWindow(context);

                final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if ( layoutInflater != null) {
                    final View popUpView = View.inflate(context, R.layout.popup_menu_newsfeed_member, null);
                    popUpView.setElevation(5.0f);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setContentView(popUpView);
                    popupWindow.setElevation(5.0f);
                    // The popup is anchored to the menu icon, 300dp toward the start and 5dp below
                    // it, and it is built again on every tap.
                    popupWindow.showAsDropDown(menuImageView, ViewUtils.getPixelFromDp(-300), ViewUtils.getPixelFromDp(5), Gravity.TOP | Gravity.END);


                    final TextView reportTextView = popUpView.findViewById(R.id.report);
                    if (!owner) {
                        reportTextView.setVisibility(View.VISIBLE);
                        reportTextView.setOnClickListener(item -> {
                            // Reporting opens the report dialog through reportUser before the
                            // popup is dismissed.
                            reportUser(user.getUuid(), presenter, fragmentManager);

                            popupWindow.dismiss();
                        });
                    } else {
                        reportTextView.setVisibility(View.GONE);
                    }

                    final TextView deleteTextView = popUpView.findViewById(R.id.delete);

                    if (owner) {
                        deleteTextView.setVisibility(View.VISIBLE);
                        deleteTextView.setOnClickListener(item -> {
                            // Deletion uses the publicationId argument, which the PublicationBean
                            // overload takes from the same bean as the rest of the header data.
                            presenter.preparePublicationDeletion(publicationId);
                            popupWindow.dismiss();
                        });
                    }
                    else {
                        deleteTextView.setVisibility(View.GONE);
                    }

                }
            });
        }
        else {
            menuImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the actor, owner flag, date and id from one publication, so the header and its delete
     * action describe the same bean.
     */
    public static void fillMemberHeader(final View view, final PublicationBean publication, boolean showMenu, final Presenter presenter, FragmentManager fragmentManager) {
        UserBean user = publication.getActorMember();

        final String publicationId = publication.getId();
        final boolean owner = publication.isOwner();
        final long date = publication.getDate();

        fillMemberHeader(view, user, owner, date, publicationId, showMenu, presenter, fragmentManager);
    }

    /**
     * Shows a new report dialog for one member, giving it the presenter that receives the report
     * and the member id. A new dialog instance is created on every call.
     */
    public static void reportUser(String memberId, Presenter presenter, FragmentManager fragmentManager) {
        ReportMemberDialogFragment dialogFragment = new ReportMemberDialogFragment();
        dialogFragment.setPresenter(presenter);
        dialogFragment.setMemberId(memberId);

        dialogFragment.show(fragmentManager, dialogFragment.getTag());
    }

    /**
     * Fills the body of a status publication by object type: plain text, an image with an optional
     * linkified caption, a link preview, or a video preview. It then sizes the preview image. If
     * the status text is visible, text longer than 10 lines, or 7 when an image shows, is cut and
     * given a read-more toggle. The expansion state is keyed by the publicationId argument, not by
     * the displayed bean's id, so a shared publication is expanded per feed item.
     */
    public static void fillPublication(View view, PublicationBean publication, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter, boolean isExpended, String publicationId) {
        final Context context = view.getContext();
        final Logger logger = new Logger();

        final TextView statusTextView   = view.findViewById(R.id.status);
        final SimpleDraweeView imageSimpleDraweeView       = view.findViewById(R.id.image);
        final TextView readTextView     = view.findViewById(R.id.read);
        final TextView linkTitleTextView = view.findViewById(R.id.link_title);
        final TextView linkStatusTextView = view.findViewById(R.id.link_status);
        final ImageView playIcon = view.findViewById(R.id.play);
        final ImageView placeholderImageView = view.findViewById(R.id.image_placeholder);

        // The placeholder and play icon are hidden on every bind and are shown again only for
        // failed images and for videos.
        placeholderImageView.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        float aspectRatio = 0;
        String link = null;

        // Each case sets the visibility of all four body views, so no case depends on an earlier
        // bind. link and aspectRatio carry what the image step after the switch needs.
        if (publication.getObjectType() != null) {
            switch (publication.getObjectType()) {
                case "status":
                    statusTextView.setVisibility(View.VISIBLE);
                    imageSimpleDraweeView.setVisibility(View.GONE);
                    linkStatusTextView.setVisibility(View.GONE);
                    linkTitleTextView.setVisibility(View.GONE);
                    statusTextView.setText(publication.getObjectStatus());
                    break;
                // An image status shows its caption only when the caption is not empty, and the
                // caption goes through setLinkTextView so URLs in it are bold and clickable.
                case "status_image":
                    if (publication.getObjectStatus() != null && !publication.getObjectStatus().isEmpty()) {
                        linkStatusTextView.setVisibility(View.VISIBLE);
                        setLinkTextView(linkStatusTextView, publication.getObjectStatus(), presenter);
                    } else {
                        linkStatusTextView.setVisibility(View.GONE);
                    }
                    statusTextView.setVisibility(View.GONE);
                    imageSimpleDraweeView.setVisibility(View.VISIBLE);
                    linkTitleTextView.setVisibility(View.GONE);

                    link = publication.getObjectImage();

                    if (link.startsWith("https:http")) {
                        logger.error(TAG, "Bad image url: " + link, new Exception("Bad image url: " + link));
                        link = link.substring(6);
                    }
                    final String finalLink = link;
                    aspectRatio = publication.getObjectImageAR();
                    imageSimpleDraweeView.setOnClickListener(aView -> {
                        presenter.openImage(finalLink);
                    });
                    break;
                // A link preview shows its image only when the link has a non-blank image URL, and
                // tapping the image opens the link's URL. The title and description lines appear
                // only when not blank, and the description uses the plain status view.
                case "status_link":
                    linkStatusTextView.setVisibility(View.VISIBLE);
                    setLinkTextView(linkStatusTextView, publication.getObjectStatus(), presenter);

                    link = publication.getObjectLink().getImage();
                    if (!StringUtils.isBlank(link)) {
                        aspectRatio = publication.getObjectLink().getAspectRatio();
                        imageSimpleDraweeView.setVisibility(View.VISIBLE);
                        imageSimpleDraweeView.setOnClickListener(aView -> {
                            presenter.openLink(publication.getObjectLink().getUrl());
                        });
                    }
                    else {
                        imageSimpleDraweeView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isBlank(publication.getObjectLink().getTitle())) {
                        linkTitleTextView.setVisibility(View.VISIBLE);
                        linkTitleTextView.setText(publication.getObjectLink().getTitle());
                    }
                    else {
                        linkTitleTextView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isBlank(publication.getObjectLink().getDescription())) {
                        statusTextView.setVisibility(View.VISIBLE);
                        statusTextView.setText(publication.getObjectLink().getDescription());
                    }
                    else {
                        statusTextView.setVisibility(View.GONE);
                    }
                    break;
                // A video preview always shows the image and the title, and its caption goes
                // through setLinkTextView into the plain status view. Tapping the image opens the
                // video's URL.
                case "status_video":
                    statusTextView.setVisibility(View.VISIBLE);
                    imageSimpleDraweeView.setVisibility(View.VISIBLE);
                    linkStatusTextView.setVisibility(View.GONE);
                    linkTitleTextView.setVisibility(View.VISIBLE);

                    linkTitleTextView.setText(publication.getObjectVideo().getTitle());
                    setLinkTextView(statusTextView, publication.getObjectStatus(), presenter);

                    link = publication.getObjectVideo().getImage();
                    imageSimpleDraweeView.setOnClickListener(aView -> {
                        presenter.openLink(publication.getObjectVideo().getUrl());
                    });
                    aspectRatio = publication.getObjectVideo().getAspectRatio();
                    break;
                // Any other object type falls back to plain status text, as for "status".
                default:
                    statusTextView.setVisibility(View.VISIBLE);
                    imageSimpleDraweeView.setVisibility(View.GONE);
                    linkStatusTextView.setVisibility(View.GONE);
                    linkTitleTextView.setVisibility(View.GONE);
                    statusTextView.setText(publication.getObjectStatus());

            }
        } else {
            // With no object type, only a localized placeholder text is shown and no image is
            // loaded.
            statusTextView.setVisibility(View.VISIBLE);
            imageSimpleDraweeView.setVisibility(View.GONE);
            linkStatusTextView.setVisibility(View.GONE);
            linkTitleTextView.setVisibility(View.GONE);
            statusTextView.setText(R.string.newsfeed_unknown_element_label);
        }

        // This step runs only when a case above made the image visible, and those cases also set
        // link. A known ratio is floored at MAX_AR; otherwise the ratio is measured
        // asynchronously.
        if (imageSimpleDraweeView.getVisibility() == View.VISIBLE) {
            imageSimpleDraweeView.setImageURI(Uri.parse(link));
            // The play icon is shown for every video, whether or not its ratio is already known.
            if (publication.getObjectType() != null && publication.getObjectType().equals("status_video")) {
                playIcon.setVisibility(View.VISIBLE);
            }
            if (aspectRatio > 0) {
                imageSimpleDraweeView.setAspectRatio(Math.max(aspectRatio, MAX_AR));
            } else {
                final Handler handler = new Handler();
                final GetImageRatioTask task = new GetImageRatioTask(context.getContentResolver(), ar -> handler.post(() -> {
                    // A zero ratio from the task counts as a failure and is handled by type. A
                    // link preview hides its image. A video shows a color resource at MAX_AR. An
                    // image shows a color resource at MAX_AR with the placeholder icon on top.
                    if (ar == 0.0f) {
                        if (publication.getObjectType() != null && publication.getObjectType().equals("status_link")) {
                            imageSimpleDraweeView.setVisibility(View.GONE);
                        } else if (publication.getObjectType() != null && publication.getObjectType().equals("status_video")) {
                            imageSimpleDraweeView.setAspectRatio(MAX_AR);
                            imageSimpleDraweeView.setImageResource(R.color.black_panther);
                        } else if (publication.getObjectType() != null && publication.getObjectType().equals("status_image")) {
                            imageSimpleDraweeView.setAspectRatio(MAX_AR);
                            imageSimpleDraweeView.setImageResource(R.color.hawkeye);
                            placeholderImageView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imageSimpleDraweeView.setAspectRatio(Math.max(ar, MAX_AR));
                    }
                }));
                task.execute(Uri.parse(link));

            }
        }
        // The cap is first raised to NB_LINE_ABSOLUTE_MAX so the text lays out in full. The
        // collapsed case then measures it inside a post, after layout, because getLineCount
        // returns 0 before the view has been laid out.
        if (statusTextView.getVisibility() == View.VISIBLE) {
            statusTextView.setMaxLines(NB_LINE_ABSOLUTE_MAX);

            int maxLines = NB_LINE_MAX_PUBLICATION;
            if (imageSimpleDraweeView.getVisibility() == View.VISIBLE) {
                maxLines = NB_LINE_MAX_PUBLICATION_IMAGE;
            }
            final int finalMaxLines = maxLines;
            // An expanded row keeps the full text and shows read-less straight away without
            // measuring anything.
            if (isExpended) {
                readTextView.setVisibility(View.VISIBLE);
                readTextView.setText(R.string.newsfeed_publication_read_less_button);
                readTextView.setOnClickListener(aView -> readLess(publicationId, statusTextView, readTextView, finalMaxLines, newsfeedPublicationView));
            } else {
                statusTextView.post(() -> {
                    // For example, 12 measured lines with no image are more than 10, so the view
                    // is cut to 10 lines and read-more appears; 8 lines are shown in full with no
                    // toggle.
                    if (statusTextView.getLineCount() > finalMaxLines) {
                        statusTextView.setMaxLines(finalMaxLines);
                        readTextView.setText(R.string.newsfeed_publication_read_more_button);
                        readTextView.setVisibility(View.VISIBLE);
                        readTextView.setOnClickListener(aView -> readMore(publicationId, statusTextView, readTextView, finalMaxLines, newsfeedPublicationView));
                    } else {
                        readTextView.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            readTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the web URLs in a caption clickable with Linkify and sets each URL-like token in the
     * semi-bold face. Tokens come from a separate scan: each starts at the next "http" or "www"
     * and runs to the next space or newline, or to the end of the text. Taps reach the presenter
     * through the movement method, for which the presenter is cast to LinkPresenter.
     */
    public static void setLinkTextView(TextView linkTextView, String string, Presenter presenter) {
        final Context context = linkTextView.getContext();
        final Typeface sourceSansProBold        = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        Spannable linkTextSpan = new SpannableStringBuilder(string);
        Linkify.addLinks(linkTextSpan, Linkify.WEB_URLS);

        int start = positiveMinimum(string.indexOf("http"), string.indexOf("www"));
        while (start >= 0) {

            int end = positiveMinimum(string.indexOf(" ", start), string.indexOf("\n", start));
            if (end == -1) {
                end = string.length();
            }

            linkTextSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = positiveMinimum(string.indexOf("http", end), string.indexOf("www", end));
        }
        linkTextView.setText(linkTextSpan);
        linkTextView.setMovementMethod(ElrelioLinkMovementMethod.getInstance((LinkPresenter) presenter));
    }

    /**
     * Returns the smallest non-negative argument, or -1 when every argument is negative or none is
     * given; indexOf uses -1 for "not found", so this gives the nearest match. For example (12,
     * -1) gives 12, (5, 3) gives 3 and (-1, -1) gives -1. A null argument throws when it is
     * unboxed.
     */
    public static int positiveMinimum(Integer... values) {
        int min = Integer.MAX_VALUE;
        for (int value: values) {
            if (value < 0) {
                value = Integer.MAX_VALUE;
            }
            if (value < min) {
                min = value;
            }
        }
        if (min == Integer.MAX_VALUE) {
            return -1;
        }
        return min;
    }

    /**
     * Raises the line cap, switches the toggle to read-less and records the expansion with the
     * host. readMore and readLess set each other as the toggle's listener, passing on the same id
     * and collapsed limit.
     */
    public static void readMore(String newsfeedId, TextView statusTextView, TextView readTextView, int maxLines, NewsfeedPublicationView newsfeedPublicationView) {
        statusTextView.setMaxLines(NB_LINE_ABSOLUTE_MAX);
        readTextView.setText(R.string.newsfeed_publication_read_less_button);
        readTextView.setOnClickListener(aView -> readLess(newsfeedId, statusTextView, readTextView, maxLines, newsfeedPublicationView));
        newsfeedPublicationView.setExpended(newsfeedId);
    }

    /**
     * Restores the collapsed limit chosen at bind time (10 or 7 lines) and tells the host the item
     * is collapsed.
     */
    public static void readLess(String newsfeedId, TextView statusTextView, TextView readTextView, int maxLines, NewsfeedPublicationView newsfeedPublicationView) {
        statusTextView.setMaxLines(maxLines);
        readTextView.setText(R.string.newsfeed_publication_read_more_button);
        readTextView.setOnClickListener(aView -> readMore(newsfeedId, statusTextView, readTextView, maxLines, newsfeedPublicationView));
        newsfeedPublicationView.setUnexpended(newsfeedId);
    }

    /**
     * Draws a company's author header. The name, time and logo all open the company page, and the
     * company is read from the bean at click time.
     */
    public static void fillCompanyHeader(View view, PublicationBean publication, Presenter presenter) {
        final Context context = view.getContext();

        final TextView companyNameTextView = view.findViewById(R.id.name);
        final TextView timeTextView = view.findViewById(R.id.time);
        final SimpleDraweeView companyLogoSimpleDraweeView   = view.findViewById(R.id.picture);

        companyNameTextView.setText(publication.getActorCompany().getName());
        companyNameTextView.setOnClickListener(v ->
                presenter.goToCompany(publication.getActorCompany().getUuid()));

        timeTextView.setText(context.getString(R.string.newsfeed_publication_ago,
                DurationUtils.convertTimeStampToDay(context, publication.getDate())));
        timeTextView.setOnClickListener(v ->
                presenter.goToCompany(publication.getActorCompany().getUuid()));

        companyLogoSimpleDraweeView.setImageURI(Uri.parse(publication.getActorCompany().getLogoUrl()));
        companyLogoSimpleDraweeView.setOnClickListener(v ->
                presenter.goToCompany(publication.getActorCompany().getUuid()));
    }


    /**
     * Shows the skill carried by a publication, with a confirm button. The label is chosen once at
     * bind time from userHasRecommendedSkill. A click asks again and calls confirmSkill only if
     * the user has not recommended the skill yet. A tap anywhere else on the row opens the actor's
     * skills.
     */
    public static void fillSkill(View view, PublicationBean publicationBean, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        final Context context = view.getContext();

        final Button confirmButton              = view.findViewById(R.id.confirm_button);
        final TextView skillTextView            = view.findViewById(R.id.skill_name);

        SkillBean skillBean = publicationBean.getObjectSkill();

        skillTextView.setText(StringUtils.capitalize(skillBean.getName()));

        // A missing recommendation list is replaced in the bean by an empty ListBean before the
        // presenter sees the skill, so from here on the bean holds an empty list instead of null.
        if (skillBean.getRecommendations() == null) {
            skillBean.setRecommendations(new ListBean<>(0, new ArrayList<>()));
        }
        confirmButton.setText(presenter.userHasRecommendedSkill(skillBean) ? R.string.profile_skills_confirmed_button : R.string.profile_skills_confirm_button);

        confirmButton.setOnClickListener(aView-> {

            if (!presenter.userHasRecommendedSkill(publicationBean.getObjectSkill())) {
                presenter.confirmSkill(publicationBean);
            }
        });

        view.setOnClickListener(aView -> presenter.goToProfileSkills(publicationBean.getActorMember().getUuid()));
    }

    /**
     * Fills a job-offer card with a freshness badge, logo, title, company, location and up to four
     * avatars from the offer's network list, and makes the card open the offer.
     */
    public static void fillJob(View view, JobOfferBean jobBean, Presenter presenter) {
        final Context context = view.getContext();

        final SimpleDraweeView jobImageSimpleDraweeView         = view.findViewById(R.id.job_offer_image);
        final ImageView jobBookmarkImageView            = view.findViewById(R.id.job_offer_bookmark_button);
        final TextView jobTitleTextView                 = view.findViewById(R.id.job_offer_title);
        final View companyLayout                = view.findViewById(R.id.company_layout);
        final TextView jobCompanyTextView               = view.findViewById(R.id.job_offer_company);
        final MaterialRatingBar jobRatingRatingBar = view.findViewById(R.id.job_offer_rating);
        final View locationLayout               = view.findViewById(R.id.location_layout);
        final TextView jobLocationTextView              = view.findViewById(R.id.job_offer_location);
        final TextView jobFreshnessTextView             = view.findViewById(R.id.job_offer_freshness);

        final LinearLayout jobRecommendationsLinearLayout = view.findViewById(R.id.job_offer_recommendations);
        final SimpleDraweeView jobRec1SimpleDraweeView       = view.findViewById(R.id.job_offer_rec_1);
        final SimpleDraweeView jobRec2SimpleDraweeView       = view.findViewById(R.id.job_offer_rec_2);
        final SimpleDraweeView jobRec3SimpleDraweeView       = view.findViewById(R.id.job_offer_rec_3);
        final SimpleDraweeView jobRec4SimpleDraweeView       = view.findViewById(R.id.job_offer_rec_4);
        final TextView jobRecMoreTextView               = view.findViewById(R.id.job_offer_rec_more);


        // Four statuses are known, and each sets the label, color and clock icon together;
        // "ACTIVE" adds the number of days since the start date. A null status hides the badge. An
        // unknown status leaves the text null, which a TextView shows as empty, and the badge
        // stays visible.
        String freshnessTxt = null;
        if (jobBean.getStatus() == null) {
            jobFreshnessTextView.setVisibility(View.GONE);
        } else {
            jobFreshnessTextView.setVisibility(View.VISIBLE);
            switch (jobBean.getStatus()) {
                case "EXPIRED":
                    freshnessTxt = context.getString(R.string.home_jobs_suggestions_status_EXPIRED_label);
                    jobFreshnessTextView.setTextColor(context.getResources().getColor(R.color.mystic));
                    jobFreshnessTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_red, 0, 0, 0);
                    break;
                case "EXPIRES_SOON":
                    freshnessTxt = context.getString(R.string.home_jobs_suggestions_status_EXPIRES_SOON_label);
                    jobFreshnessTextView.setTextColor(context.getResources().getColor(R.color.mystic));
                    jobFreshnessTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_red, 0, 0, 0);
                    break;
                case "NEW":
                    freshnessTxt = context.getString(R.string.home_jobs_suggestions_status_NEW_label);
                    jobFreshnessTextView.setTextColor(context.getResources().getColor(R.color.hulk));
                    jobFreshnessTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_green, 0, 0, 0);
                    break;
                case "ACTIVE":
                    freshnessTxt = context.getString(R.string.home_jobs_suggestions_status_ACTIVE_label_android,
                            DurationUtils.getDaysFromLong(jobBean.getStartDate()));
                    jobFreshnessTextView.setTextColor(context.getResources().getColor(R.color.wolverine));
                    jobFreshnessTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_grey, 0, 0, 0);
                    break;
            }
            jobFreshnessTextView.setText(freshnessTxt);
        }

        jobImageSimpleDraweeView.setImageURI(Uri.parse(jobBean.getCompanyLogoUrl()));
        // In this card the bookmark button is always hidden, and so is the rating bar whenever a
        // company is present.
        jobBookmarkImageView.setVisibility(View.GONE);

        jobTitleTextView.setText(jobBean.getJobTitle());

        if (jobBean.getCompany() != null) {
            companyLayout.setVisibility(View.VISIBLE);
            jobCompanyTextView.setText(jobBean.getCompanyName());
            jobRatingRatingBar.setVisibility(View.GONE);
        } else {
            companyLayout.setVisibility(View.GONE);
        }

        String location = jobBean.getLocationLabel();
        if (location != null && !location.isEmpty()) {
            locationLayout.setVisibility(View.VISIBLE);
            jobLocationTextView.setText(location);
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        // Four slots are filled from positions 0 to 3, and any slot for which
        // getNetworkUserForPosition returns null is hidden. The extra label is shown whenever the
        // network list is not empty.
        if (jobBean.getNetwork() == null || jobBean.getNetwork().getList().size() == 0) {
            jobRecommendationsLinearLayout.setVisibility(View.GONE);
        } else {
            jobRecommendationsLinearLayout.setVisibility(View.VISIBLE);
            UserBean jobUserBean1 = jobBean.getNetworkUserForPosition(0);
            UserBean jobUserBean2 = jobBean.getNetworkUserForPosition(1);
            UserBean jobUserBean3 = jobBean.getNetworkUserForPosition(2);
            UserBean jobUserBean4 = jobBean.getNetworkUserForPosition(3);

            if (jobUserBean1 != null) {
                jobRec1SimpleDraweeView.setVisibility(View.VISIBLE);
                jobRec1SimpleDraweeView.setImageURI(jobUserBean1.getAvatarUrl());
            } else {
                jobRec1SimpleDraweeView.setVisibility(View.GONE);
            }

            if (jobUserBean2 != null) {
                jobRec2SimpleDraweeView.setVisibility(View.VISIBLE);
                jobRec2SimpleDraweeView.setImageURI(jobUserBean2.getAvatarUrl());
            } else {
                jobRec2SimpleDraweeView.setVisibility(View.GONE);
            }

            if (jobUserBean3 != null) {
                jobRec3SimpleDraweeView.setVisibility(View.VISIBLE);
                jobRec3SimpleDraweeView.setImageURI(jobUserBean3.getAvatarUrl());
            } else {
                jobRec3SimpleDraweeView.setVisibility(View.GONE);
            }

            if (jobUserBean4 != null) {
                jobRec4SimpleDraweeView.setVisibility(View.VISIBLE);
                jobRec4SimpleDraweeView.setImageURI(jobUserBean4.getAvatarUrl());
            } else {
                jobRec4SimpleDraweeView.setVisibility(View.GONE);
            }

            jobRecMoreTextView.setVisibility(View.VISIBLE);
            jobRecMoreTextView.setText(context.getString(R.string.bookmarked_job_offer_recommendations_label));
        }

        view.setOnClickListener(aView -> presenter.goToJobOffer(jobBean.getJobId()));
    }

    /**
     * Shows the member carried by a publication, with the layout's accept and cancel controls and
     * separator hidden, and makes the card open that member's profile.
     */
    public static void fillContact(final View view, final PublicationBean publication, final Presenter presenter) {
        final Context context = view.getContext();

        final SimpleDraweeView pictureSimpleDraweeView   = view.findViewById(R.id.profile_picture);
        final TextView nameTextView                         = view.findViewById(R.id.name);
        final TextView functionTextView                     = view.findViewById(R.id.function);
        final TextView commonContactsTextView               = view.findViewById(R.id.common_contacts);
        final ImageButton acceptImageButton                 = view.findViewById(R.id.accept);
        final TextView cancelTextView                       =  view.findViewById(R.id.cancel);
        final Group contactsGroup                 = view.findViewById(R.id.contacts_group);
        view.findViewById(R.id.separator).setVisibility(View.GONE);

        final UserBean suggestedContactBean = publication.getObjectMember();

        acceptImageButton.setVisibility(View.GONE);
        cancelTextView.setVisibility(View.GONE);

        pictureSimpleDraweeView.setImageURI(suggestedContactBean.getAvatarUrl());

        nameTextView.setText(suggestedContactBean.getFullName());

        functionTextView.setText(suggestedContactBean.getHeadline());
        // With a positive number of common contacts, the group shows the plural label. Otherwise
        // the group is hidden, though the zero label is still written into its text view.
        if (suggestedContactBean.getCommonContacts() > 0) {
            contactsGroup.setVisibility(View.VISIBLE);
            commonContactsTextView.setText(context.getResources().getQuantityString(R.plurals.newsfeed_suggestions_common_contacts_number_label,
                    suggestedContactBean.getCommonContacts(), suggestedContactBean.getCommonContacts()));
        } else {
            contactsGroup.setVisibility(View.GONE);
            commonContactsTextView.setText(context.getResources().getString(R.string.network_suggestions_zero_common_contacts_label));
        }

        view.setOnClickListener(aView -> presenter.goToProfile(suggestedContactBean.getUuid()));
    }


    /**
     * Binds an article row. The footer always uses the outer bean. When that bean is a
     * PublicationBean it is treated as a share: its strip is drawn and the inner publication is
     * used as the article, which must be an ArticleBean or the cast throws.
     */
    public static void fillArticle(StandardNewsBean newsBean, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        fillFooter(view, newsBean, newsfeedPublicationView, presenter);
        if (newsBean instanceof PublicationBean) {
            PublicationBean publication = (PublicationBean) newsBean;
            fillSharedHeader(view, publication, presenter);
            newsBean = publication.getObjectPublication();
        } else {
            // A plain article is not a share, so the shared strip and its menu are hidden.
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillStandardHeader(view, newsBean, presenter);
        ArticleBean articleBean = (ArticleBean) newsBean;
        fillNews(view, articleBean, presenter);
    }

    /**
     * Binds a member's status row. The outer id is saved before a share is unwrapped, so the
     * expansion state stays tied to the feed item. The inner author's header is drawn without a
     * menu, because the share's menu comes from fillSharedHeader. equals is called on the object
     * type, so a null type throws here.
     */
    public static void fillMemberStatus(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter, FragmentManager fragmentManager, boolean isExpended ) {
        fillFooter(view, publication, newsfeedPublicationView, presenter);
        String publicationId = publication.getId();
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
            fillMemberHeader(view, publication, false, presenter, fragmentManager);
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
            fillMemberHeader(view, publication, true, presenter, fragmentManager);
        }
        fillPublication(view, publication, newsfeedPublicationView, presenter, isExpended, publicationId);
    }

    /**
     * Follows the same steps for a company's status. The company header has no menu, so the only
     * difference for a non-share is hiding the shared strip.
     */
    public static void fillCompanyStatus(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter, boolean isExpended ) {
        fillFooter(view, publication, newsfeedPublicationView, presenter);
        String publicationId = publication.getId();
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillCompanyHeader(view, publication, presenter);
        fillPublication(view, publication, newsfeedPublicationView, presenter, isExpended, publicationId);
    }

    /**
     * Binds a profile-picture change. Unlike the other binders it accepts a null object type, in
     * which case only the member header is drawn, without a menu, and the catchphrase is hidden.
     */
    public static void fillMemberUpdatePicture(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter, FragmentManager fragmentManager) {
        fillFooter(view, publication, newsfeedPublicationView, presenter);
        if (publication.getObjectType() != null) {
            if (publication.getObjectType().equals("news")) {
                fillSharedHeader(view, publication, presenter);
                publication = (PublicationBean) publication.getObjectPublication();
                fillMemberHeader(view, publication, false, presenter, fragmentManager);
            } else {
                view.findViewById(R.id.shared_group).setVisibility(View.GONE);
                view.findViewById(R.id.share_menu).setVisibility(View.GONE);
                fillMemberHeader(view, publication, true, presenter, fragmentManager);
            }
            // Made visible here because the null-type branch hides it, and this row view may have
            // been bound to such an item before.
            TextView catchphrase = view.findViewById(R.id.catchphrase);
            catchphrase.setVisibility(View.VISIBLE);
            if (publication.isOwner()) {
                catchphrase.setText(R.string.newsfeed_user_update_picture_label);
            } else {
                catchphrase.setText(R.string.newsfeed_member_update_picture_label);
            }
            // After layout, the picture's height is set to its measured width so it shows as a
            // square. The post is needed because getWidth returns 0 before layout.
            SimpleDraweeView simpleDraweeView = view.findViewById(R.id.big_picture);
            simpleDraweeView.setImageURI(Uri.parse(publication.getObjectImage()));
            simpleDraweeView.post(() -> {
                ViewGroup.LayoutParams lp = simpleDraweeView.getLayoutParams();
                lp.height = simpleDraweeView.getWidth();
                simpleDraweeView.requestLayout();
            });
            // A final copy is needed because publication is reassigned above, and a lambda can
            // only capture effectively final locals.
            final PublicationBean displayedPublication = publication;
            simpleDraweeView.setOnClickListener(aView -> presenter.goToProfile(displayedPublication.getActorMember().getUuid()));
        } else {

            fillMemberHeader(view, publication, false, presenter, fragmentManager);

            view.findViewById(R.id.catchphrase).setVisibility(View.GONE);

        }
    }

    /**
     * Binds a new-skill row: a header as for statuses, a catchphrase chosen by ownership, and the
     * skill card from fillSkill for the unwrapped publication.
     */
    public static void fillMemberAddSkill(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter, FragmentManager fragmentManager) {
        fillFooter(view, publication, newsfeedPublicationView, presenter);
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
            fillMemberHeader(view, publication, false, presenter, fragmentManager);
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
            fillMemberHeader(view, publication, true, presenter, fragmentManager);
        }
        TextView catchphrase = view.findViewById(R.id.catchphrase);
        if (publication.isOwner()) {
            catchphrase.setText(R.string.newsfeed_user_add_skill_label);
        } else {
            catchphrase.setText(R.string.newsfeed_member_add_skill_label);
        }
        fillSkill(view, publication, newsfeedPublicationView, presenter);
    }

    /**
     * Binds a company job offer. fillStandardHeader recognizes the "job_offer" object type, and
     * fillJob draws the offer held by the unwrapped publication.
     */
    public static void fillCompanyJobOffer(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        fillFooter(view, publication, newsfeedPublicationView, presenter);
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillStandardHeader(view, publication, presenter);
        fillJob(view, publication.getObjectJob(), presenter);
    }

    /**
     * Binds a new-position row: the standard header, then a card with the actor's avatar and name,
     * the position title, and a company line with the company name in bold. All three member views
     * open the actor's profile.
     */
    public static void fillMemberAddPosition(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        final Context context = view.getContext();

        final Typeface sourceSansProBold        = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        fillFooter(view, publication, newsfeedPublicationView, presenter);
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillStandardHeader(view, publication, presenter);

        final TextView nameTextView                         = view.findViewById(R.id.position_name);
        final TextView companyTextView                      = view.findViewById(R.id.position_company);
        final TextView positionTextView                     = view.findViewById(R.id.position_position);
        final SimpleDraweeView pictureSimpleDraweeView                   = view.findViewById(R.id.position_profile_picture);

        pictureSimpleDraweeView.setImageURI(Uri.parse(publication.getActorMember().getAvatarUrl()));
        nameTextView.setText(publication.getActorMember().getFullName());

        // The company line must contain the company name exactly for the span to be valid; for
        // example "at Blue" with "Blue" bolds characters 3 to 7.
        String positionString = context.getString(R.string.newsfeed_member_add_position_position, publication.getObjectExperience().getTitle());
        // The actor id is read once, so all three listeners open the same profile.
        String actorId = publication.getActorMember().getUuid();
        nameTextView.setOnClickListener(aView -> presenter.goToProfile(actorId));
        pictureSimpleDraweeView.setOnClickListener(aView -> presenter.goToProfile(actorId));
        positionTextView.setText(positionString);
        positionTextView.setOnClickListener(aView -> presenter.goToProfile(actorId));

        String companyName = publication.getObjectExperience().getCompany().getName();
        String companyString = context.getString(R.string.newsfeed_add_position_company, companyName);

        Spannable linkTextSpan = new SpannableStringBuilder(companyString);
        linkTextSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), companyString.indexOf(companyName),
                companyString.indexOf(companyName) + companyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        companyTextView.setText(linkTextSpan);
    }

    /**
     * Binds a work-anniversary row. The text is a plural chosen by years in the company and filled
     * with the years, position and company name, and both names are bolded at their first
     * occurrence.
     */
    public static void fillMemberCelebratePosition(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        final Context context = view.getContext();

        final Typeface sourceSansProBold        = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        fillFooter(view, publication, newsfeedPublicationView, presenter);
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillStandardHeader(view, publication, presenter);

        final TextView nameTextView                         = view.findViewById(R.id.name);
        final TextView textTextView                         = view.findViewById(R.id.text);
        final SimpleDraweeView pictureSimpleDraweeView                   = view.findViewById(R.id.profile_picture);

        pictureSimpleDraweeView.setImageURI(Uri.parse(publication.getActorMember().getAvatarUrl()));
        nameTextView.setText(publication.getActorMember().getFullName());

        String position = publication.getObjectExperience().getTitle();
        String companyName = publication.getObjectExperience().getCompany().getName();
        int years = publication.getObjectExperience().getYearsInCompany();

        String celebrateString;

        // Owners and others get different plural resources with the same arguments. years both
        // selects the plural form and fills the first placeholder.
        if (publication.isOwner()) {
            celebrateString = context.getResources().getQuantityString(R.plurals.newsfeed_self_celebration_label,
                    years, years, position, companyName);
        } else {
            celebrateString = context.getResources().getQuantityString(R.plurals.newsfeed_celebration_label,
                    years, years, position, companyName);
        }
        
        Spannable linkTextSpan = new SpannableStringBuilder(celebrateString);
        // If the position text also appears earlier in the string, for example inside the company
        // name, the earlier match is the one bolded.
        linkTextSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), celebrateString.indexOf(position),
                celebrateString.indexOf(position) + position.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkTextSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), celebrateString.indexOf(companyName),
                celebrateString.indexOf(companyName) + companyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textTextView.setText(linkTextSpan);

        // Copied into a final local because publication was reassigned, which a lambda cannot
        // capture.
        final PublicationBean displayedPublication = publication;
        nameTextView.setOnClickListener(aView -> presenter.goToProfile(displayedPublication.getActorMember().getUuid()));
        pictureSimpleDraweeView.setOnClickListener(aView -> presenter.goToProfile(displayedPublication.getActorMember().getUuid()));
        textTextView.setOnClickListener(aView -> presenter.goToProfile(displayedPublication.getActorMember().getUuid()));

    }

    /**
     * Binds a new-connection row: the standard header with the connect_to title, then the
     * connected member's card from fillContact.
     */
    public static void fillMemberConnectsToMember(PublicationBean publication, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        fillFooter(view, publication, newsfeedPublicationView, presenter);
        if (publication.getObjectType().equals("news")) {
            fillSharedHeader(view, publication, presenter);
            publication = (PublicationBean) publication.getObjectPublication();
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillStandardHeader(view, publication, presenter);
        fillContact(view, publication, presenter);
    }

    /**
     * Binds a company review row: company card, reviewer line (anonymous or named), elapsed time,
     * review text, a notice of the company's answer, and ratings. Company parts open the company's
     * reviews, reviewer parts open the reviewer's profile, and the see-review button opens this
     * review.
     */
    public static void fillCompanyReview(PublicationBean review, View view, NewsfeedPublicationView newsfeedPublicationView, Presenter presenter) {
        // Starts as the item itself and is replaced by the inner publication when the item is a
        // share; the footer and the shared strip use the outer review item.
        PublicationBean publication = review;
        final Context context = view.getContext();
        final Typeface sourceSansProBold        = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");


        fillFooter(view, review, newsfeedPublicationView, presenter);
        if (review.getObjectType().equals("news")) {
            fillSharedHeader(view, review, presenter);
            publication = (PublicationBean) review.getObjectPublication();
        } else {
            view.findViewById(R.id.shared_group).setVisibility(View.GONE);
            view.findViewById(R.id.share_menu).setVisibility(View.GONE);
        }
        fillStandardHeader(view, publication, presenter);

        final SimpleDraweeView pictureSimpleDraweeView          = view.findViewById(R.id.company_picture);
        pictureSimpleDraweeView.setImageURI(Uri.parse(publication.getActorCompany().getLogoUrl()));

        final TextView companyNameTextView                      = view.findViewById(R.id.company_name);
        companyNameTextView.setText(publication.getActorCompany().getName());

        final TextView locationTextView                         = view.findViewById(R.id.company_location);
        // The city is used when it is not empty, otherwise the country. The city must not be null,
        // because isEmpty is called on it.
        if (!publication.getActorCompany().getCompanyCity().isEmpty()) {
            locationTextView.setText(publication.getActorCompany().getCompanyCity());
        } else {
            locationTextView.setText(publication.getActorCompany().getCompanyCountry());
        }

        final SimpleDraweeView userPictureSimpleDraweeView      = view.findViewById(R.id.profile_picture);
        final TextView userNameTextView                         = view.findViewById(R.id.profile_name);

        // A null reviewer means an anonymous review, whose avatar and background come from
        // AnonymAvatarUtils using the review id. A named reviewer clears the background so none
        // remains from an earlier anonymous binding.
        if (publication.getObjectReview().getReviewer() == null) {
            userPictureSimpleDraweeView.setBackgroundResource(AnonymAvatarUtils.getRandomBackgroundResource(publication.getObjectReview().getId()));
            userPictureSimpleDraweeView.setImageResource(       AnonymAvatarUtils.getRandomAvatarResource(publication.getObjectReview().getId()));
            userNameTextView.setText(R.string.company_page_review_section_anonymous_label);
        } else {
            userPictureSimpleDraweeView.setBackground(null);
            userPictureSimpleDraweeView.setImageURI(Uri.parse(publication.getObjectReview().getReviewerAvatar()));
            userNameTextView.setText(publication.getObjectReview().getReviewerFullname());
        }

        final TextView userTimeTextView                         = view.findViewById(R.id.profile_time);

        // The employment-status label is joined to the elapsed time with " - ".
        String userTimestring = context.getString(publication.getObjectReview().isStillInCompany() ?
                R.string.newsfeed_review_still_in_company_label :
                R.string.newsfeed_review_former_employee_label);

        // All six units are computed from the posted date, and the largest nonzero one is shown;
        // for example 0 years and 2 months gives the months label with 2, whatever the weeks are.
        // When every larger unit is zero, the minutes label is used, even for 0.
        final int years     = DurationUtils.getYearsFromLong(publication.getObjectReview().getPostedDate());
        final int months    = DurationUtils.getMonthsFromLong(publication.getObjectReview().getPostedDate());
        final int weeks     = DurationUtils.getWeeksFromLong(publication.getObjectReview().getPostedDate());
        final int days      = DurationUtils.getDaysFromLong(publication.getObjectReview().getPostedDate());
        final int hours     = DurationUtils.getHoursFromLong(publication.getObjectReview().getPostedDate());
        final int minutes   = DurationUtils.getMinutesFromLong(publication.getObjectReview().getPostedDate());

        String timeString = years > 0 ? context.getResources().getQuantityString(R.plurals.job_offer_details_publication_years_since_label, years, years) :
                months > 0 ? context.getResources().getQuantityString(R.plurals.job_offer_details_publication_months_since_label, months, months) :
                        weeks > 0 ? context.getResources().getQuantityString(R.plurals.job_offer_details_publication_weeks_since_label, weeks, weeks) :
                                days > 0 ? context.getResources().getQuantityString(R.plurals.job_offer_details_publication_days_since_label, days, days) :
                                        hours > 0 ? context.getResources().getQuantityString(R.plurals.job_offer_details_publication_hours_since_label, hours, hours) :
                                                context.getResources().getQuantityString(R.plurals.job_offer_details_publication_minutes_since_label, minutes, minutes);

        userTimeTextView.setText(new StringBuilder(userTimestring)
                .append(" - ").append(timeString));

        final TextView titleTextView                            = view.findViewById(R.id.review_title);
        titleTextView.setText(publication.getObjectReview().getTitle());

        final String positiveFeedback = publication.getObjectReview().getPositiveReview();
        final TextView positiveTextView = view.findViewById(R.id.positive);
        final ImageView positiveImageView = view.findViewById(R.id.positive_icon);
        // Blank feedback hides both its text and its icon; the same rule applies to the negative
        // block below.
        if (StringUtils.isBlank(positiveFeedback)) {
            positiveTextView.setVisibility(View.GONE);
            positiveImageView.setVisibility(View.GONE);
        }
        else {
            positiveTextView.setVisibility(View.VISIBLE);
            positiveImageView.setVisibility(View.VISIBLE);
            positiveTextView.setText(positiveFeedback);
        }

        final String negativeFeedback = publication.getObjectReview().getNegativeReview();
        final TextView negativeTextView = view.findViewById(R.id.negative);
        final ImageView negativeImageView = view.findViewById(R.id.negative_icon);
        if (StringUtils.isBlank(negativeFeedback)) {
            negativeTextView.setVisibility(View.GONE);
            negativeImageView.setVisibility(View.GONE);
        }
        else {
            negativeTextView.setVisibility(View.VISIBLE);
            negativeImageView.setVisibility(View.VISIBLE);
            negativeTextView.setText(negativeFeedback);
        }

        final TextView answerTextView                            = view.findViewById(R.id.review_answer);

        // Only the fact that an answer exists is shown: a label naming the company, with the
        // company name in bold, and not the answer text.
        if (StringUtils.isBlank(publication.getObjectReview().getAnswer())) {
            answerTextView.setVisibility(View.GONE);
        }
        else {
            answerTextView.setVisibility(View.VISIBLE);

            String companyName = publication.getActorCompany().getName();
            String answerString = context.getString(R.string.newsfeed_has_answered_review_label, companyName);
            Spannable answerSpan = new SpannableStringBuilder(answerString);
            answerSpan.setSpan(new CustomTypefaceSpan("", sourceSansProBold), answerString.indexOf(companyName),
                    answerString.indexOf(companyName) + companyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            answerTextView.setText(answerSpan);
        }

        // Both bars use a maximum of 5. The review's overall score and the company rating are
        // truncated to int, so 4.7 shows as 4. A company rating of 0 or less hides its bar.
        final MaterialRatingBar reviewRatingBar = view.findViewById(R.id.review_rating);
        reviewRatingBar.setMax(5);
        reviewRatingBar.setProgress(publication.getObjectReview().getOverall().intValue());
        final MaterialRatingBar companyRatingBar = view.findViewById(R.id.company_rating);
        if (publication.getActorCompany().getOverallRating() > 0) {
            companyRatingBar.setVisibility(View.VISIBLE);
            companyRatingBar.setMax(5);
            companyRatingBar.setProgress((int)publication.getActorCompany().getOverallRating());
        }
        else {
            companyRatingBar.setVisibility(View.GONE);
        }

        final String companyId = publication.getActorCompany().getUuid();
        pictureSimpleDraweeView.setOnClickListener(aView -> presenter.goToCompanyReview(companyId));
        companyNameTextView.setOnClickListener(aView -> presenter.goToCompanyReview(companyId));
        locationTextView.setOnClickListener(aView -> presenter.goToCompanyReview(companyId));
        companyRatingBar.setOnClickListener(aView -> presenter.goToCompanyReview(companyId));
        // An indicator bar takes no touch, so its touches are taken here and a lifted finger clicks it.
        companyRatingBar.setOnTouchListener((aView, event) -> event.getAction() != MotionEvent.ACTION_UP || aView.performClick());

        // Anonymous reviewers get no profile link; on a recycled row, an earlier binding's listeners go.
        if (publication.getObjectReview().getReviewer() != null) {
            final String userId = publication.getObjectReview().getReviewer().getUuid();
            userNameTextView.setOnClickListener(aView -> presenter.goToProfile(userId));
            userPictureSimpleDraweeView.setOnClickListener(aView -> presenter.goToProfile(userId));
            userTimeTextView.setOnClickListener(aView -> presenter.goToProfile(userId));
        } else {
            userNameTextView.setOnClickListener(null);
            userPictureSimpleDraweeView.setOnClickListener(null);
            userTimeTextView.setOnClickListener(null);
        }

        // The see-review button passes both this review's id and the company id captured above.
        final String reviewId = publication.getObjectReview().getId();
        view.findViewById(R.id.see_review).setOnClickListener(aView -> presenter.goToReview(reviewId, companyId));
    }

}
