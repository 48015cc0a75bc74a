// Stand-in for the unserved ReadMoreOption library (com.devs.readmoreoption), under the name
// MessageActivity uses: the builder keeps its settings and applyTo hands them to the
// ReadMoreOption stand-in.
package textutil;

import android.content.Context;
import android.widget.TextView;

import com.devs.readmoreoption.ReadMoreOption;

public class ExpandableText {
    private final ExpandableTextBuilder builder;

    public ExpandableText(ExpandableTextBuilder builder, Object unused) {
        this.builder = builder;
    }

    public void applyTo(TextView textView, CharSequence text) {
        new ReadMoreOption.Builder(builder.context)
                .textLength(builder.textLength, builder.textLengthType)
                .moreLabel(builder.moreLabel)
                .lessLabel(builder.lessLabel)
                .moreLabelColor(builder.moreLabelColor)
                .lessLabelColor(builder.lessLabelColor)
                .labelUnderLine(builder.labelUnderline)
                .expandAnimation(builder.expandAnimation)
                .build()
                .addReadMoreTo(textView, text);
    }

    public static class ExpandableTextBuilder {
        private final Context context;
        public int textLength;
        public int textLengthType;
        public String moreLabel;
        public String lessLabel;
        public int moreLabelColor;
        public int lessLabelColor;
        public boolean labelUnderline;
        public boolean expandAnimation;

        public ExpandableTextBuilder(Context context) {
            this.context = context;
        }
    }
}
