/*
 * Builds a title bar in code: a square back arrow at the start that finishes the hosting Activity,
 * a single-line centred title, and a right-hand text button. The right button's TextView is
 * exposed through getmRightTextView. A 48dp height computed once in the constructor sets the bar's
 * minimum height and sizes the arrow and the right button.
 */
package com.belrobex.renren.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back arrow that closes the screen, the title in the middle, and an
 * optional text button on the right.
 */
public class CYTitleView extends FrameLayout {
    private final TextView titleView;
    private final TextView mRightTextView;

    public CYTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels with the display density; at density 3.0 this is 144px, which
        // gives the back arrow's square, the right button's height and its side padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        back.setTextColor(Color.BLACK);
        back.setGravity(Gravity.CENTER);
        back.setContentDescription("返回");
        back.setOnClickListener(v -> {
            // The view's context is finished only when it is an Activity; in any other context the
            // arrow click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        // android:text in the layout gives the title a screen shows until it sets its own.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        // getText returns null when the layout sets no android:text, leaving the title empty;
        // recycle must follow so the TypedArray goes back for reuse.
        titleView.setText(a.getText(0));
        a.recycle();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setTextColor(Color.BLACK);
        mRightTextView.setGravity(Gravity.CENTER);
        // A quarter of the bar height on each side, 36px at density 3.0, keeps the right text off
        // the edge.
        mRightTextView.setPadding(height / 4, 0, height / 4, 0);
        addView(mRightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    public TextView getmRightTextView() {
        return mRightTextView;
    }
}
