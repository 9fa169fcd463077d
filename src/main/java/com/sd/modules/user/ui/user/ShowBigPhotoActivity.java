/*
 * Opens at route "/user/detail/photo" and shows a swipeable full-screen pager of the photo URLs in
 * the "PHOTO" extra, starting at "CUR_POS". A page indicator tracks the selected page with a
 * 1-based index.
 */
package com.sd.modules.user.ui.user;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.SimpleActivity;
import com.sd.modules.common.widget.PageIndicatorView;
import com.sd.modules.common.widget.PhotoViewPager;
import com.sd.modules.user.R;

import app.common.util.StatusBarUtil;

import java.util.ArrayList;

@Route(path = "/user/detail/photo")
public final class ShowBigPhotoActivity extends SimpleActivity {
   /**
    * Defaults to 0 when the extra is missing.
    */
   private int currentPosition;
   private ArrayList<String> photos=new ArrayList<>();
   private BigPhotoAdapter adapter;
   private final int singleItemCount=1;
  @Override
  public int getContentViewId() {
    return R.layout.user_show_big_photo_activity;
  }

  @Override
  public void setView() {
    StatusBarUtil.setTranslucentStatus(getWindow(),false);
    Intent intent=getIntent();
    if(intent!=null){
      ArrayList<String> ls=intent.getStringArrayListExtra("PHOTO");
      if(ls!=null){
        photos.addAll(ls);
      }
      currentPosition=intent.getIntExtra("CUR_POS",0);
    }
    // finish() only schedules closing, so the setup below still runs, with an empty list.
    if(photos.isEmpty()){
       EmptyPresenter presenter=(EmptyPresenter) mPresenter;
       if(presenter!=null){
         presenter.toast("数据错误");
       }
       finish();
    }
     adapter=new BigPhotoAdapter(this);
     adapter.setList(photos);
    PhotoViewPager vViewPager=findViewById(R.id.viewPager);
    final PageIndicatorView vIndicatorView=findViewById(R.id.indicatorView);
    vViewPager.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // A single photo shows no indicator dots
    vIndicatorView.setMCircleNumber(photos.size()!=singleItemCount?photos.size():0);
    // The pager is still on page 0 here, so this sets index 1 before the jump below.
    vIndicatorView.setIndex(vViewPager.getCurrentItem()+1);
    vViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
      @Override
      public void onPageSelected(int position) {
        vIndicatorView.setIndex(position+1);
      }
    });
    // The listener is registered first so that a jump to a non-zero position also updates the
    // indicator through onPageSelected.
    vViewPager.setCurrentItem(currentPosition);
  }

  @Override
  public boolean needSetStatusBarDark() {
    return false;
  }
}
