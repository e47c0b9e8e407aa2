// Stand-in for the animation library: translate and alpha view animations that raise <event>_animationend.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

/**
 * Only translate and alpha here; the library also offers rotate and scale animations.
 */
public class AnimationPlusWrapper {
    /** SetInterpolator's numbers, in this order. */
    private static final Interpolator[] INTERPOLATORS = {new LinearInterpolator(), new AccelerateInterpolator(),
            new DecelerateInterpolator(), new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(),
            new AnticipateOvershootInterpolator(), new BounceInterpolator(), new OvershootInterpolator()};
    private Animation animation;
    private BA ba;
    private String eventName;

    private void init(BA ba, String eventName, Animation animation) {
        this.ba = ba;
        this.eventName = eventName;
        this.animation = animation;
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    public void setDuration(long ms) {
        animation.setDuration(ms);
    }

    public void SetInterpolator(int which) {
        animation.setInterpolator(INTERPOLATORS[which]);
    }

    public void setPersistAfter(boolean persist) {
        animation.setFillAfter(persist);
    }

    public void Start(View view) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                ba.raiseEvent(AnimationPlusWrapper.this, eventName + "_animationend");
            }
        });
        view.startAnimation(animation);
    }
}
