/*
 * Horizontal row of tab views that draws, beneath them, a thin full-width bottom border, a thicker
 * indicator under the selected tab and vertical dividers between tabs. The pager calls
 * onViewPagerPageChanged with a position and a fractional offset, and onDraw then slides the
 * indicator and blends its colour between that tab and the next. Colours come from a custom
 * SlidingTabLayout.TabColorizer when one is set, otherwise from the built-in DefaultTabColorizer,
 * whose setters also drop any custom colorizer. highlightTab recolours the text of TextView
 * children on its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevik.tablayout.SlidingTabLayout;

public class SlidingTabStrip extends LinearLayout {

	private final int bottomBorderThickness;
	private final Paint bottomBorderPaint;

	private final int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint;

	private final Paint dividerPaint;
	private final float scrollOffset;

	private final int defaultBottomBorderColor;
	private final DefaultTabColorizer defaultTabColorizer;

	private int selectedPosition;
	private float positionOffset;

	private SlidingTabLayout.TabColorizer tabColorizer;

	public SlidingTabStrip(Context context) {
		this(context, null);
	}

	SlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);

		// LinearLayout skips onDraw by default; this turns drawing on so the indicator and lines
		// appear.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		// Reads the theme's foreground colour; the border and divider colours are that colour with
		// a low alpha.
		context.getTheme().resolveAttribute(android.R.attr.colorForeground,
				outValue, true);
		final int themeForegroundColor = outValue.data;

		// Alpha 0x26 out of 0xff is roughly 15 percent opacity.
		defaultBottomBorderColor = setColorAlpha(themeForegroundColor,
				(byte) 0x26);

		defaultTabColorizer = new DefaultTabColorizer();
		defaultTabColorizer.setIndicatorColors(new int[] { 0xff33b5e5 });
		defaultTabColorizer.setDividerColors(new int[] { setColorAlpha(
				themeForegroundColor, (byte) 0x20) });

		// Both lines are 2 dp thick, which gives 3 pixels at density 1.5 after truncation.
		bottomBorderThickness = (int) (2 * density);
		bottomBorderPaint = new Paint();
		bottomBorderPaint.setColor(defaultBottomBorderColor);

		selectedIndicatorThickness = (int) (2 * density);
		selectedIndicatorPaint = new Paint();

		// With 0 here, onDraw clamps to 0 and computes a divider height of 0.
		scrollOffset = 0;

		dividerPaint = new Paint();
		dividerPaint.setStrokeWidth((int) (0 * density));
	}

	public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
		tabColorizer = customTabColorizer;
		invalidate();
	}

	/**
	 * Setting plain colour arrays discards any custom colorizer, so the defaults apply on the next
	 * draw.
	 */
	public void setSelectedIndicatorColors(int... colors) {
		tabColorizer = null;
		defaultTabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	public void setDividerColors(int... colors) {
		tabColorizer = null;
		defaultTabColorizer.setDividerColors(colors);
		invalidate();
	}

	/**
	 * positionOffset is the fraction, from 0 to 1, of the way from position toward position + 1;
	 * invalidate schedules the redraw that uses it.
	 */
	public void onViewPagerPageChanged(int position, float positionOffset) {
		selectedPosition = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	/**
	 * Only TextView children are recoloured: the tab at position turns white and every other
	 * TextView turns grey.
	 */
	public void highlightTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			if (TextView.class.isInstance(getChildAt(i))) {
				((TextView) getChildAt(i)).setTextColor(position == i ? Color
						.parseColor("#ffffff") : Color.parseColor("#aaaaaa"));
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		// scrollOffset is clamped to the range 0 to 1 and scaled by the strip height, and
		// verticalOffset centres the divider: height 48 with a ratio of 0.5 gives a 24-pixel
		// divider starting at 12.
		final int dividerHeight = (int) (Math.min(Math.max(0f, scrollOffset), 1f) * height);
		final int verticalOffset = (height - dividerHeight) / 2;

		final SlidingTabLayout.TabColorizer tabColorizer = this.tabColorizer != null ? this.tabColorizer
				: defaultTabColorizer;

		// Thick colored underline below the current selection
		if (childCount > 0) {
			// Expects selectedPosition to be below childCount, as getChildAt returns null for a
			// missing index.
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			// Runs only while scrolling toward an existing next tab; on the last tab the indicator
			// stays under that tab.
			if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
				int nextColor = tabColorizer
						.getIndicatorColor(selectedPosition + 1);
				if (color != nextColor) {
					// blendColors weights its first argument by the ratio, so at offset 0.25 the
					// colour is 25 percent next tab and 75 percent current tab.
					color = blendColors(nextColor, color, positionOffset);
				}

				// Draw the selection partway between the tabs
				View nextTitle = getChildAt(selectedPosition + 1);
				// Both edges are interpolated linearly: a left of 0 and a next left of 200 at
				// offset 0.5 give 100.
				left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset)
						* left);
				right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset)
						* right);
			}

			selectedIndicatorPaint.setColor(color);

			// The indicator fills the bottom selectedIndicatorThickness pixels; the border drawn
			// next covers the same band with its translucent colour.
			canvas.drawRect(left, height - selectedIndicatorThickness, right,
					height, selectedIndicatorPaint);
		}

		// Thin underline along the entire bottom edge
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
				bottomBorderPaint);

		// Vertical separators between the titles
		for (int i = 0; i < childCount - 1; i++) {
			// One divider is drawn at the right edge of every tab except the last.
			View child = getChildAt(i);
			dividerPaint.setColor(tabColorizer.getDividerColor(i));
			canvas.drawLine(child.getRight(), verticalOffset, child.getRight(),
					verticalOffset + dividerHeight, dividerPaint);
		}
	}

	/**
	 * Keeps the red, green and blue of color and replaces only its alpha.
	 */
	private static int setColorAlpha(int color, byte alpha) {
		return Color.argb(alpha, Color.red(color), Color.green(color),
				Color.blue(color));
	}

	/**
	 * Computes a per-channel weighted average, with ratio for color1 and 1 - ratio for color2,
	 * truncated to int; Color.rgb makes the result fully opaque.
	 */
	private static int blendColors(int color1, int color2, float ratio) {
		final float inverseRatio = 1f - ratio;
		float r = (Color.red(color1) * ratio)
				+ (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio)
				+ (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio)
				+ (Color.blue(color2) * inverseRatio);
		return Color.rgb((int) r, (int) g, (int) b);
	}

	/**
	 * Cycles through its arrays by position modulo length, so a single colour covers every tab; an
	 * empty array makes the modulo throw ArithmeticException.
	 */
	static class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {

		private int[] indicatorColors;
		private int[] dividerColors;

		private DefaultTabColorizer() {
		}

		@Override
		public final int getIndicatorColor(int position) {
			return indicatorColors[position % indicatorColors.length];
		}

		@Override
		public final int getDividerColor(int position) {
			return dividerColors[position % dividerColors.length];
		}

		void setIndicatorColors(int... colors) {
			indicatorColors = colors;
		}

		void setDividerColors(int... colors) {
			dividerColors = colors;
		}
	}
}
