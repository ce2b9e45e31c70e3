// Stand-in for the player-animation library's KeyframeAnimation: the moves are not modelled, its extra data holds its name.
package dev.kosmx.playerAnim.core.data;

import java.util.HashMap;

public class KeyframeAnimation {
    public final HashMap<String, Object> extraData = new HashMap<>();
}
