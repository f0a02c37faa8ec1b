/*
 * Builds the fixed list of five wooden-fish sound entries in resource order and marks the one
 * matching num as checked.
 */
package com.dalsator.util;

import com.dalsator.R;
import com.dalsator.dbbean.WoodenFish.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class MediaUtils {
	public static List<MediaBean> getMediaList(int num){
		List<MediaBean> beans = new ArrayList<>();
		MediaBean mediaBean = new MediaBean();
		mediaBean.setCheck(false);
		mediaBean.setResMedia(R.raw.wooden_fish1);
		beans.add(mediaBean);

		mediaBean = new MediaBean();
		mediaBean.setCheck(false);
		mediaBean.setResMedia(R.raw.wooden_fish2);
		beans.add(mediaBean);

		mediaBean = new MediaBean();
		mediaBean.setCheck(false);
		mediaBean.setResMedia(R.raw.wooden_fish3);
		beans.add(mediaBean);

		 mediaBean = new MediaBean();
		mediaBean.setCheck(false);
		mediaBean.setResMedia(R.raw.wooden_fish4);
		beans.add(mediaBean);

		mediaBean = new MediaBean();
		mediaBean.setCheck(false);
		mediaBean.setResMedia(R.raw.wooden_fish5);
		beans.add(mediaBean);
		// num 1 selects the first entry; any other value is matched against the raw resource ids,
		// and if none equals it, no entry is checked.
		if (num == 1){
			beans.get(0).setCheck(true);
		}else {
			for (int i=0;i<beans.size();i++){
				if (beans.get(i).getResMedia() == num){
					beans.get(i).setCheck(true);
					break;
				}
			}
		}
		return beans;
	}
}
