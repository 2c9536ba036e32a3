/*
 * Holds the touch-drag settings for a MotionHostLayout, read once from an XML element's styled
 * attributes, with defaults for any attribute left out. The start side picks a normalized point
 * from START_POSITIONS, and the end side picks a direction vector from END_POSITIONS. setReversed
 * overwrites table entries that every instance shares and then re-reads this instance's point and
 * vector. The remaining methods find views by the stored ids: they attach listeners to a
 * ScrollContainer anchor and measure the anchor and region rectangles.
 */
package o;

import android.view.MotionEvent;
import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Log;
import android.util.Xml;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

final class TouchResponse {
    /**
     * Start point for each start side as an {x, y} pair in the range 0 to 1; side 1 gives {0,
     * 0.5}. The table is static, so setReversed changes it for all instances.
     */
    private static final float[][] START_POSITIONS;
    /**
     * Direction for each end side as a unit {x, y} vector; side 0 gives {0, -1}. With only six
     * entries, end sides 6 and above have no vector.
     */
    private static final float[][] END_POSITIONS;
    float anchorX;
    float anchorY;
    /**
     * The sides are kept as indexes so setReversed can look the point and vector up again after
     * rewriting the tables.
     */
    private int startSide;
    private int endSide;
    int touchMode;
    int touchAnchorId;
    int touchAnchorRectId;
    private int touchRegionId;
    float startY;
    float startX;
    float pivotY;
    float pivotX;
    int resizeId;
    boolean fixedEnd;
    float endX;
    float endY;
    boolean reversed;
    float[] cachedPoint;
    int[] cachedIds;
    float stiffness;
    float damping;
    boolean enabled;
    float scale;
    int motionType;
    float maxVelocity;
    float maxAcceleration;
    float friction;
    float fixedX;
    float fixedY;
    int edgeMode;
    int edgeFlag;
    final MotionHostLayout layout;

