package q.rorbin.badgeview;

import android.content.Context;

/**
 * Stand-in for q.rorbin.badgeview.DisplayUtil: dp to pixel conversion.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
