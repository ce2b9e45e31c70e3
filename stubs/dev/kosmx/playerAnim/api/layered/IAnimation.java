// Stand-in for the player-animation library's IAnimation: something a layer plays.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
}
