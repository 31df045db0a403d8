/*
 * Shows a non-cancellable progress dialog for a batch of images, with a message naming the current
 * image number out of the total. In upload mode the horizontal bar runs from 0 to 100 and
 * setProgress moves it; otherwise the bar is indeterminate. Settings travel in the fragment
 * arguments and are read in onCreateDialog, so setImage depends on that having run.
 */
package se.cyroza.android.ui.gallery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import se.cyroza.android.R;

public class CopyImageProgressDialog extends DialogFragment {

  private int fileCount;
  private boolean upload;

  /**
   * An empty public constructor lets the framework recreate the fragment; the settings come back
   * from the arguments set in newInstance.
   */
  public CopyImageProgressDialog() {
  }

  public static CopyImageProgressDialog newInstance(int fileCount, boolean upload) {
    Bundle args = new Bundle();
    args.putInt("file_count", fileCount);
    args.putBoolean("upload", upload);
    CopyImageProgressDialog fragment = new CopyImageProgressDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    fileCount = getArguments().getInt("file_count");
    upload = getArguments().getBoolean("upload");
    ProgressDialog dialog = new ProgressDialog(getActivity(), R.style.CopyImageDialogStyle);
    dialog.setTitle(R.string.copy_dialog_title);
    // A null percent format and an empty number format hide both text labels, leaving only the bar
    // and the message.
    dialog.setProgressPercentFormat(null);
    dialog.setMessage(getString(upload ? R.string.copy_dialog_message : R.string.delete_dialog_message, String.valueOf(1), String.valueOf(fileCount)));
    setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    if (upload) {
      dialog.setMax(100);
    } else {
      dialog.setIndeterminate(true);
    }
    dialog.setProgressNumberFormat("");
    return dialog;
  }

  /**
   * Progress in percent set for dialog
   *
   * @param percentage between 0 and 100
   */
  public void setProgress(int percentage) {
    // Does nothing while no dialog exists, for example before it is shown.
    ProgressDialog dialog = (ProgressDialog) getDialog();
    if (dialog != null) {
      dialog.setProgress(percentage);
    }
  }

  /**
   * Current Image number used in dialog
   *
   * @param i index to set for dialog
   */
  public void setImage(int i) {
    ProgressDialog dialog = (ProgressDialog) getDialog();
    if (dialog != null) {
      // i is inserted unchanged, so setImage(3) with fileCount 10 fills the message with 3 and 10;
      // the first message used 1.
      dialog.setMessage(getString(upload ? R.string.copy_dialog_message : R.string.delete_dialog_message, String.valueOf(i), String.valueOf(fileCount)));
    }
  }
}
