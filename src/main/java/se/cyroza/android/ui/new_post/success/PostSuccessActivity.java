/*
 * Shows the screen reached after a post is saved, whose only action is a close text that finishes
 * the activity.
 */
package se.cyroza.android.ui.new_post.success;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;

public class PostSuccessActivity extends LangMvpAppCompatActivity {
  @BindView(R.id.aps_text_close)
  TextView mTextClose;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post_success);
    // Binding must follow setContentView, or the close view could not be found.
    ButterKnife.bind(this);

    // ORs in the underline flag so the text's existing paint flags are kept.
    mTextClose.setPaintFlags(mTextClose.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  @OnClick(R.id.aps_text_close)
  public void onClickTextClose() {
    finish();
  }
}
