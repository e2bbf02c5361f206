/*
 * Lets the user type a comment on a news item, shows it at once in the sibling comment list, then
 * posts it to the server in the background. onCreateView inflates the input layout and makes this
 * fragment the send button's listener. onActivityCreated loads the news bean from the intent or
 * the arguments. A click builds a local comment, appends it to the list fragment, starts the
 * upload and clears the box. Only failures are reported back, by toast.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.core.bean.CommentBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.VLog;

import java.util.Date;

public class NewsCommentAddFragment extends Fragment  implements View.OnClickListener {

    private Button sendButton;
    private EditText commentEditText;
    /**
     * Captured in onCreateView; the error toast in onPostExecute and the keyboard lookup in
     * clearEditTextBox both use it.
     */
    private Context context;
    /**
     * Its feed id names the news that sendComments posts the comment to.
     */
    private NewsBean newsBean;

    
    /*
    * (non-Javadoc)
    *
    * @see android.support.v4.app.Fragment#onCreateView(android
    * .view.LayoutInflater, android.view.ViewGroup,
    * android.os.Bundle)
    */
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(
                R.layout.fragment_news_comments_add, null, false);
        sendButton = (Button) root.findViewById(R.id.comment_send);
        commentEditText = (EditText) root.findViewById(R.id.comment_edittext);
        sendButton.setOnClickListener(this);
        context = this.getActivity();

        return root;
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Intent extra first, then the arguments, which NewsCommentFragment passes down from its
        // own arguments on tablets.
        newsBean = getActivity().getIntent().getParcelableExtra("extra_article_bean");
        if (newsBean == null) {
            newsBean = getArguments().getParcelable("extra_article_bean");
        }

        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Send comments.
     *
     * @param message the message
     */

    private void sendComments(final String message) {
        // Checks the box again; empty text shows the message_field_empty toast instead of sending.
        if (allFieldsIsValid()) {
            final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(final Void... params) {
                    boolean result = false;
                    final Bundle param = new Bundle();
                    // The text travels under the "message" key; it is captured as a final
                    // parameter, so clearing the box afterwards does not change what is sent.
                    param.putString("message", message);
                    try {
                        // Each exception leaves result false, which the error toast reports.
                        result = ContentManager.getInstance(getActivity()).postNewsComments(newsBean.getFeedId(), param);
                    } catch (final ApiException e) {
                        VLog.e("ELRELIO", "postMessage()", e);
                    } catch (UnauthorizedException e) {
                        e.printStackTrace();
                    } catch (NoInternetConnectionException e) {
                        e.printStackTrace();
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final Boolean result) {
                    // Nothing happens on success, since the comment was already added to the list
                    // before sending; a failure shows the error toast.
                    if (!result) {
                        Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Same executor choice as for likes: the thread pool keeps this upload from waiting
            // behind other serial tasks on Honeycomb and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Validating fields.
     *
     * @return true, if all fields is valid
     */
    private boolean allFieldsIsValid() {
        // Valid means at least one character, so text made only of spaces still passes.
        if (commentEditText.getText().toString().length() < 1) {
            return false;
        }
        return true;
    }
    
    /**
     * Hide keyboard and clear edit text box.
     */
    private void clearEditTextBox() {
        // Hide the keyboard
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text's window token picks the window whose soft keyboard is closed; flag 0 adds
        // no extra conditions.
        imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        // Clear EditText field
        commentEditText.setText("");
    }

    @Override
    public void onClick(View v) {
        // Looks up the list fragment by its container id in the same fragment manager, where
        // NewsCommentFragment places both children.
        NewsCommentDetailFragment commentFragment  = (NewsCommentDetailFragment) 
                getFragmentManager().findFragmentById(R.id.fragment_feed_comment_detail);
        
        // Adding comment locally
        CommentBean commentBean = new CommentBean();
        commentBean.setFromUserBean(ContentManager.getInstance(getActivity()).getLocalMe());
        commentBean.setId(commentBean.getFromUserBean().getId());
        // The text is read here and again for sending before clearEditTextBox runs; clearing first
        // would send an empty string and fail validation.
        commentBean.setMessage(commentEditText.getText().toString());
        Date currentDate = new Date();
        // The current time in milliseconds, formatted by DateUtils, becomes the comment's
        // last-update value.
        commentBean.setLastUpdate(DateUtils.getInstance().formatDateFromTimestamp(currentDate.getTime()));
        
        // Only a comment that passes validation is added to the list.
        if (allFieldsIsValid()) {
            commentFragment.addComments(commentBean);
        }
        // In background
        sendComments(commentEditText.getText().toString());
        // Hide keyboard and clear edit text
        clearEditTextBox();
    }
}
