// Stand-in for the unserved ReadMoreOption library (com.devs.readmoreoption), under the name
// IntroPageChangeListener uses: the builder keeps its settings and applyTo hands them to the
// ReadMoreOption stand-in (showMore underlines the labels, showLess animates the expansion).
package expandable;

import android.content.Context;
import android.widget.TextView;

import com.devs.readmoreoption.ReadMoreOption;

public class ExpandableText {
    private final Builder builder;

    public ExpandableText(Builder builder, Object unused) {
        this.builder = builder;
    }

    public void applyTo(TextView textView, CharSequence text) {
        new ReadMoreOption.Builder(builder.context)
                .textLength(builder.maxLines, ReadMoreOption.TYPE_LINE)
                .moreLabel(builder.moreLabel)
                .lessLabel(builder.lessLabel)
                .moreLabelColor(builder.moreColor)
                .lessLabelColor(builder.lessColor)
                .labelUnderLine(builder.showMore)
                .expandAnimation(builder.showLess)
                .build()
                .addReadMoreTo(textView, text);
    }

    public static class Builder {
        private final Context context;
        public int maxLines;
        public int minLines;
        public String moreLabel;
        public String lessLabel;
        public int moreColor;
        public int lessColor;
        public boolean showMore;
        public boolean showLess;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
