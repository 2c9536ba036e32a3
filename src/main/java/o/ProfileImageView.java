package o;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/** The round profile picture: a {@link CircleImageView} under the name the screens use. */
public class ProfileImageView extends CircleImageView {
    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
