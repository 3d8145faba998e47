package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for q.rorbin.badgeview.QBadgeView: a red bubble with a number, drawn in the overlay of
 * its target's parent over the target's top-right corner. A number of 0 or hide() hides it; binding
 * a new badge to a target replaces the one bound before. hide(true) hides without an animation.
 */
public class QBadgeView extends TextView {

    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();
    private View target;
    private final View.OnLayoutChangeListener follow = (v, l, t, r, b, ol, ot, or, ob) -> place();

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int size = DisplayUtil.dp2px(context, 16);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(size / 4, 0, size / 4, 0);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.RED);
        bubble.setCornerRadius(size / 2f);
        setBackground(bubble);
    }

    public QBadgeView bindTarget(View target) {
        QBadgeView old = BOUND.put(target, this);
        if (old != null) {
            target.removeOnLayoutChangeListener(old.follow);
            ((ViewGroup) target.getParent()).getOverlay().remove(old);
        }
        this.target = target;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener(follow);
        place();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        place();
        return this;
    }

    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    private void place() {
        if (target == null) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int right = target.getRight();
        int top = target.getTop();
        layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
    }
}
