/*
 * Binds the views of QuoteFileDownloadActivity by id and wires up its download button. The
 * two-argument constructor looks up each required view under the given root, casts it to the
 * field's type and stores it on the activity. It also sends button clicks through a
 * DebouncingOnClickListener to onViewClicked. The one-argument form uses the window's decor view
 * as the root. unbind undoes this once: it nulls every bound field and detaches the click
 * listener, which is why the activity's download callbacks check the views for null.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.DownloadCircularProgressView;

public class QuoteFileDownloadActivity_ViewBinding implements Unbinder {
  private QuoteFileDownloadActivity target;

  /**
   * Kept so unbind can remove the click listener after the typed field on the activity has been
   * nulled.
   */
  private View downloadBtView;

  public QuoteFileDownloadActivity_ViewBinding(QuoteFileDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteFileDownloadActivity_ViewBinding(final QuoteFileDownloadActivity target, View source) {
    this.target = target;

    target.fileIV = Utils.findRequiredViewAsType(source, R.id.file_iv, "field 'fileIV'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    target.extTv = Utils.findRequiredViewAsType(source, R.id.ext_tv, "field 'extTv'", TextView.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lockIcon'", ImageView.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", DownloadCircularProgressView.class);
    View view = Utils.findRequiredView(source, R.id.download_bt, "field 'downloadBt' and method 'onViewClicked'");
    target.downloadBt = Utils.castView(view, R.id.download_bt, "field 'downloadBt'", Button.class);
    downloadBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteFileDownloadActivity target = this.target;
    // A second unbind fails fast, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIV = null;
    target.fileName = null;
    target.fileSize = null;
    target.extTv = null;
    target.lockIcon = null;
    target.progressCircular = null;
    target.downloadBt = null;

    downloadBtView.setOnClickListener(null);
    downloadBtView = null;
  }
}
