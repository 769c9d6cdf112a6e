/*
 * Stand-in for mabbas007.tagsedittext.TagsEditText (TagsEditText library, not served by the
 * registry): an EditText whose text is a list of tags. Only setTags, the member the app calls.
 */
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

    /** Replaces the tags; blank entries are dropped and the rest are shown separated by spaces. */
    public void setTags(String... tags) {
        List<String> kept = new ArrayList<>();
        if (tags != null) {
            for (String tag : tags) {
                if (tag != null && !tag.trim().isEmpty()) kept.add(tag.trim());
            }
        }
        setText(TextUtils.join(" ", kept));
    }
}
