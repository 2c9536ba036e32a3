/*
 * A vertical LinearLayout that requires exactly two children. The first stays visible, and the
 * second is content whose height animates between zero and its measured height. The first measure
 * records that height and collapses the content. After that, performClick toggles between
 * collapsed and expanded by calling animate, whose update listener resizes the content and whose
 * end listener settles the state and notifies OnExpandListener. When expanding, it can also scroll
 * the parent ViewGroup through ScrollUpdateListener, and setExpand jumps straight to either state
 * without animating.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ExpandableLayout extends LinearLayout {

    public interface OnExpandListener{
        public void onExpand();
    }

    private OnExpandListener onExpandListener;


    public  ExpandableLayout(Context context)
    {
        super(context);
        initAttributes(null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * States are -1 until the first measure, 0 and 1 when settled, and 2 and 3 while an animation
     * runs. performClick ignores clicks in any state other than 0 or 1.
     */
    private final int stateUnset = -1;
    private final int stateCollapsed = 0;
    private final int stateExpanded = 1;
    private final int stateExpanding = 2;
    private final int stateCollapsing = 3;
    private int state;
    private ValueAnimator expandAnimator;
    private ValueAnimator scrollAnimator;
    private boolean firstMeasure = true;
    /**
     * Content height taken from the first measure, before the content is forced to zero height.
     */
    private int expandedHeight;
    private int duration = 300;
    private boolean expandWithParentScroll;
    private boolean expandScrollTogether;

    private void initAttributes(@Nullable AttributeSet attrs){
        setClickable(true);
        setOrientation(VERTICAL);
        setClipChildren(false);
        setClipToPadding(false);
        state = stateUnset;
        if(attrs != null){
            // Index 0 sets the duration in milliseconds (default 300), index 1 sets
            // expandScrollTogether and index 2 sets expandWithParentScroll.
            TypedArray array = getContext().obtainStyledAttributes(attrs, ixvavik.adpmb.com.weareallpolice.R.styleable.ExpandableLayout);
            duration = array.getInt(0, 300);
            expandWithParentScroll = array.getBoolean(2,false);
            expandScrollTogether = array.getBoolean(1, false);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Checked on every measure, so adding or removing a child at runtime throws here.
        if(getChildCount() != 2){
            throw new IllegalStateException("ExpandableLayout must has two child view !");
        }
        if(firstMeasure){
            // Only on the first pass: the margins between the two children are zeroed and the
            // content's measured height is kept as expandedHeight. The content's height is then
            // set to 0 and the layout is measured again, so its own size reflects the collapsed
            // content.
            MarginLayoutParams l0 = (MarginLayoutParams)getChildAt(0).getLayoutParams();
            l0.bottomMargin = 0;
            MarginLayoutParams l1 = (MarginLayoutParams)getChildAt(1).getLayoutParams();
            l1.topMargin = 0;
            l1.bottomMargin = 0;
            l1.height = 0;
            expandedHeight = getChildAt(1).getMeasuredHeight();
            firstMeasure = false;
            state = stateCollapsed;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void animate(final int from, final int to){
        ViewGroup an = (ViewGroup) getParent();
        // Computes how far the parent must scroll so the layout's bottom after expansion fits
        // inside the parent. Example: y 500, current height 100, expandedHeight 300 and parent
        // height 800 give 900 − 800 = 100 pixels. Zero or less means no scroll.
        float a1 = getY()+getMeasuredHeight() + expandedHeight;
        float a2 = an.getMeasuredHeight();
        final int scrolldistance = (int) (a1 - a2);

        final View contentView = getChildAt(1);
        expandAnimator = ValueAnimator.ofInt(from, to);
        final ExpandableLayout layout = this;
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                contentView.getLayoutParams().height = (int) animation.getAnimatedValue();
                contentView.requestLayout();
            }
        });
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // to − from is negative only when collapsing. The listener's onExpand is called
                // for both outcomes.
                if(to - from < 0){
                    layout.state = stateCollapsed;
                    if(onExpandListener != null){
                        onExpandListener.onExpand();
                    }
                }else{
                    layout.state = stateExpanded;
                    if(onExpandListener != null){
                        onExpandListener.onExpand();
                    }
                }
            }
        });
        // Callers reach this only from a settled state, so the current state decides which
        // transitional state follows.
        state = state == stateExpanded ? stateCollapsing : stateExpanding;
        expandAnimator.setDuration(duration);
        // The parent scrolls only while expanding, with the option set and a positive distance.
        // When expandScrollTogether is true, the AnimatorSet plays the resize and then the scroll,
        // one after the other. Otherwise both run at the same time.
        if(state == stateExpanding && expandWithParentScroll && scrolldistance > 0){
            ViewGroup parent = (ViewGroup) getParent();
            scrollAnimator = ValueAnimator.ofInt(0, scrolldistance);
            scrollAnimator.addUpdateListener(new ScrollUpdateListener(this, parent));
            scrollAnimator.setDuration(duration);
            expandAnimator =  expandAnimator;
            AnimatorSet set = new AnimatorSet();
            if(expandScrollTogether){
                set.playSequentially(expandAnimator, scrollAnimator);
            }else{
                set.playTogether(expandAnimator, scrollAnimator);
            }
            set.start();
        }else{
            expandAnimator.start();
        }
    }

    public void setExpand(boolean expand){
        if(state == stateUnset)
            return;
        // Listeners are removed before cancelling so the end callback cannot overwrite the state
        // set below.
        if(expandAnimator != null && expandAnimator.isRunning()){
            expandAnimator.removeAllListeners();
            expandAnimator.cancel();
        }
        getChildAt(1).getLayoutParams().height = expand ? expandedHeight : 0;
        this.requestLayout();
        state = expand ? stateExpanded : stateCollapsed;

    }

    @Override
    public boolean performClick() {
        if(state == stateExpanded){
            animate(expandedHeight, 0);
        }else if(state == stateCollapsed){
            animate(0, expandedHeight);
        }
        return super.performClick();
    }

    public void setOnExpandListener(OnExpandListener onExpandListener){
        this.onExpandListener = onExpandListener;
    }

    public void setExpandScrollTogether(boolean expandScrollTogether) {
        this.expandScrollTogether = expandScrollTogether;
    }

    public void setExpandWithParentScroll(boolean expandWithParentScroll) {
        this.expandWithParentScroll = expandWithParentScroll;
    }

    public void setExpandDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animators so they no longer resize the content or scroll the parent after the
        // view leaves the window.
        if(expandAnimator != null && expandAnimator.isRunning()){
            expandAnimator.cancel();
        }
        if(scrollAnimator != null && scrollAnimator.isRunning()){
            scrollAnimator.cancel();
        }
    }
}
