// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UnLookCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnLookCircleAdapter.ViewHolder target;

  @UiThread
  public UnLookCircleAdapter$ViewHolder_ViewBinding(UnLookCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type. The quoted field name appears in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_un_look_item_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_name, "field 'tvName'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_un_look_item_like, "field 'imgLike'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_time, "field 'tvTime'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_un_look_item_pic, "field 'imgPic'", ImageView.class);
    target.tvCircleContent = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_circle_content, "field 'tvCircleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLookCircleAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target first, then nulls each holder field so the holder no longer
    // references the row's views.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgLike = null;
    target.tvContent = null;
    target.tvTime = null;
    target.imgPic = null;
    target.tvCircleContent = null;
  }
}
