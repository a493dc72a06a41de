// Stand-in for cn.hzw.doodle.DoodleShape (Doodle 5.5.3, not served): HAND_WRITE follows the finger.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
