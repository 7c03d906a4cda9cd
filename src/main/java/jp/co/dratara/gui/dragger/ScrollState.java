/*
 * Set by ObservableRecyclerView from offset changes; it stays STOP until the first move.
 */
package jp.co.dratara.gui.dragger;

/**
 * 指を離した時点のスクロール方向
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
