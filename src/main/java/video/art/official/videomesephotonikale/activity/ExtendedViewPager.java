package video.art.official.videomesephotonikale.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ScrollableView;

public class ExtendedViewPager extends ViewPager {
  public ExtendedViewPager(Context context) {
    super(context);
  }

  public ExtendedViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Если view является ScrollableView, он сам решает, может ли он прокручиваться на -dx,
   * иначе используется стандартная проверка ViewPager.
   */
  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // A ScrollableView is asked with the opposite sign of dx and decides alone; checkV and the
    // touch point are not used for it.
    return v instanceof ScrollableView ? ((ScrollableView) v).canScrollBy(-dx):super
        .canScroll(v,checkV,dx,x,y);
  }
}
