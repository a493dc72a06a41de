// Stand-in for cn.hzw.doodle.DoodlePen (Doodle 5.5.3, not served). BRUSH draws strokes; TEXT draws
// nothing when dragged (the view pans) and reports a tap as onCreateSelectableItem.
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH,
    TEXT
}
