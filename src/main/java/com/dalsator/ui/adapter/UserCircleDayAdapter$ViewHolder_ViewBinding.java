/*
 * Fills the 24 view fields of UserCircleDayAdapter.ViewHolder from an inflated row and releases
 * them afterwards. The constructor resolves each field by resource id inside source and casts it
 * to the declared type, so the layout must contain every one of these ids with a matching class or
 * construction fails. unbind reverses this by nulling each field the constructor set and the
 * stored holder; a second call throws instead of running twice. The holder's BindView annotations
 * name the same ids, and both lists must change together when the layout does.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class UserCircleDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private UserCircleDayAdapter.ViewHolder target;

  public UserCircleDayAdapter$ViewHolder_ViewBinding(UserCircleDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Day header group and its two texts, made visible by the adapter only for moments whose id is
    // in its day list.
    target.llDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_user_day_item_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_user_day_item_month, "field 'tvMonth'", TextView.class);
    // Media area: one image with play and mark overlays, then separate grids for two, three and
    // four images.
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_item_img, "field 'rlImg'", RelativeLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img1, "field 'imgPic'", ImageView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.imgMark = Utils.findRequiredViewAsType(source, R.id.img_mark, "field 'imgMark'", ImageView.class);
    target.llSize2 = Utils.findRequiredViewAsType(source, R.id.ll_img_size2, "field 'llSize2'", LinearLayout.class);
    target.imgPic21 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img21, "field 'imgPic21'", ImageView.class);
    target.imgPic22 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img22, "field 'imgPic22'", ImageView.class);
    target.llSize3 = Utils.findRequiredViewAsType(source, R.id.ll_img_size3, "field 'llSize3'", LinearLayout.class);
    target.imgPic31 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img31, "field 'imgPic31'", ImageView.class);
    target.imgPic32 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img32, "field 'imgPic32'", ImageView.class);
    target.imgPic33 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img33, "field 'imgPic33'", ImageView.class);
    target.llSize4 = Utils.findRequiredViewAsType(source, R.id.ll_img_size4, "field 'llSize4'", LinearLayout.class);
    target.imgPic41 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img41, "field 'imgPic41'", ImageView.class);
    target.imgPic42 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img42, "field 'imgPic42'", ImageView.class);
    target.imgPic43 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img43, "field 'imgPic43'", ImageView.class);
    target.imgPic44 = Utils.findRequiredViewAsType(source, R.id.user_circle_item_img44, "field 'imgPic44'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_user_item_content, "field 'tvContent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_user_item_pic_num, "field 'tvCount'", TextView.class);
    // The adapter keeps these two opposite: the release row shows rlRelease with rlRight gone, and
    // every other row does the reverse.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_item_img_release, "field 'rlRelease'", RelativeLayout.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice_type, "field 'tvVoice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so the field can be cleared before its views are released.
    UserCircleDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDayTime = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.rlImg = null;
    target.imgPic = null;
    target.playIv = null;
    target.imgMark = null;
    target.llSize2 = null;
    target.imgPic21 = null;
    target.imgPic22 = null;
    target.llSize3 = null;
    target.imgPic31 = null;
    target.imgPic32 = null;
    target.imgPic33 = null;
    target.llSize4 = null;
    target.imgPic41 = null;
    target.imgPic42 = null;
    target.imgPic43 = null;
    target.imgPic44 = null;
    target.tvContent = null;
    target.tvCount = null;
    target.rlRight = null;
    target.rlRelease = null;
    target.tvVoice = null;
  }
}
