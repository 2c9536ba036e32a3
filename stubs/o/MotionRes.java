package o;

/**
 * Stand-in for MotionLayout's resource ids. The app declares no MotionLayout attributes, so the
 * touch-response attribute set is empty; the indices are the positions its attributes would hold.
 */
final class MotionRes {
    static final class styleable {
        static final int[] TouchResponse = {};
        static final int TouchResponse_damping = 0, TouchResponse_edgeFlag = 1, TouchResponse_edgeMode = 2,
                TouchResponse_enabled = 3, TouchResponse_endSide = 4, TouchResponse_fixedX = 5, TouchResponse_fixedY = 6,
                TouchResponse_friction = 7, TouchResponse_maxAcceleration = 8, TouchResponse_maxVelocity = 9,
                TouchResponse_motionType = 10, TouchResponse_resizeId = 11, TouchResponse_scale = 12,
                TouchResponse_startSide = 13, TouchResponse_stiffness = 14, TouchResponse_touchAnchorId = 15,
                TouchResponse_touchAnchorRectId = 16, TouchResponse_touchMode = 17, TouchResponse_touchRegionId = 18;
    }
}
