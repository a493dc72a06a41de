/*
 * Bridges a ViewPager's page-change callbacks to optional BindingCommand objects. One listener is
 * added to the pager, and each of its three callbacks forwards to the matching command only when
 * that command is non-null. The listener keeps the last scroll state it was told about, so that
 * scroll events can be built with it.
 */
package cn.company.lib.binding.viewadapter.viewpager;

import androidx.viewpager.widget.ViewPager;

import cn.company.lib.binding.command.BindingCommand;

/**
 * ViewPage的页面滚动监听的适配器
 **/
public class ScrollBindingAdapter {

    /**
     * Each call adds another listener rather than replacing one, so calling it twice on the same
     * pager forwards every event twice.
     */
    public static void onScrollChangeCommand(ViewPager viewPager,
                                             final BindingCommand<PageScrollEvent> pageScrollState,
                                             final BindingCommand<Integer> onPageSelect,
                                             final BindingCommand<Integer> scrollStateChanged) {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // This starts at 0, so scroll events that arrive before the first state change see 0.
            private int scrollState;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (null != pageScrollState) {
                    // A new event object is built on every scroll callback, which pairs the
                    // pager's offsets with the last known scroll state.
                    pageScrollState.execute(new PageScrollEvent(position, positionOffset, positionOffsetPixels, scrollState));
                }
            }

            @Override
            public void onPageSelected(int position) {

                if (null != onPageSelect) {
                    onPageSelect.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // The state is stored before the null check, so later onPageScrolled events see
                // the new state even when scrollStateChanged is null.
                scrollState = state;
                if (null != scrollStateChanged) {
                    scrollStateChanged.execute(state);
                }
            }
        });
    }


    public static class PageScrollEvent {

        public PageScrollEvent(float position, float positionOffset, int positionOffsetPixels, int scrollState) {

        }
    }
}
