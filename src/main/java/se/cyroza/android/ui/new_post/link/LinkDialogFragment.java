package se.cyroza.android.ui.new_post.link;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import se.cyroza.android.R;

/**
 * Asks for the text and the address of a link in the post editor. OK hands both to the host
 * activity, which must implement LinkFormListener; edit tells it whether a link is replaced.
 */
public class LinkDialogFragment extends DialogFragment {

	private static final String ARG_TEXT = "text";
	private static final String ARG_URL = "url";
	private static final String ARG_EDIT = "edit";

	@BindView(R.id.linkText)
	EditText linkText;
	@BindView(R.id.linkUrl)
	EditText linkUrl;

	public interface LinkFormListener {
		void onLinkAdded(String text, String url, boolean edit);
	}

	/**
	 * text and url may be null (a new link with no selected text).
	 */
	public static LinkDialogFragment newInstance(String text, String url, boolean edit) {
		Bundle args = new Bundle();
		args.putString(ARG_TEXT, text);
		args.putString(ARG_URL, url);
		args.putBoolean(ARG_EDIT, edit);
		LinkDialogFragment fragment = new LinkDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_link, null);
		ButterKnife.bind(this, view);
		boolean edit = getArguments().getBoolean(ARG_EDIT);
		linkText.setText(getArguments().getString(ARG_TEXT));
		linkUrl.setText(getArguments().getString(ARG_URL));
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.editor_link)
				.setView(view)
				.setPositiveButton(R.string.ok, (dialog, which) -> ((LinkFormListener) getActivity())
						.onLinkAdded(linkText.getText().toString(), linkUrl.getText().toString(), edit))
				.setNegativeButton(R.string.cancel, null)
				.create();
	}
}
