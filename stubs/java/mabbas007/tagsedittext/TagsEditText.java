// Stand-in for the mabbas007 TagsEditText library: a plain EditText whose text holds the tags,
// separated by commas or white space.
package mabbas007.tagsedittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class TagsEditText extends EditText {

	public TagsEditText(Context context) {
		super(context);
	}

	public TagsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public List<String> getTags() {
		List<String> tags = new ArrayList<>();
		for (String tag : getText().toString().split("[,\\s]+")) {
			if (!tag.isEmpty()) tags.add(tag);
		}
		return tags;
	}

	public void setTags(String... tags) {
		setText(tags == null ? "" : TextUtils.join(", ", tags));
	}
}