    TouchResponse(final Context context, final MotionHostLayout layout, final XmlPullParser xmlPullParser) {
        this.startSide = 0;
        this.endSide = 0;
        this.touchMode = 0;
        // -1 marks an id that was not given, and the lookup methods below test for it.
        this.touchAnchorId = -1;
        this.touchAnchorRectId = -1;
        this.touchRegionId = -1;
        // The defaults are the centre point and the vector {0, 1}, which match neither side 0's
        // table entries. An element without startSide or endSide therefore switches to {0.5, 0}
        // and {0, -1} on the first setReversed call.
        this.startY = 0.5f;
        this.startX = 0.5f;
        this.pivotY = 0.5f;
        this.pivotX = 0.5f;
        this.resizeId = -1;
        this.fixedEnd = false;
        this.endX = 0.0f;
        this.endY = 1.0f;
        this.reversed = false;
        this.cachedPoint = new float[2];
        this.cachedIds = new int[2];
        this.stiffness = 4.0f;
        this.damping = 1.2f;
        this.enabled = true;
        this.scale = 1.0f;
        this.motionType = 0;
        this.maxVelocity = 10.0f;
        this.maxAcceleration = 10.0f;
        this.friction = 1.0f;
        // NaN until the matching attribute supplies a value.
        this.fixedX = Float.NaN;
        this.fixedY = Float.NaN;
        this.edgeMode = 0;
        this.edgeFlag = 0;
        this.layout = layout;
        // The parser must sit on the element being read, because Xml.asAttributeSet takes the
        // attributes of the current tag.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), MotionRes.styleable.TouchResponse);
        // Visits only the attributes actually present. Each read passes the current field as its
        // fallback, so the defaults above survive for absent or unreadable values.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index == MotionRes.styleable.TouchResponse_touchAnchorId) {
                this.touchAnchorId = obtainStyledAttributes.getResourceId(index, this.touchAnchorId);
            }
            else if (index == MotionRes.styleable.TouchResponse_startSide) {
                // The side indexes START_POSITIONS without a range test, so a value outside 0 to 6
                // throws ArrayIndexOutOfBoundsException.
                final int int1 = obtainStyledAttributes.getInt(index, this.startSide);
                this.startX = TouchResponse.START_POSITIONS[this.startSide = int1][0];
                this.startY = TouchResponse.START_POSITIONS[int1][1];
            }
            else if (index == MotionRes.styleable.TouchResponse_endSide) {
                final int int2 = obtainStyledAttributes.getInt(index, this.endSide);
                // Sides 0 to 5 get a table vector; side 3, for example, gives {1, 0}.
                if ((this.endSide = int2) < TouchResponse.END_POSITIONS.length) {
                    this.endX = TouchResponse.END_POSITIONS[int2][0];
                    this.endY = TouchResponse.END_POSITIONS[int2][1];
                }
                else {
                    // No direction vector for this side
                    this.endY = Float.NaN;
                    this.endX = Float.NaN;
                    // fixedEnd is set only here, together with the NaN vector that toString
                    // reports as rotation.
                    this.fixedEnd = true;
                }
            }
            else if (index == MotionRes.styleable.TouchResponse_stiffness) {
                this.stiffness = obtainStyledAttributes.getFloat(index, this.stiffness);
            }
            else if (index == MotionRes.styleable.TouchResponse_damping) {
                this.damping = obtainStyledAttributes.getFloat(index, this.damping);
            }
            else if (index == MotionRes.styleable.TouchResponse_enabled) {
                this.enabled = obtainStyledAttributes.getBoolean(index, this.enabled);
            }
            else if (index == MotionRes.styleable.TouchResponse_scale) {
                this.scale = obtainStyledAttributes.getFloat(index, this.scale);
            }
            else if (index == MotionRes.styleable.TouchResponse_maxVelocity) {
                this.maxVelocity = obtainStyledAttributes.getFloat(index, this.maxVelocity);
            }
            else if (index == MotionRes.styleable.TouchResponse_touchAnchorRectId) {
                this.touchAnchorRectId = obtainStyledAttributes.getResourceId(index, this.touchAnchorRectId);
            }
            else if (index == MotionRes.styleable.TouchResponse_touchMode) {
                this.touchMode = obtainStyledAttributes.getInt(index, this.touchMode);
            }
            else if (index == MotionRes.styleable.TouchResponse_motionType) {
                this.motionType = obtainStyledAttributes.getInteger(index, 0);
            }
            else if (index == MotionRes.styleable.TouchResponse_touchRegionId) {
                this.touchRegionId = obtainStyledAttributes.getResourceId(index, 0);
            }
            else if (index == MotionRes.styleable.TouchResponse_resizeId) {
                this.resizeId = obtainStyledAttributes.getResourceId(index, this.resizeId);
            }
            else if (index == MotionRes.styleable.TouchResponse_maxAcceleration) {
                this.maxAcceleration = obtainStyledAttributes.getFloat(index, this.maxAcceleration);
            }
            else if (index == MotionRes.styleable.TouchResponse_friction) {
                this.friction = obtainStyledAttributes.getFloat(index, this.friction);
            }
            else if (index == MotionRes.styleable.TouchResponse_fixedX) {
                this.fixedX = obtainStyledAttributes.getFloat(index, this.fixedX);
            }
            else if (index == MotionRes.styleable.TouchResponse_fixedY) {
                this.fixedY = obtainStyledAttributes.getFloat(index, this.fixedY);
            }
            else if (index == MotionRes.styleable.TouchResponse_edgeMode) {
                this.edgeMode = obtainStyledAttributes.getInt(index, this.edgeMode);
            }
            else if (index == MotionRes.styleable.TouchResponse_edgeFlag) {
                this.edgeFlag = obtainStyledAttributes.getInt(index, this.edgeFlag);
            }
        }
        // Returns the TypedArray to the system, so it must not be read after this point.
        obtainStyledAttributes.recycle();
    }

    /**
     * Mirrors the horizontal sides kept at START_POSITIONS 5 and 6 and END_POSITIONS 4 and 5 by
     * copying in the left or right entry, then refreshes this instance's start point and end
     * vector. Other instances see the changed tables on their next lookup, but their cached fields
     * stay as they were.
     */
    public final void setReversed(final boolean b) {
        // Swaps the start/end entries of the shared side tables for right-to-left layouts
        if (b) {
            final float[][] end_POSITIONS = TouchResponse.END_POSITIONS;
            // Reversed: END 4 becomes {1, 0}, END 5 becomes {-1, 0}, START 5 becomes {1, 0.5} and
            // START 6 becomes {0, 0.5}, the opposite of the static-block values.
            end_POSITIONS[4] = end_POSITIONS[3];
            end_POSITIONS[5] = end_POSITIONS[2];
            final float[][] start_POSITIONS = TouchResponse.START_POSITIONS;
            start_POSITIONS[5] = start_POSITIONS[2];
            start_POSITIONS[6] = start_POSITIONS[1];
        }
        else {
            final float[][] end_POSITIONS2 = TouchResponse.END_POSITIONS;
            // Not reversed puts back the static-block values: END 4 {-1, 0}, END 5 {1, 0}, START 5
            // {0, 0.5} and START 6 {1, 0.5}.
            end_POSITIONS2[4] = end_POSITIONS2[2];
            end_POSITIONS2[5] = end_POSITIONS2[3];
            final float[][] start_POSITIONS2 = TouchResponse.START_POSITIONS;
            start_POSITIONS2[5] = start_POSITIONS2[1];
            start_POSITIONS2[6] = start_POSITIONS2[2];
        }
        this.startX = TouchResponse.START_POSITIONS[this.startSide][0];
        this.startY = TouchResponse.START_POSITIONS[this.startSide][1];
        // An end side past the table keeps its NaN vector from the constructor.
        if (this.endSide >= TouchResponse.END_POSITIONS.length) {
            return;
        }
        this.endX = TouchResponse.END_POSITIONS[this.endSide][0];
        this.endY = TouchResponse.END_POSITIONS[this.endSide][1];
    }

    /**
     * The anchor is looked up only when an id was given. A view that can't be found is logged and,
     * like an unset id, gets no listeners. Listeners are added only when the anchor is a
     * ScrollContainer.
     */
    final void attachTouchListeners() {
        View viewById;
        if (this.touchAnchorId != -1) {
            final View view = viewById = this.layout.findViewById(this.touchAnchorId);
            if (view == null) {
                Log.e("TouchResponse", "cannot find TouchAnchorId @id/" + CoordinatorLayout.AudioAttributesCompatParcelizer(this.layout.getContext(), this.touchAnchorId));
            }
        }
        else {
            viewById = null;
        }
        if (viewById instanceof ScrollContainer) {
            final ScrollContainer scrollContainer = (ScrollContainer)viewById;
            scrollContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                    // Returning false leaves each touch event unconsumed, so the container still
                    // gets to handle it.
                    return false;
                }
            });
            scrollContainer.setOnScrollChangeListener(new ScrollContainer.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(final ScrollContainer scrollContainer) {
                }
            });
        }
    }

    /**
     * Fills the caller's rectF with the anchor view's left, top, right and bottom in its parent's
     * coordinates, and returns that same object. It returns null, leaving rectF untouched, when no
     * rect id was set or viewGroup has no such view.
     */
    final RectF getTouchAnchorRect(final ViewGroup viewGroup, final RectF rectF) {
        if (this.touchAnchorRectId == -1) {
            return null;
        }
        final View viewById = viewGroup.findViewById(this.touchAnchorRectId);
        if (viewById == null) {
            return null;
        }
        rectF.set((float)viewById.getLeft(), (float)viewById.getTop(), (float)viewById.getRight(), (float)viewById.getBottom());
        return rectF;
    }

    /**
     * Same lookup and null cases as getTouchAnchorRect, but for touchRegionId.
     */
    final RectF getTouchRegionRect(final ViewGroup viewGroup, final RectF rectF) {
        if (this.touchRegionId == -1) {
            return null;
        }
        final View viewById = viewGroup.findViewById(this.touchRegionId);
        if (viewById == null) {
            return null;
        }
        rectF.set((float)viewById.getLeft(), (float)viewById.getTop(), (float)viewById.getRight(), (float)viewById.getBottom());
        return rectF;
    }

    static {
        // In these starting values START 5 and 6 repeat START 1 and 2, and END 4 and 5 repeat END
        // 2 and 3; setReversed swaps these pairs.
        START_POSITIONS = new float[][] { { 0.5f, 0.0f }, { 0.0f, 0.5f }, { 1.0f, 0.5f }, { 0.5f, 1.0f }, { 0.5f, 0.5f }, { 0.0f, 0.5f }, { 1.0f, 0.5f } };
        END_POSITIONS = new float[][] { { 0.0f, -1.0f }, { 0.0f, 1.0f }, { -1.0f, 0.0f }, { 1.0f, 0.0f }, { -1.0f, 0.0f }, { 1.0f, 0.0f } };
    }

    /**
     * Formats the end vector as "x , y"; end side 3 gives "1.0 , 0.0". A NaN endX, set for end
     * sides without a vector, yields "rotation".
     */
    @Override
    public final String toString() {
        if (Float.isNaN(this.endX)) {
            return "rotation";
        }
        return this.endX + " , " + this.endY;
    }
}
