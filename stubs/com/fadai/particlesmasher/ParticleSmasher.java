// 替身：ParticleSmasher 的 ParticleSmasher 的替代实现，为本项目编写。
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {

    /**
     * The activity is ignored here. The library draws its particles in a view it adds to that
     * activity's window.
     */
    public ParticleSmasher(Activity activity) {
    }

    /** 给要“粉碎”的视图建动画 */
    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }
}
