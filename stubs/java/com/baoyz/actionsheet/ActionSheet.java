// Stand-in for the baoyz ActionSheet library: a dialog at the bottom of the screen with one button
// per title, in order, and a cancel button. A title click dismisses the sheet and reports its
// 0-based index; cancel, back or (when allowed) a tap outside dismiss it as cancelled.
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActionSheet extends DialogFragment {

	private static final String ARG_TITLES = "titles";
	private static final String ARG_CANCEL_TITLE = "cancel_title";
	private static final String ARG_CANCELABLE_OUTSIDE = "cancelable_outside";

	private ActionSheetListener listener;
	private boolean cancelled = true;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout sheet = new LinearLayout(getActivity());
		sheet.setOrientation(LinearLayout.VERTICAL);
		sheet.setBackgroundColor(Color.WHITE);
		String[] titles = args.getStringArray(ARG_TITLES);
		for (int i = 0; titles != null && i < titles.length; i++) {
			final int index = i;
			addButton(sheet, titles[i]).setOnClickListener(v -> {
				cancelled = false;
				dismiss();
				if (listener != null) listener.onOtherButtonClick(this, index);
			});
		}
		addButton(sheet, args.getString(ARG_CANCEL_TITLE)).setOnClickListener(v -> dismiss());

		dialog.setContentView(sheet);
		dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_OUTSIDE));
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	private Button addButton(LinearLayout sheet, String title) {
		Button button = new Button(sheet.getContext());
		button.setText(title);
		sheet.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return button;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (listener != null) listener.onDismiss(this, cancelled);
	}

	public static class Builder {

		private final Context context;
		private final FragmentManager fragmentManager;
		private final Bundle args = new Bundle();
		private ActionSheetListener listener;

		Builder(Context context, FragmentManager fragmentManager) {
			this.context = context;
			this.fragmentManager = fragmentManager;
		}

		public Builder setCancelButtonTitle(int resId) {
			args.putString(ARG_CANCEL_TITLE, context.getString(resId));
			return this;
		}

		public Builder setOtherButtonTitles(String... titles) {
			args.putStringArray(ARG_TITLES, titles);
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			args.putBoolean(ARG_CANCELABLE_OUTSIDE, cancelable);
			return this;
		}

		public Builder setListener(ActionSheetListener listener) {
			this.listener = listener;
			return this;
		}

		public ActionSheet show() {
			ActionSheet sheet = new ActionSheet();
			sheet.setArguments(args);
			sheet.listener = listener;
			sheet.show(fragmentManager, "actionSheet");
			return sheet;
		}
	}

	public interface ActionSheetListener {
		void onDismiss(ActionSheet actionSheet, boolean isCancel);

		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}
}
