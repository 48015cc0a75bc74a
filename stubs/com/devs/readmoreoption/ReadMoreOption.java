// Stand-in for the unserved ReadMoreOption library (com.devs.readmoreoption): cuts a TextView's
// text to a number of lines and adds a coloured "more" label that expands it, then a "less" label
// that collapses it again.
package com.devs.readmoreoption;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ReadMoreOption {
    public static final int TYPE_LINE = 1;

    private final Builder builder;

    private ReadMoreOption(Builder builder) {
        this.builder = builder;
    }

    /** For callers that fill the builder's fields themselves; the second argument is not used. */
    public ReadMoreOption(Builder builder, Object unused) {
        this(builder);
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.post(() -> {
            if (textView.getLayout() != null && textView.getLineCount() > builder.textLength) {
                collapse(textView, text);
            }
        });
    }

    private void collapse(TextView textView, CharSequence text) {
        int end = textView.getLayout().getLineEnd(builder.textLength - 1);
        // Room is left on the last line for the dots and the label.
        int cut = Math.max(0, end - builder.moreLabel.length() - 4);
        SpannableStringBuilder shown = new SpannableStringBuilder(text, 0, cut).append("... ");
        appendLabel(shown, builder.moreLabel, builder.moreLabelColor, () -> expand(textView, text));
        textView.setText(shown);
    }

    private void expand(TextView textView, CharSequence text) {
        if (builder.expandAnimation) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        appendLabel(shown, builder.lessLabel, builder.lessLabelColor, () -> collapse(textView, text));
        textView.setText(shown);
    }

    private void appendLabel(SpannableStringBuilder text, String label, final int color, final Runnable action) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(builder.labelUnderLine);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        public int textLength = 3;
        /** Only TYPE_LINE exists: the text is cut after textLength lines, whatever this holds. */
        public int textLengthType = TYPE_LINE;
        public String moreLabel = "more";
        public String lessLabel = "less";
        public int moreLabelColor = Color.BLUE;
        public int lessLabelColor = Color.BLUE;
        public boolean labelUnderLine;
        public boolean expandAnimation;

        public Builder(Context context) {
        }

        /** Only TYPE_LINE exists: the text is cut after this many lines. */
        public Builder textLength(int length, int type) {
            this.textLength = length;
            // Stored but never read. The library's TYPE_CHARACTER, which cuts after that many
            // characters, has no match in this stub.
            this.textLengthType = type;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public Builder expandAnimation(boolean expandAnimation) {
            this.expandAnimation = expandAnimation;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
