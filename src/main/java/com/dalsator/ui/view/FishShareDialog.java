/*
 * A full-width bottom dialog that shows a blessing card. Its save button renders the card view
 * into a bitmap, hands it to SaveimgUtils.saveImageToGallery and shows a toast chosen by whether a
 * path came back. The dialog closes on cancel, and after any save attempt that gets past the size
 * check.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.util.SaveimgUtils;
import android.widget.Toast;

/**
 * 木鱼分享卡片：显示祝福语，可把卡片保存到相册。
 */
public class FishShareDialog extends Dialog {
    private final String blessingInfo;

    public FishShareDialog(Context context, String blessingInfo) {
        super(context, R.style.BottomDialog);
        this.blessingInfo = blessingInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_fish_share_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        final View card = findViewById(R.id.ll_fish_card);
        TextView tvBlessing = findViewById(R.id.tv_blessing);
        // A null or empty blessing falls back to the default string resource.
        tvBlessing.setText(TextUtils.isEmpty(blessingInfo) ? getContext().getString(R.string.fish_share_default_blessing) : blessingInfo);
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // 把卡片画到位图上保存
            if (card.getWidth() <= 0 || card.getHeight() <= 0) {
                // A card not yet laid out has no size, and Bitmap.createBitmap rejects zero
                // dimensions, so the tap is ignored and the dialog stays open.
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            // Draws the card at its current on-screen size into an ARGB_8888 bitmap, so
            // transparency is kept.
            card.draw(new Canvas(bitmap));
            String path = SaveimgUtils.saveImageToGallery(bitmap);
            // A null or empty path counts as a failure.
            Toast.makeText(getContext(), getContext().getString(TextUtils.isEmpty(path) ? R.string.fish_share_save_fail : R.string.fish_share_save_suc), Toast.LENGTH_SHORT).show();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
