/*
 * Shows a grid of sound items and drives their playback through the shared
 * WhiteNoiseSoundPlayManager, whose current file path marks which item is active. A grid tap,
 * next(), pre() or startPlay() either plays an item that already has a local file path or, when
 * the path is empty, downloads its audio, stores the path in the bean and the database, and then
 * plays it. Download callbacks post their view changes through runOnUiThread and draw progress on
 * the target cell's ViewHolder. All four entry points check and set the public isDownloading flag,
 * so a second download cannot start while one is pending. play() and pause() refresh the adapter
 * and report to the PlayStausListener.
 */
package com.dalsator.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.WhiteNoiseSoundBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.WhiteNoiseSoundDBHelper;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.ui.adapter.WhiteNoiseSoundAdapter;
import com.dalsator.util.HeaderUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicView extends RelativeLayout {
    @BindView(R.id.grid_view)
    GridView gridView;

    /**
     * Told about every play() and pause() call with no null check, so it must be set through
     * setPlayStausListener before either runs.
     */
    PlayStausListener playStausListener;

    private Context context;

    /**
     * Backing list for the grid, handed to the adapter in init; a grid position indexes straight
     * into this list.
     */
    private List<WhiteNoiseSoundBean> whiteNoiseSoundList = new ArrayList<>();

    private WhiteNoiseSoundAdapter whiteNoiseSoundAdapter;

    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Shared by the click handler, next(), pre() and startPlay(). It is set to true before a
     * download request goes out and cleared only in the success or failure callback, so taps made
     * meanwhile that need a download return early.
     */
    public boolean isDownloading = false;

    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    /**
     * Replaces the whole click handler installed in init, so after this call a tap no longer
     * downloads, toggles or switches sounds unless the new listener does it.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        gridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Refills the existing list in place, the same instance given to the adapter in init, and then
     * asks the adapter to redraw. The gridView and adapter exist only after init, which every
     * constructor runs first.
     */
    public void setWhiteNoiseSoundList(List<WhiteNoiseSoundBean> whiteNoiseSoundList) {
        this.whiteNoiseSoundList.clear();
        this.whiteNoiseSoundList.addAll(whiteNoiseSoundList);
        whiteNoiseSoundAdapter.notifyDataSetChanged();
    }

    public MusicView(Context context) {
        super(context);
        init(context);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Inflates the layout into this view, binds gridView, attaches the adapter over
     * whiteNoiseSoundList and installs the tap handler. The context is kept because the download
     * callbacks cast it to Activity to reach the UI thread, so this view must live in an Activity.
     */
    private void init(final Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.music_layout, this, true);
        ButterKnife.bind(this);
        whiteNoiseSoundAdapter =
                new WhiteNoiseSoundAdapter(context, whiteNoiseSoundList);
        gridView.setAdapter(whiteNoiseSoundAdapter);
        // A tap on an item with no file path starts a download. A tap on the item that is already
        // current toggles between pause and play. A tap on any other downloaded item makes it
        // current and plays it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The cast assumes the adapter stores its ViewHolder as each cell's tag. The
                // holder is captured so the download callbacks update this exact cell.
                final WhiteNoiseSoundAdapter.ViewHolder viewHolder = (WhiteNoiseSoundAdapter.ViewHolder) view.getTag();
                final WhiteNoiseSoundBean whiteNoiseSoundBean = whiteNoiseSoundList.get(position);
                // An empty file path means the audio has not been downloaded yet, because the path
                // is filled in only after a successful download.
                if (TextUtils.isEmpty(whiteNoiseSoundBean.getFilepath())) {
                    if (!BaseApplication.getInstance().isNetworkConnected()) {
                        Toast.makeText(context, context.getString(R.string.login_toast_error_wifi_status), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The item clicked while a download is pending is ignored rather than queued.
                    if (isDownloading) {
                        return;
                    }
                    // Set before the request is made, not only in onDownloadStart, so a quick
                    // second tap is rejected even if the start callback has not run yet.
                    isDownloading = true;
                    // The file is named after the item's title. For example, a title of Rain
                    // becomes the save path followed by the separator and Rain.amr.
                    final String filePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + whiteNoiseSoundBean.getTitle() + ".amr";
                    CipBean cipBean = CipDBHelper.getCipBean();
                    // The download URL is the raddr from the stored CipBean with the item's audio
                    // value appended, and the request uses the common header map.
                    OkHttpService.getInstance().downloadFile(cipBean.getRaddr() + whiteNoiseSoundBean.getAudio(), HeaderUtil.getHeaderMap(),
                            filePath, new OnDownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDownloading = true;
                                            viewHolder.playIcon.setVisibility(View.GONE);
                                            viewHolder.pro.setVisibility(View.VISIBLE);
                                            viewHolder.fileProgressView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(final int progress) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The sweep shrinks from 360 toward 0 as progress
                                            // rises. For example, progress 25 gives 360 - 25 * 360
                                            // / 100 = 270, and progress 100 gives 0.
                                            viewHolder.fileProgressView.setSweep(360.0F - progress * 360.0F / 100.0F);
                                            viewHolder.pro.setText(progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadSuccess() {
                                    // The bean and its database row are updated before the UI work
                                    // is posted, so the list already holds the new path when the
                                    // adapter redraws.
                                    whiteNoiseSoundBean.setFilepath(filePath);
                                    WhiteNoiseSoundDBHelper.insertWhiteNoiseSound(whiteNoiseSoundBean);
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDownloading = false;
                                            // The UI steps run in this order: restore the play
                                            // icon, make the new file current, start playback,
                                            // then redraw so the grid shows the playing state.
                                            showPlayIcon(viewHolder);
                                            WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(filePath);
                                            play();
                                            whiteNoiseSoundAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                @Override
                                public void onDownloadFailed() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // No path is stored on failure, so the item stays
                                            // undownloaded and a later tap tries the download
                                            // again.
                                            isDownloading = false;
                                            showPlayIcon(viewHolder);
                                        }
                                    });
                                }
                            });
                } else {
                    // The emptiness check comes first so that equals is never called on a missing
                    // current path.
                    if (!TextUtils.isEmpty(WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath())
                            && WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath().equals(whiteNoiseSoundBean.getFilepath())) {
                        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
                            pause();
                        } else {
                            play();
                        }
                    } else {
                        // Switching tracks only changes the current path; play() then starts that
                        // file.
                        WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(whiteNoiseSoundBean.getFilepath());
                        play();
                    }
                }
            }
        });
    }

    /** Shows the cell's play icon again and hides its download progress. */
    private static void showPlayIcon(WhiteNoiseSoundAdapter.ViewHolder viewHolder) {
        viewHolder.playIcon.setVisibility(View.VISIBLE);
        viewHolder.pro.setVisibility(View.GONE);
        viewHolder.fileProgressView.setVisibility(View.GONE);
    }

    /**
     * Finds the holder for a list position, which the download callbacks in next(), pre() and
     * startPlay() need. GridView children are counted from the first visible row. For example,
     * with first visible position 6, list position 8 is child 2.
     */
    private WhiteNoiseSoundAdapter.ViewHolder getViewHolder(int position) {
        View child = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
        if (child == null) {
            // When the position is scrolled off screen there is no child, so the adapter builds a
            // fresh cell view that is not attached to the grid. That keeps the callbacks supplied
            // with a holder.
            child = whiteNoiseSoundAdapter.getView(position, null, gridView);
        }
        return (WhiteNoiseSoundAdapter.ViewHolder) child.getTag();
    }

    /**
     * Moves to the item after the current one, wrapping from the end of the list to the start. It
     * does nothing if no track is current or if the current path matches no item. An undownloaded
     * next item is downloaded first, under the same network and isDownloading checks as a tap.
     */
    public void next() {
        if (TextUtils.isEmpty(WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath())) {
            return;
        }
        // Items without a file path never match here, because equals against a null path is false.
        for (int i = 0; i < whiteNoiseSoundList.size(); i++) {
            WhiteNoiseSoundBean whiteNoiseSoundBean = whiteNoiseSoundList.get(i);
            if (WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath().equals(whiteNoiseSoundBean.getFilepath())) {
                // Wraps past the end. For example, with 5 items and the current one at index 4,
                // next becomes 5 and is reset to 0.
                int next = i + 1;
                if (next >= whiteNoiseSoundList.size()) {
                    next = 0;
                }
                final WhiteNoiseSoundBean whiteNoiseSoundBean1 = whiteNoiseSoundList.get(next);
                if (!TextUtils.isEmpty(whiteNoiseSoundBean1.getFilepath())) {
                    WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(whiteNoiseSoundBean1.getFilepath());
                    play();
                } else {
                    if (!BaseApplication.getInstance().isNetworkConnected()) {
                        Toast.makeText(context, context.getString(R.string.login_toast_error_wifi_status), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isDownloading) {
                        return;
                    }
                    isDownloading = true;
                    // The holder is looked up by list position, because there is no tapped view to
                    // read it from.
                    final WhiteNoiseSoundAdapter.ViewHolder viewHolder = getViewHolder(next);
                    final String filePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + whiteNoiseSoundBean1.getTitle() + ".amr";
                    CipBean cipBean = CipDBHelper.getCipBean();
                    OkHttpService.getInstance().downloadFile(cipBean.getRaddr() + whiteNoiseSoundBean1.getAudio(), HeaderUtil.getHeaderMap(),
                            filePath, new OnDownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewHolder.playIcon.setVisibility(View.GONE);
                                            viewHolder.pro.setVisibility(View.VISIBLE);
                                            viewHolder.fileProgressView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(final int progress) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewHolder.fileProgressView.setSweep(360.0F - progress * 360.0F / 100.0F);
                                            viewHolder.pro.setText(progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadSuccess() {
                                    whiteNoiseSoundBean1.setFilepath(filePath);
                                    WhiteNoiseSoundDBHelper.insertWhiteNoiseSound(whiteNoiseSoundBean1);
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDownloading = false;
                                            showPlayIcon(viewHolder);
                                            WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(filePath);
                                            play();
                                            whiteNoiseSoundAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDownloading = false;
                                            showPlayIcon(viewHolder);
                                        }
                                    });
                                }
                            });
                }
                // Stops after the first matching item, so only one move happens even if two items
                // share a path.
                return;
            }
        }
    }

    /**
     * Mirrors next() in the other direction, wrapping from the start of the list to the end, with
     * the same download path for an item that has no file.
     */
    public void pre() {
        if (TextUtils.isEmpty(WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath())) {
            return;
        }
        for (int i = 0; i < whiteNoiseSoundList.size(); i++) {
            WhiteNoiseSoundBean whiteNoiseSoundBean = whiteNoiseSoundList.get(i);
            if (WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath().equals(whiteNoiseSoundBean.getFilepath())) {
                // Wraps before the start. For example, with 5 items and the current one at index
                // 0, pre becomes -1 and is reset to 4.
                int pre = i - 1;
                if (pre < 0) {
                    pre = whiteNoiseSoundList.size() - 1;
                }
                final WhiteNoiseSoundBean whiteNoiseSoundBean1 = whiteNoiseSoundList.get(pre);
                if (!TextUtils.isEmpty(whiteNoiseSoundBean1.getFilepath())) {
                    WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(whiteNoiseSoundBean1.getFilepath());
                    play();
                } else {
                    if (!BaseApplication.getInstance().isNetworkConnected()) {
                        Toast.makeText(context, context.getString(R.string.login_toast_error_wifi_status), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isDownloading) {
                        return;
                    }
                    isDownloading = true;
                    final WhiteNoiseSoundAdapter.ViewHolder viewHolder = getViewHolder(pre);
                    final String filePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + whiteNoiseSoundBean1.getTitle() + ".amr";
                    CipBean cipBean = CipDBHelper.getCipBean();
                    OkHttpService.getInstance().downloadFile(cipBean.getRaddr() + whiteNoiseSoundBean1.getAudio(), HeaderUtil.getHeaderMap(),
                            filePath, new OnDownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewHolder.playIcon.setVisibility(View.GONE);
                                            viewHolder.pro.setVisibility(View.VISIBLE);
                                            viewHolder.fileProgressView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(final int progress) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewHolder.fileProgressView.setSweep(360.0F - progress * 360.0F / 100.0F);
                                            viewHolder.pro.setText(progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadSuccess() {
                                    whiteNoiseSoundBean1.setFilepath(filePath);
                                    WhiteNoiseSoundDBHelper.insertWhiteNoiseSound(whiteNoiseSoundBean1);
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDownloading = false;
                                            showPlayIcon(viewHolder);
                                            WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(filePath);
                                            play();
                                            whiteNoiseSoundAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDownloading = false;
                                            showPlayIcon(viewHolder);
                                        }
                                    });

                                }
                            });
                }
                return;
            }
        }
    }


    /**
     * With no current track, this starts the first list item, downloading it first if needed.
     * Otherwise it toggles between pause and play for the current track.
     */
    public void startPlay() {
        if (TextUtils.isEmpty(WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath())) {
            // When no track is current the list must hold at least one item, since get(0) throws
            // on an empty list.
            final WhiteNoiseSoundBean whiteNoiseSoundBean = whiteNoiseSoundList.get(0);
            if (!TextUtils.isEmpty(whiteNoiseSoundBean.getFilepath())) {
                WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(whiteNoiseSoundBean.getFilepath());
                play();
            } else {
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    Toast.makeText(context, context.getString(R.string.login_toast_error_wifi_status), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isDownloading) {
                    return;
                }
                isDownloading = true;
                // The grid view for list index 0 is used.
                final WhiteNoiseSoundAdapter.ViewHolder viewHolder = getViewHolder(0);
                final String filePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + whiteNoiseSoundBean.getTitle() + ".amr";
                CipBean cipBean = CipDBHelper.getCipBean();
                OkHttpService.getInstance().downloadFile(cipBean.getRaddr() + whiteNoiseSoundBean.getAudio(), HeaderUtil.getHeaderMap(),
                        filePath, new OnDownloadListener() {
                            @Override
                            public void onDownloadStart() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.playIcon.setVisibility(View.GONE);
                                        viewHolder.pro.setVisibility(View.VISIBLE);
                                        viewHolder.fileProgressView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(final int progress) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.fileProgressView.setSweep(360.0F - progress * 360.0F / 100.0F);
                                        viewHolder.pro.setText(progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onDownloadSuccess() {
                                whiteNoiseSoundBean.setFilepath(filePath);
                                WhiteNoiseSoundDBHelper.insertWhiteNoiseSound(whiteNoiseSoundBean);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDownloading = false;
                                        showPlayIcon(viewHolder);
                                        WhiteNoiseSoundPlayManager.getInstance().setPlayFilePath(filePath);
                                        play();
                                        whiteNoiseSoundAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onDownloadFailed() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDownloading = false;
                                        showPlayIcon(viewHolder);
                                    }
                                });
                            }
                        });
            }
        } else {
            // A current track exists, so the state of the play manager decides whether this call
            // pauses or resumes.
            if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
                pause();
            } else {
                play();
            }
        }
    }

    /**
     * Pauses the shared player, redraws the grid so cells reflect the paused state, and then
     * notifies the listener.
     */
    public void pause() {
        WhiteNoiseSoundPlayManager.getInstance().pause();
        whiteNoiseSoundAdapter.notifyDataSetChanged();
        playStausListener.pause();
    }

    public PlayStausListener getPlayStausListener() {
        return playStausListener;
    }

    public void setPlayStausListener(PlayStausListener playStausListener) {
        this.playStausListener = playStausListener;
    }

    /**
     * Starts the shared player on its current path, redraws the grid, notifies the listener, and
     * logs an analytics event for the item that owns the current path.
     */
    public void play() {
        WhiteNoiseSoundPlayManager.getInstance().play(context);
        whiteNoiseSoundAdapter.notifyDataSetChanged();
        playStausListener.playing();
        // Finds the bean whose file path equals the current path, to learn which item id to
        // report.
        for (WhiteNoiseSoundBean whiteNoiseSoundBean : whiteNoiseSoundList) {
            if (!TextUtils.isEmpty(whiteNoiseSoundBean.getFilepath())
                    && whiteNoiseSoundBean.getFilepath().equals(WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath())) {
                Map<String, Object> map = new HashMap<>();
                // The id is part of the key, not the value. For example, id 7 gives the key
                // white_noise_sound_id7 with the value 1.
                map.put("white_noise_sound_id" + whiteNoiseSoundBean.getId(), 1);
                MobclickAgent.onEventObject(context, "white.noise.sound", map);
                // Only the first matching item is reported, and nothing is logged if no item
                // matches.
                return;
            }
        }
    }


    /**
     * Lets the host react to playback changes. playing() is called from play() and pause() from
     * pause().
     */
    public interface PlayStausListener {
        void pause();

        void playing();
    }
}
