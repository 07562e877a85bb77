// Stand-in for com.rd.PageIndicatorView (page indicator library, not served by a registry): draws one dot per
// page of the ViewPager in its window (the first one found from the root); the current page's dot is darker.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius and the colours are fixed here, and the AttributeSet only goes to View. The
     * library reads them from its piv_ attributes, such as piv_radius, piv_selectedColor and
     * piv_unselectedColor.
     */
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private ViewPager pager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        pager = findPager(getRootView());
        if (pager != null) pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (Math.max(count(), 1) * radius * 4), widthSpec),
                resolveSize((int) (radius * 4), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float x = (getWidth() - count * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count; i++, x += radius * 4) {
            paint.setColor(i == pager.getCurrentItem() ? 0xFF3F51B5 : 0xFFBDBDBD);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
