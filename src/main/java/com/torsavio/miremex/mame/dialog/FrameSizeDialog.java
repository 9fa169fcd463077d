/*
 * Shows a swipeable popup with three screen-size choices, one per page, each with an image and a
 * label, plus dot indicators and left and right arrows. findView looks up the pager, the arrows
 * and the dot strip. onInitView builds the PhotoAdapter, adds the page listener, creates one dot
 * per choice and moves the pager to the page stored under emulator_sc_type. Each page selection
 * updates the dots and arrows, saves a landscape scale mode through PrefsHelper, applies it to the
 * emulator view and stores the page index through PrefsHelper2. Closing the popup resumes the
 * emulator.
 */
package com.torsavio.miremex.mame.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.base.BaseDialog;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.views.IEmuView;

import app.common.util.PrefsHelper2;

import cn.bingoogolapple.transformerstip.TransformersTip;

import java.util.Objects;

public final class FrameSizeDialog {

    ViewPager vMenuViewPager;

    ImageView vMenuViewLeft;

    ImageView vMenuViewRight;

    LinearLayout llPointView;

    PhotoAdapter mAdapter;

    private TransformersTip mDialog;

    private View anchorView;

    private boolean isOnline;

    public FrameSizeDialog(View anchorView, boolean isOnline) {
        this.anchorView = anchorView;
        this.isOnline = isOnline;

    }

    /**
     * Marks only the child at index i as selected. With i = 2 and three dots, the first two are
     * cleared and the third is selected. An index past the last child clears them all.
     */
    void updatePos(int i, LinearLayout linearLayout) {
        int childCount = linearLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = linearLayout.getChildAt(j);
            view.setSelected(j == i);
        }
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void showDialog() {
        mDialog = new BaseDialog(anchorView, R.layout.mame_dialog_menu, isOnline) {

            @Override
            public void onInitView(View contentView) {
                // The labels and the drawables are parallel arrays: page n shows i[n] with s[n].
                // s.length also sets the number of dots and the last page index used for the right
                // arrow.
                final String[]s = new String[]{"半屏显示","等比全屏","全屏"};
                final Integer[]i = new Integer[]{R.drawable.mame_menu_half_screen, R.drawable.mame_menu_proportional_screen, R.drawable.mame_menu_full_screen};

                // Without a content view there is no context, and the pager is given a null
                // adapter.
                Context context = contentView != null ? contentView.getContext() : null;
                mAdapter = context != null ? new PhotoAdapter(context, i, s) : null;
                // The pager and the dot strip are only assigned in findView. If that has not run,
                // these null checks skip the wiring.
                if (vMenuViewPager != null) {
                    vMenuViewPager.setAdapter(mAdapter);
                }
                if (vMenuViewPager != null) {
                    vMenuViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                        @Override
                        public void onPageSelected(int i) {
                            if (llPointView != null) {
                                updatePos(i, llPointView);
                            }
                            if (vMenuViewLeft != null) {
                                // The arrows hide at the ends. On page 0 the left arrow is hidden,
                                // and on page 2 (s.length - 1) the right arrow is hidden.
                                vMenuViewLeft.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                            }
                            if (vMenuViewRight != null) {
                                vMenuViewRight.setVisibility(i == s.length-1 ? View.GONE : View.VISIBLE);
                            }
                            // page index to landscape scale mode
                            switch (i) {
                                // Page 0 maps to mode 16, page 1 to mode 1, and page 2 or any
                                // higher index to mode 2.
                                case 0:
                                    updateScreen(16);
                                    break;
                                case 1:
                                    updateScreen(1);
                                    break;
                                default:
                                    updateScreen(2);
                                    break;
                            }
                            // The page index is stored rather than the mode, so the setCurrentItem
                            // call at the end of onInitView can return to the same page.
                            PrefsHelper2.putInt2("emulator_sc_type", i);
                        }

                        private void updateScreen(int fill_binary) {
                            // Only the three values the switch produces are accepted. Any other
                            // value changes nothing.
                            if (fill_binary == 16 || fill_binary == 2 ||
                                    fill_binary == 1) {

                                // The preference is written before the live view is touched, so it
                                // is kept even if the update below throws.
                                PrefsHelper.getInstance().setLandscapeScaleMode(fill_binary);
                                try {
                                    EmulatorManager emulatorManager = EmulatorManager.INSTANCE;
                                    View emuView = emulatorManager.getEmulatorUIManager().getIEmuView();
                                    if (emuView != null) {
                                        // Only a view implementing IEmuView gets the scale type,
                                        // but any emulator view is asked to lay out again.
                                        if (emuView instanceof IEmuView)
                                            ((IEmuView) emuView).setScaleType(fill_binary);
                                        emuView.requestLayout();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                if (llPointView != null) {
                    llPointView.removeAllViews();
                }
                for (int j = 0; j < s.length; j++) {
                    ImageView view = new ImageView(contentView != null ? contentView.getContext() : null);
                    view.setImageResource(R.drawable.mame_menu_photo_sel);
                    // The first dot starts selected. If the restore below moves the pager to
                    // another page, the page listener moves the selection.
                    view.setSelected(j == 0);
                    if (llPointView != null) {
                        llPointView.addView(view);
                    }
                }
                if (vMenuViewPager != null) {
                    // Restores the saved page, or page 1 if nothing is stored. When this changes
                    // the page, the listener above applies that page's scale mode again.
                    vMenuViewPager.setCurrentItem(PrefsHelper2.getInt22("emulator_sc_type",1));
                }

            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                // Emulation resumes whenever this popup closes.
                EmulatorManager.INSTANCE.resume();
            }

            @Override
            public void setListener() {
                if (vMenuViewLeft != null) {
                    vMenuViewLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Moves back one page unless the pager is already on the first page or
                            // is missing.
                            Integer currentItem = vMenuViewPager != null ? vMenuViewPager.getCurrentItem() : null;
                            if ((currentItem == null || currentItem != 0) && currentItem != null) {
                                if (vMenuViewPager != null) {
                                    vMenuViewPager.setCurrentItem(currentItem - 1);
                                }
                            }
                        }
                    });
                }

                if (vMenuViewRight != null) {
                    vMenuViewRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Integer currentItem = vMenuViewPager != null ? vMenuViewPager.getCurrentItem() : null;
                            ViewPager pager = vMenuViewPager;
                            // The right arrow stops at the pager's child view count minus one, and
                            // moves forward one page otherwise.
                            Integer lastIndex = pager != null ? Integer.valueOf(pager.getChildCount()-1) : null;
                            if (!Objects.equals(currentItem, lastIndex) && currentItem != null) {
                                if (vMenuViewPager != null) {
                                    vMenuViewPager.setCurrentItem(currentItem + 1);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void findView() {

                llPointView = (LinearLayout) getContentView().findViewById(R.id.llPoint);

                vMenuViewLeft = (ImageView) getContentView().findViewById(R.id.vMenuViewLeft);
                vMenuViewPager = (ViewPager) getContentView().findViewById(R.id.vMenuViewPager);
                View contentView = getContentView();
                vMenuViewRight = contentView != null ? (ImageView) contentView.findViewById(R.id.vMenuViewRight) : null;
            }
        }.show();
    }

}
