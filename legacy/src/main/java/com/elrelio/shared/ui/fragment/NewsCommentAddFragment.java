/*
 * Handles the comment box under a news item's comment list. A tap on send builds a local comment
 * from the locally stored user, the current time and the typed text, and hands it to the sibling
 * list fragment so it shows at once. It then posts the text to the server on a background task and
 * clears the box. The news item is read in onActivityCreated, and the post needs its feed id, so
 * that callback must run before any send. An empty box adds nothing and posts nothing; it shows a
 * toast instead.
 */
package com.elrelio.shared.ui.fragment;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CommentBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.Log;

import java.util.Date;

public class NewsCommentAddFragment extends Fragment implements View.OnClickListener {

	private NewsBean newsBean;

	/* Views for POST */
	private Button sendButton;
	private EditText commentEditText;

	/* Contexte */
	private Context context;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_news_comments_add, null, false);

		sendButton = (Button) root.findViewById(R.id.comment_send);
		commentEditText = (EditText) root.findViewById(R.id.comment_edittext);
		sendButton.setOnClickListener(this);
		// Cached so the background task's logging and toast, and clearEditTextBox, can reach a
		// context.
		context = getActivity();

		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		// The activity intent's extra wins; the fragment arguments are only a fallback when the
		// intent has no news item.
		newsBean = getActivity().getIntent().<NewsBean>getParcelableExtra("extra_article_bean");
		if (newsBean == null) {
			newsBean = getArguments().getParcelable("extra_article_bean");
		}
		super.onActivityCreated(savedInstanceState);
	}

	private void sendComments(final String message) {
		if (allFieldsIsValid()) {

			// The post runs off the UI thread; a failure shows the error toast, and the comment
			// already shown in the list stays.
			AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

				@Override
				protected Boolean doInBackground(final Void... params) {
					// The result stays false when any of the three exceptions is caught, so
					// unauthorized and no-connection failures also end in the server error toast.
					Boolean result = false;

					Bundle bundle = new Bundle();
					// The text was captured before onClick cleared the box, so the task posts what
					// the user typed and not the now empty field.
					bundle.putString("message", message);
					try {
						result = ContentManager.getInstance(getActivity()).postNewsComments(newsBean.getFeedId(), bundle);
					} catch (ApiException e) {
						Log.e("ELRELIO", "postMessage()", e, context);
					} catch (UnauthorizedException e) {
						e.printStackTrace();
					} catch (NoInternetConnectionException e) {
						e.printStackTrace();
					}
					return result;
				}

				@Override
				protected void onPostExecute(final Boolean result) {
					if (!result) {
						Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
					}
				}
			};
			// On API 11 and later, execute() runs tasks one after another; the thread pool lets
			// this post run alongside other AsyncTasks instead of waiting behind them.
			if (Build.VERSION.SDK_INT >= 11) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
			}
		} else {
			Toast.makeText(getActivity(), getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
		}
	}

	private boolean allFieldsIsValid() {
		// Only length is checked, so text made only of spaces passes.
		if (commentEditText.getText().toString().length() < 1)
			return false;

		return true;
	}

	/**
	 * Remove text from EditText and hide sofkeyboard
	 */
	private void clearEditTextBox() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
		commentEditText.setText("");
	}

	@Override
	public void onClick(final View v) {
		// The list fragment is looked up in the same manager that holds this fragment, where
		// NewsCommentFragment placed both side by side.
		NewsCommentDetailFragment commentDetailFragment =  (NewsCommentDetailFragment) getFragmentManager().findFragmentById(R.id.fragment_feed_comment_detail);

		CommentBean commentBean = new CommentBean();
		commentBean.setFromUserBean(ContentManager.getInstance(getActivity()).getLocalMe());
		// The local comment reuses the sender's user id as its own id.
		commentBean.setId(commentBean.getFromUserBean().getId());
		commentBean.setMessage(commentEditText.getText().toString());
		Date currentDate = new Date();
		// The timestamp is the current time in milliseconds, formatted by DateUtils for display.
		commentBean.setLastUpdate(DateUtils.getInstance().formatDateFromTimestamp(currentDate.getTime()));
		// notification to the commentDetailFragment that we want to add a comment; only a comment
		// that passes validation is added
		if (allFieldsIsValid()) {
			commentDetailFragment.addComments(commentBean);
		}

		// The text must be read before clearEditTextBox empties the field; in the other order the
		// post would see an empty box and only show the empty-field toast.
		sendComments(commentEditText.getText().toString());
		clearEditTextBox();

	}

}
